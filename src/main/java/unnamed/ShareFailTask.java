/*
 * Shows the share result's status message on the ShareActivity held by the ShareTask's listener.
 * That activity is passed both as the target and as the context.
 */
package unnamed;

import cn.zhui.client2736040.ShareActivity;

final class ShareFailTask implements Runnable {
	
	private ShareTask task;
	
	ShareFailTask(ShareTask shareTask){
		this.task = shareTask;
	}
	
	@Override
	public void run() {
		ShareActivity.showMessage(task.listener.activity, task.listener.activity, ShareActivity.getShareResult(task.listener.activity).status.message);
	}

}
