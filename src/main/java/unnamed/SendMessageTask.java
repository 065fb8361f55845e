/*
 * Sends the text in the input dialog as a message on a worker thread. The URL joins the login
 * query, the encoded text and the common parameters. The response becomes a MessageSendResult, and
 * the view's handler then gets SendMessageFailRunnable on failure or MessageAppendRunnable on
 * success.
 */
package unnamed;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class SendMessageTask implements Runnable {

	/**
	 * Both result runnables reach the history view through task.loader.view.
	 */
	final HistoryLoader loader;
	
	public SendMessageTask(HistoryLoader loader) {
		this.loader = loader;
	}
	
	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopMessageHistroyListView.getHostActivity(loader.view);
			// query is inserted as it is without encoding, so it must already be in URL query
			// form.
			String query = WeShopMessageHistroyListView.getLoginInfo(loader.view).query;
			String msg = WeShopMessageHistroyListView.getInputDialog(loader.view).getText();

			String url = AppConfig.getServerUrl(activity, "") + "/weshop/user/WsMsgAdd." + AppConfig.pageExtension +
					"?" + query +
					"&Msg=" + URLEncoder.encode(msg) +
					AppConfig.getCommonParams(activity);

			final MessageSendResult sendResult = new MessageSendResult(HttpUtil.request(activity, url, 0, true, false));
			
			if (!sendResult.status.success) {
				WeShopMessageHistroyListView.getHandler(loader.view).post(new SendMessageFailRunnable(this, sendResult));
			} else {
				WeShopMessageHistroyListView.getHandler(loader.view).post(new MessageAppendRunnable(this, sendResult));
			}
		} catch (Exception e) {
			// An exception shows the network error, and the input text is left in place.
			e.printStackTrace();
			WeShopMessageHistroyListView.getHandler(loader.view).post(() -> WeShopMessageHistroyListView.showError(loader.view, WeShopMessageHistroyListView.getHostActivity(loader.view), WeShopMessageHistroyListView.getHostActivity(loader.view).getString(R.string.common_network_error)));
		}
	}
}
