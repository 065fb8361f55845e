/*
 * Starts a share when a share row is tapped. Types 1 and 2 first require the wxApi client's app to
 * be installed; if it is not, a message is shown and nothing is sent. Otherwise it creates and
 * shows a loading dialog stored on the activity and runs ShareTask for that position on a new
 * thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2736040.MyApplication;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.ShareActivity;

public final class ShareItemClickListener implements
		AdapterView.OnItemClickListener {

	final ShareActivity activity;

	public ShareItemClickListener(ShareActivity shareActivity) {
		this.activity = shareActivity;
	}

	public final void onItemClick(AdapterView list, View cell, int position,
			long id) {
		// When MyApplication.wxApi is null, the install check is skipped and the share goes ahead.
		if ((((ShareItem) ShareActivity.getShareItems(activity).get(position)).shareType == 1
				|| ((ShareItem) ShareActivity.getShareItems(activity).get(position)).shareType == 2)
				&& MyApplication.wxApi != null
				&& !MyApplication.wxApi.isWXAppInstalled()) {
			ShareActivity.showMessage(this.activity,
					this.activity,
					this.activity.getString(R.string.share_wechat_not_installed));
			return;
		}
		ShareActivity.setLoadingDialog(activity, LoadingDialog.create(activity));
		ShareActivity.getLoadingDialog(activity).show();
		new Thread(new ShareTask(this, position)).start();
	}
}
