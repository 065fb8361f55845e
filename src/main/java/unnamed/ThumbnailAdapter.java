/*
 * Fills a grid of square thumbnails on the detail page; clicking a thumbnail opens action 200009
 * for its item's uid.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2736040.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class ThumbnailAdapter extends BaseAdapter {
   private ArrayList items;
   final WeShopDetailPageView pageView;

   public ThumbnailAdapter(WeShopDetailPageView pageView, ArrayList items) {
      this.pageView = pageView;
      this.items = items;
   }

   @Override
   public final int getCount() {
      return this.items.size();
   }

   @Override
   public final Object getItem(int position) {
      return this.items.get(position);
   }

   @Override
   public final long getItemId(int position) {
      return position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      PicItem item = (PicItem)this.items.get(position);
      if(item != null) {
         // Each call makes a new ImageView, so convertView is never reused; a null item returns
         // convertView as passed.
         ImageView imageView = new ImageView(WeShopDetailPageView.getActivity(this.pageView));
         // Each side is an eighth of the screen width: a 1080-pixel screen gives 135-pixel cells.
         AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8, WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8);
         imageView.setLayoutParams(layoutParams);
         // The load size is an eighth of the grid's width, not the screen's, so it matches the
         // cell only when the grid spans the screen.
         WeShopDetailPageView.getActivity(this.pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.pageView), item.imageUrl, imageView, null, WeShopDetailPageView.getThumbnailGrid(this.pageView).getWidth() / 8, WeShopDetailPageView.getThumbnailGrid(this.pageView).getWidth() / 8, null, 0);
         imageView.setOnClickListener(new ThumbnailClickListener(this, item));
         convertView = imageView;
      }

      return convertView;
   }
}
