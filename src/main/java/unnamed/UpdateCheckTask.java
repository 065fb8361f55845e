/*
 * Asks the server whether a newer app version exists and hands the answer to the option list
 * activity's handler. The handler gets an update dialog with version, date and download URL, a
 * no-update notice, or an error notice. The network call happens in run, while every UI step is
 * posted to the handler.
 */
package unnamed;

import cn.zhui.client2736040.OptionListActivity;
import cn.zhui.client2736040.R;

final class UpdateCheckTask implements Runnable{
	final UpdateCheckClickListener owner;
	UpdateCheckTask(UpdateCheckClickListener u){
		owner = u;
	}
	public final void run() {
		try {
			final OptionListActivity activity = owner.adapter.activity;
			String url = AppConfig.getServerUrl( activity, "" ) + 
				"/utility/Update."+ AppConfig.pageExtension +"?" + AppConfig.getCommonParams( activity );
			UpdateInfo info = new UpdateInfo( HttpUtil.request( activity, url, 0, true, true ) );
			if( info.status.success ){
				final String message = owner.adapter.activity.getString(R.string.notice_title)+"："+owner.adapter.activity.getString(R.string.notice_available)+"\n"+
					owner.adapter.activity.getString(R.string.version_short)+"："+info.version+"\n"+
					owner.adapter.activity.getString(R.string.release_date)+"："+info.date;
				final String downloadUrl = info.url;
				owner.adapter.activity.handler.post( new ShowUpdateDialogTask(this, message, downloadUrl) );
				
			}else{
				owner.adapter.activity.handler.post( new ShowNoUpdateTask(this, info) );
			}
		} catch (Exception e) {
			// Any exception, whether from the request or from parsing the answer, ends up in the
			// error notice.
			owner.adapter.activity.handler.post( new ShowUpdateErrorTask(this, e) );
		}
	}
}
