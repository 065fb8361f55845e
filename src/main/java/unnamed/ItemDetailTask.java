/*
 * Loads an item's details over HTTP and then shows them, either in a new activity or inline in a
 * container. The constructor shows a loading dialog right away. doInBackground stores the parsed
 * response in itemInfo. onPostExecute reads that field rather than its argument to choose between
 * opening, embedding or reporting an error, then dismisses the dialog.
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
import cn.zhui.client2736040.view.WeShopDetailPageView;

public final class ItemDetailTask extends AsyncTask<Object, Object, Object> {

	private Context context;
	private ActionItem actionItem;
	/**
	 * 0 starts the activity, 1 starts it for result with code 60234, any other non-negative value
	 * builds the intent but starts nothing, and a negative value embeds the detail view in
	 * container.
	 */
	private int openMode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog dialog;
	private ItemDetailResult itemInfo;
	private Intent intent;
	
	@Override
	protected final Object doInBackground(Object... params) {
		return loadItemDetail();
	}

	
	@Override
	protected final void onPostExecute(Object result) {
		// itemInfo stays null when sourceId does not parse or the request or its parsing throws.
		if(this.itemInfo!=null) {
			if(this.itemInfo.status.success) {
				if(openMode>=0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("WeShopItemInfo", this.itemInfo);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// When the action does not keep history, the opened detail screen is flagged
					// so it is not kept on the back stack.
					if(!actionItem.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if(openMode==0)
						context.startActivity(intent);
					else if(openMode==1)
						((Activity)context).startActivityForResult(intent, 60234);
				}
				else {
					// Embedding needs a non-null container and layoutParams, and context must be a
					// BaseActivity for the casts and bindData.
					WeShopDetailPageView weshopDetailPageView = new WeShopDetailPageView(context);
					weshopDetailPageView.setLayoutParams(layoutParams);
					weshopDetailPageView.bindData((BaseActivity) context, actionItem, this.itemInfo);
					container.addView(weshopDetailPageView);
				}
			}
			else {
				ActionLauncher.showError((Activity) context, this.itemInfo.status.message, this.itemInfo.status);
			}
		}
		else {
			ActionLauncher.showError((Activity) context, context.getString(R.string.link_err_error), null);
		}
		// Runs after every branch, so the loading dialog opened by the constructor always closes
		// once the task finishes.
		dialog.dismiss();
		super.onPostExecute(result);
	}

	public ItemDetailTask(Context context, ActionItem actionItem, int openMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layout) {
		this.context = context;
		this.actionItem = actionItem;
		this.openMode = openMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layout;
		// The dialog appears as soon as the task is built, before execute, and stays until
		// onPostExecute.
		dialog = LoadingDialog.create(context);
		dialog.show();
	}
	
	private ItemDetailResult loadItemDetail() {
		try{
			// sourceId must parse as a decimal long; otherwise the catch leaves the result null.
			long itemId = Long.parseLong(actionItem.sourceId);
			StringBuilder url = new StringBuilder();
			url.append(AppConfig.getServerUrl(context, ""));
			url.append("/weshop/item/WsItemDetails.");
			url.append(AppConfig.pageExtension);
			url.append("?itemId=");
			url.append(itemId);
			url.append(AppConfig.getCommonParams(context));
			// Example: sourceId "42" gives server URL + "/weshop/item/WsItemDetails." + extension
			// + "?itemId=42" followed by the common params.
			itemInfo = new ItemDetailResult(HttpUtil.request(context, url.toString(), 0, true, false));
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return itemInfo;
	}
	
}
