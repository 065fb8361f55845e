/*
 * Click handler that puts the id of the first list item (index 0) into the given intent as
 * SourceID and starts that intent from the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.component.LayoutImageView;

public final class FirstImageClickListener implements View.OnClickListener {
	private Intent intent;
	private java.util.List items;
	private BaseActivity activity;

	public FirstImageClickListener(LayoutImageView layout,
			Intent intent, java.util.List images,
			BaseActivity activity) {
		this.intent = intent;
		items = images;
		this.activity = activity;
	}

	public final void onClick(View view) {
		// The same intent is reused, so each click overwrites SourceID. An empty list throws
		// IndexOutOfBoundsException.
		intent.putExtra("SourceID", ((ListItem) items.get(0)).id);
		activity.startActivity(intent);
	}
}
