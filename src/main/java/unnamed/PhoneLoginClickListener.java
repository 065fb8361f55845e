/*
 * On click, hides the soft keyboard from the code input and starts LoginByPhoneTask on a new
 * thread; the task reads loginView from this listener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopLoginView;

/**
 * 登录按钮的点击事件
 */

public final class PhoneLoginClickListener implements View.OnClickListener {
	final WeShopLoginView loginView;
	
	public PhoneLoginClickListener(WeShopLoginView view) {
		loginView = view;
	}
	
	@Override
	public final void onClick(View v) {
		WeShopLoginView.getInputMethodManager(loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(loginView).getWindowToken(), 0);
		
		new Thread(new LoginByPhoneTask(this)).start();
	}
}
