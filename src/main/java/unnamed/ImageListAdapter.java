/*
 * Adapter for the image viewer's action list. It turns ActionItem entries into rows with an icon,
 * a label and a click handler, and recycles rows through an ImageListHolder stored as the view
 * tag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2736040.ImageViewerActivity;
import cn.zhui.client2736040.R;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter{
	final ImageViewerActivity activity;
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;

	public ImageListAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater)context.getSystemService( Activity.LAYOUT_INFLATER_SERVICE );
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int i) {
		return this.items.get(i);
	}

	public final long getItemId(int i) {
		// The position doubles as the row ID.
		return i;
	}

	public final View getView(int i, View oldview, ViewGroup viewgroup) {
		ImageListHolder holder;
		// A recycled view is reused only if its tag is an ImageListHolder; otherwise a fresh row
		// is inflated and tagged.
		if (oldview != null &&
			oldview.getTag() != null &&
			oldview.getTag() instanceof ImageListHolder) {
			holder = (ImageListHolder)oldview.getTag();
		} else{
			holder = new ImageListHolder(this);
			oldview = inflater.inflate(R.layout.image_list_item, null);
			holder.icon = (ImageView)oldview.findViewById(R.id.image_list_icon);
			holder.label = (TextView)oldview.findViewById(R.id.item_name);
			oldview.setTag(holder);
		}

		ActionItem item = (ActionItem)this.items.get(i);
		// Type 100 shows a refresh row that starts the main activity, and type 105 a download row
		// that runs an ImageSaveTask. Any other type leaves a recycled row's icon, label and
		// listener as they were last bound.
		switch( item.actionType ){
			case 100:
				holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.icon_refresh));
				holder.label.setText(activity.getResources().getString(R.string.img_update_oncemore));
				oldview.setOnClickListener( new OpenMainClickListener(this) );
				break;
			case 105:
				holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.icon_download));
				holder.label.setText(activity.getResources().getString(R.string.img_update_startdownload));
				oldview.setOnClickListener( new StartDownloadClickListener(this) );
				break;
		}
		return oldview;
	}
}
