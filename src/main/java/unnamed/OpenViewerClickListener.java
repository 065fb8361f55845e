/*
 * From the image dialog, opens the full image viewer with the dialog's source ID as the "SourceID"
 * extra, then finishes the dialog so Back does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2736040.ImageViewDialogActivity;
import cn.zhui.client2736040.ImageViewerActivity;

public final class OpenViewerClickListener implements View.OnClickListener{
	private ImageViewDialogActivity activity;

	public OpenViewerClickListener(ImageViewDialogActivity activity){
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId( activity ));
		activity.startActivity( intent );
		activity.finish();
	}
}
