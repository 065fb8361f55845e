/*
 * Counts down from a given number of seconds on a background thread and shows the remaining time
 * on the login view's send-code button. onPreExecute disables the button, each published value
 * rewrites its label, and onPostExecute enables it again with the plain send-code label.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask<Integer, Integer, Void>
{
	private WeShopLoginView loginView;
	
	CountdownTask(WeShopLoginView view) {
		super();
		loginView = view;
	}
	
	@Override
	protected final Void doInBackground(Integer... params) {
		return countDown(params);
	}
	
	private Void countDown(Integer ... params) {
		int index = params[0];
		
		// The count includes zero, so a start of 60 publishes 61 values and sleeps 61 times, about
		// 61 seconds in all.
		for (int i = index; i >= 0; i--) {
			this.publishProgress(i);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				// An interrupt is only printed and the loop goes on, so the countdown cannot be
				// cut short this way.
				e.printStackTrace();
			}
		}
		
		return null;
	}

	@Override
	protected final void onPreExecute() {
		WeShopLoginView.getSendCodeButton(loginView).setEnabled(false);

	}
	
	@Override
	protected final void onProgressUpdate(Integer... values) {
		// The '#' in the resend-code string is replaced with the seconds left.
		WeShopLoginView.getSendCodeButton(loginView).setText(WeShopLoginView.getActivity(loginView).getString(R.string.item_resend_code).replace("#", String.valueOf(values[0])));
	}
	
	@Override
	protected final void onPostExecute(Void result) {
		WeShopLoginView.getSendCodeButton(loginView).setEnabled(true);
		WeShopLoginView.getSendCodeButton(loginView).setText(R.string.item_send_code);
	}
}
