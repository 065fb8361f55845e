/*
 * Posted to the share screen's handler when ShareTask throws; shows the exception's message
 * through ShareActivity.showMessage.
 */
package unnamed;

import cn.zhui.client2736040.ShareActivity;

final class ShareErrorTask implements Runnable {
	
	private ShareTask task;
	private Exception error;
	
	ShareErrorTask(ShareTask shareTask, Exception e){
		this.task = shareTask;
		this.error = e;
	}
	
	@Override
	public void run() {
		ShareActivity.showMessage(task.listener.activity, task.listener.activity, this.error.getMessage());
	}

}
