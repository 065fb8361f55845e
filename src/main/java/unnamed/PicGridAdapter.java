/*
 * Backs the evaluation view's picture grid with a list of PicEntry objects. Each picture cell
 * shows its image, an upload-progress overlay and, when allowed, a delete button, while a type 3
 * entry becomes the add cell that opens the picker. The list is stored as given, so changes
 * PicUploadTask makes to an entry's progress and deletable fields appear after
 * notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class PicGridAdapter extends BaseAdapter {
    /**
     * getCount counts every entry, the add cell included, which is why the upload loop stops one
     * short.
     */
    private ArrayList items;
    private LayoutInflater mInflater;
    /**
     * AddPicClickListener reaches the activity, cover infos and selection through this field.
     */
    final WeShopEvaluationView view;

    public PicGridAdapter(WeShopEvaluationView weShopEvaluationView, ArrayList items) {
        this.view = weShopEvaluationView;
        this.items = items;
        this.mInflater = LayoutInflater.from(WeShopEvaluationView.getActivity(weShopEvaluationView));
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.getEntry(position);
    }

    public final ArrayList getItems() {
        return this.items;
    }

    public final PicEntry getEntry(int position) {
        return (PicEntry) this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PicEntry entry = (PicEntry) this.items.get(position);
        // A null entry returns convertView unchanged.
        if (entry != null) {
            ViewHolder holder;
            // type 3 is the "add picture" cell
            if (entry.type == 3) {
                // The add cell is inflated fresh on each call and never tagged, so it is not
                // reused later as a picture cell.
                convertView = this.mInflater.inflate(R.layout.weshop_pic_add, null);
                ((ImageView) convertView.findViewById(R.id.pic_add)).setImageResource(R.drawable.pic_add);
                convertView.findViewById(R.id.pic_add).setOnClickListener(new AddPicClickListener(this));
            } else {
                // Reuse needs a ViewHolder tag; a null or untagged view, such as an old add cell,
                // gets a new layout and holder.
                if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewHolder)) {
                    holder = new ViewHolder(this);
                    convertView = this.mInflater.inflate(R.layout.weshop_pic_item, null);
                    holder.image = (ImageView) convertView.findViewById(R.id.item_avatar);
                    holder.percentText = (TextView) convertView.findViewById(R.id.pic_percent);
                    holder.progressView = convertView.findViewById(R.id.pic_progress);
                    holder.deleteButton = (ImageView) convertView.findViewById(R.id.pic_delete);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                if (entry.type == 1) {
                    // Only type 1 entries load an image here, keyed by their imageId as a string.
                    WeShopEvaluationView.getActivity(this.view).imageLoader.loadImage(WeShopEvaluationView.getActivity(this.view), "" + entry.imageId, holder.image, null, 0, 0, null, 5);
                }

                // 100 means uploaded; any other value, including the 0 set when an upload starts,
                // shows the percentage and the overlay.
                if (entry.progress != 100) {
                    holder.percentText.setVisibility(View.VISIBLE);
                    holder.progressView.setVisibility(View.VISIBLE);
                    holder.percentText.setText(entry.progress + "%");

                    // For example, an image 200 high at 30% gets an overlay 200*70/100 = 140 high;
                    // the catch keeps a cell whose views lack layout params from breaking the
                    // grid.
                    try {
                        // overlay covers the part of the image not yet uploaded
                        holder.progressView.getLayoutParams().height = holder.image.getLayoutParams().height * (100 - entry.progress) / 100;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.percentText.setVisibility(View.GONE);
                    holder.progressView.setVisibility(View.GONE);
                }

                // A nonzero value allows removal; PicUploadTask sets it to 0 when an upload
                // starts, which hides the button. The delete listener gets this position.
                if (entry.deletable != 0) {
                    holder.deleteButton.setVisibility(View.VISIBLE);
                    holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
                } else {
                    holder.deleteButton.setVisibility(View.GONE);
                }
            }
        }

        return convertView;
    }
}
