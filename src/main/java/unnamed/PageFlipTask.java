/*
 * Timer task that posts a message with what = 1 to the layout's flip handler each time it runs.
 * This moves the page flip from the timer thread onto the handler's thread.
 */
package unnamed;

import android.os.Message;

import cn.zhui.client2736040.component.ModulePageLayout;

import java.util.TimerTask;

public final class PageFlipTask extends TimerTask {
	private ModulePageLayout layout;

	public PageFlipTask(ModulePageLayout paramModulePageLayout) {
		layout = paramModulePageLayout;
	}

	public final void run() {
		Message message = new Message();
		message.what = 1;
		layout.flipHandler.sendMessage(message);
	}
}
