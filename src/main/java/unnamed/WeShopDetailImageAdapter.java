/*
 * Shows the detail page's pictures, given as a list of strings, in cells as wide as the screen.
 * Each image is requested through ActionApi.buildImageUrl at the cell's own size. Cells are
 * recycled, with the ImageView kept in the view's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2736040.view.WeShopDetailPageView;
import cn.zhui.client2736040.R;

import java.util.List;

public final class WeShopDetailImageAdapter extends BaseAdapter {
   /**
    * getView casts each element to String, so the list must hold strings.
    */
   private List mPics;
   private LayoutInflater mInflater;
   private WeShopDetailPageView pageView;

   public WeShopDetailImageAdapter(WeShopDetailPageView pageView, List pics) {
      this.pageView = pageView;
      this.mPics = pics;
      this.mInflater = LayoutInflater.from(WeShopDetailPageView.getActivity(pageView));
   }

   @Override
   public final int getCount() {
      return this.mPics.size();
   }

   @Override
   public final Object getItem(int position) {
      return this.mPics.get(position);
   }

   @Override
   public final long getItemId(int position) {
      return position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      ImageView imageView;
      // Sizing happens only on inflation: a 1080-pixel-wide screen gives a height of 1080*739/1000
      // = 798 after integer division.
      if(convertView == null) {
         convertView = this.mInflater.inflate(R.layout.weshop_detail_pic, null);
         imageView = (ImageView)convertView.findViewById(R.id.item_icon);
         // full screen width, height at a 1000:739 ratio
         imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(this.pageView).screenWidth;
         imageView.getLayoutParams().height = WeShopDetailPageView.getActivity(this.pageView).screenWidth * 739 / 1000;
         // CENTER_CROP fills the fixed box and cuts off any part of the picture outside the
         // 1000:739 shape.
         imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
         // The tag holds the ImageView itself, so a recycled cell skips findViewById.
         convertView.setTag(imageView);
      } else {
         imageView = (ImageView)convertView.getTag();
      }

      // buildImageUrl and loadImage get the same width and height as the view, and defaultImage
      // is the placeholder.
      WeShopDetailPageView.getActivity(this.pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.pageView), ActionApi.buildImageUrl(WeShopDetailPageView.getActivity(this.pageView), (String)this.mPics.get(position), WeShopDetailPageView.getActivity(this.pageView).screenWidth, WeShopDetailPageView.getActivity(this.pageView).screenWidth * 739 / 1000), imageView, WeShopDetailPageView.getActivity(this.pageView).defaultImage, WeShopDetailPageView.getActivity(this.pageView).screenWidth, WeShopDetailPageView.getActivity(this.pageView).screenWidth * 739 / 1000, null, 0);
      return convertView;
   }
}
