/*
 * Registration form view: inflates form_reg_view into itself, finds the user name, password, phone
 * and email boxes and the submit button, and wires the button to RegSubmitListener, which reads
 * the boxes on each tap. It also sets the hosting RegActivity's title to reg_title. RegRequestTask
 * later reaches that activity through the activity field.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.RegActivity;

public final class RegFormView extends RelativeLayout {
	final RegActivity activity;

	public RegFormView(final RegActivity activity, Context con) {
		super(con);
		this.activity = activity;

		inflate(con, R.layout.form_reg_view, this);
		EditText userNameBox = (EditText) this.findViewById(R.id.username_box);
		EditText passwordBox = (EditText) this.findViewById(R.id.password_box);
		EditText phoneBox = (EditText) this.findViewById(R.id.phone_box);
		EditText emailBox = (EditText) this.findViewById(R.id.email_box);
		TextView submitButton = (TextView)this.findViewById(R.id.submit_button);
		submitButton.setOnClickListener(new RegSubmitListener(this, activity, userNameBox,
                        passwordBox, phoneBox, emailBox));
		activity.setTitleText(this.getResources().getString(R.string.reg_title),
                null);
	}
}
