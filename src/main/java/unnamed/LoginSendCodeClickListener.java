package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeShopLoginView;

public final class LoginSendCodeClickListener implements View.OnClickListener {
	final WeShopLoginView loginView;
	
	public LoginSendCodeClickListener(WeShopLoginView view) {
		loginView = view;
	}
	
	@Override
	public final void onClick(View v) {
		// Empty input and any length other than 11 characters each get their own toast, and
		// nothing is sent.
		if (WeShopLoginView.getPhoneInput(loginView).getText().length() == 0) {
			Toast.makeText(WeShopLoginView.getActivity(loginView), R.string.require_phone, Toast.LENGTH_LONG).show();
		} else if (WeShopLoginView.getPhoneInput(loginView).getText().length() != 11) {
			Toast.makeText(WeShopLoginView.getActivity(loginView), R.string.require_phone_format, Toast.LENGTH_LONG).show();
		} else {
			// The request runs off the UI thread, and the 60-second countdown starts at once
			// whatever the response, on the pool so that it holds up no other task.
			new Thread(new SendPhoneCodeTask(this)).start();
			
			new CountdownTask(loginView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 60);
		}
	}
}
