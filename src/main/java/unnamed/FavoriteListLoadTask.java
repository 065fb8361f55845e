/*
 * Fetches the first page of the user's favourite items on a worker thread, then on the UI thread
 * either opens a list screen or adds a list view inline. The constructor shows a loading dialog at
 * once, so the task must be built on the UI thread. doInBackground stores the parsed response in
 * the result field, and onPostExecute reads that field rather than its argument. The target field
 * picks where the list goes. A missing or unsuccessful result shows an error instead, and the
 * dialog is dismissed at the end of onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.component.LayoutRelative;
import cn.zhui.client2736040.view.CListView;

public final class FavoriteListLoadTask extends AsyncTask {
	private Context context;
	private InnerItem innerItem;

	private ActionItem action;
	private FavoriteListResult result;
	private LoadingDialog progressDialog;
	/**
	 * Selects the output: below 0 adds a list into container, 0 starts a new screen, 1 starts it
	 * for a result.
	 */
	private int target;
	private Intent intent;
	/**
	 * Only used when target is below 0, together with layoutParams.
	 */
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadFavorites();
	}

	@Override
	protected final void onPostExecute(Object resultObj) {
		if (this.result != null) {
			if (this.result.status.success) {
				if (target >= 0) {
					intent = new Intent(context, BaseActivity.class);
					// The already parsed result travels with the intent, so the opened screen can
					// show it without a second request.
					intent.putExtra("ListInfo", this.result);
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, the launched screen is kept out of the back stack.
					if (!action.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (target == 0) {
						context.startActivity(intent);
					} else if (target == 1) {
						((Activity) context).startActivityForResult(intent, 60234);
					}
				} else {
					// Inline mode: context must be a BaseActivity because bindList takes one.
					CListView favoriteList = new CListView(context);
					favoriteList.setLayoutParams(layoutParams);
					favoriteList.bindList((BaseActivity) context, action, this.result);
					container.addView(favoriteList);
				}
			} else {
				// The server answered but reported failure, so its own status message is shown.
				ActionLauncher.showError((Activity) context, this.result.status.message, this.result.status);
			}
		} else {
			// result stays null when the request or parsing threw, so a generic prompt is shown
			// instead.
			ActionLauncher.showError((Activity) context, context.getString(R.string.prompt_failed_get_favorites), null);
		}

		progressDialog.dismiss();
		super.onPostExecute(resultObj);
	}

	public FavoriteListLoadTask(Context context, ActionItem action, int target, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.target = target;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	/**
	 * Builds the request URL, performs it, and wraps the response; on any exception the stack
	 * trace is printed and result keeps its previous value.
	 */
	private FavoriteListResult loadFavorites() {
		try {
			String param = action.actionParam;
			StringBuilder urlBuilder = new StringBuilder(AppConfig.getServerUrl(context, ""));
			// Always asks for page 1 with 20 items; with actionParam "a=1" the query reads
			// "?a=1&CurrentPage=1&PageSize=20", followed by the common parameters.
			urlBuilder.append("/weshop/item/WsItemFavList.").append(AppConfig.pageExtension).append("?").append(param).append("&CurrentPage=1&PageSize=20");
			urlBuilder.append(AppConfig.getCommonParams(context));
			this.result = new FavoriteListResult(HttpUtil.request(context, urlBuilder.toString(), 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
		}
		return result;
	}
}
