/*
 * Each click on the download row starts a new ImageSaveTask for the viewer's current source ID.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.ImageViewerActivity;

final class StartDownloadClickListener implements View.OnClickListener{
	private ImageListAdapter adapter;
	StartDownloadClickListener(ImageListAdapter a){
		adapter = a;
	}
	public final void onClick(View view) {
		new ImageSaveTask( adapter.activity, ImageViewerActivity.getSourceId( adapter.activity ) ).execute();
	}
}
