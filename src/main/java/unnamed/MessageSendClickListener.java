/*
 * On click, calls the send listener of a MySendMessage and then hides the soft keyboard for its
 * input view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.component.MySendMessage;

public final class MessageSendClickListener implements View.OnClickListener {
	private MySendMessage message;

	public MessageSendClickListener(MySendMessage paramMySendMessage) {
		message = paramMySendMessage;
	}

	public final void onClick(View paramView) {
		// With no listener set, the click does nothing and the keyboard stays open.
		if (MySendMessage.getSendListener(message) != null) {
			MySendMessage.getSendListener(message).onSend();
			MySendMessage.getInputMethodManager(message).hideSoftInputFromWindow(
					MySendMessage.getInputView(message).getWindowToken(), 0);
		}
	}
}
