/*
 * Submit button handler for the registration form: reads and trims the four boxes, then starts
 * RegRequestTask on a new thread when both user name and password are present.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2736040.RegActivity;

final class RegSubmitListener implements View.OnClickListener {
	private EditText userNameField;
	private EditText passwordField;
	private EditText phoneField;
	private EditText emailField;
	/**
	 * The form this listener belongs to; RegRequestTask reaches the activity through it.
	 */
	final RegFormView form;

	RegSubmitListener(final RegFormView form, RegActivity regActivity,
			EditText userNameBox, EditText passwordBox, EditText phoneBox,
			EditText emailBox) {
		this.form = form;
		this.userNameField = userNameBox;
		this.passwordField = passwordBox;
		this.phoneField = phoneBox;
		this.emailField = emailBox;
	}

	public final void onClick(View view) {
		String userName = userNameField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		String phone = phoneField.getText().toString().trim();
		String email = emailField.getText().toString().trim();

		// Whitespace-only input trims to empty, so a user name of three spaces ignores the tap
		// with no message.
		if (userName == null || password == null || userName.equals("")
				|| password.equals("")) {
			return;
		}
		new Thread(new RegRequestTask(this, userName, password, phone, email)).start();
	}

}
