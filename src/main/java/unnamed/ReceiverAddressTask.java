/*
 * Fetches receiver address info in the background, then either opens a BaseActivity with it or
 * embeds an address management view in a container. The launch mode picks which. A null or failed
 * result shows an error instead. The constructor shows a loading dialog at once, and onPostExecute
 * dismisses it on every path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.component.LayoutRelative;
import cn.zhui.client2736040.view.WeShopReceiverAddressMgtView;
import cn.zhui.client2736040.R;

public final class ReceiverAddressTask extends AsyncTask {

    private Context context;
    private ActionItem actionItem;
    private LoadingDialog progressDialog;
    /**
     * 0 starts the activity, 1 starts it for a result, and a negative value embeds a view in the
     * container.
     */
    private int launchMode;
    private InnerItem innerItem;
    private Intent intent;
    /**
     * Set by the background fetch and returned from it, so it is the same object onPostExecute
     * receives.
     */
    private ReceiverInfoResult receiverInfo;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadReceiverInfo();
    }

    @Override
    protected final void onPostExecute(Object result) {
        ReceiverInfoResult infoResult = (ReceiverInfoResult) result;
        // context is cast to Activity on the error and for-result paths and to BaseActivity on the
        // embed path, so it must be such an activity.
        if (infoResult != null) {
            if (infoResult.status.success) {
                if (launchMode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ReceiverInfo", receiverInfo);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Unless the action item keeps history, the launched activity is left out of
                    // the back stack.
                    if (!actionItem.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // A launch mode of 2 or more builds the intent but starts nothing.
                    if (launchMode == 0) {
                        context.startActivity(intent);
                    } else if (launchMode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    WeShopReceiverAddressMgtView view = new WeShopReceiverAddressMgtView(context);
                    view.setLayoutParams(layoutParams);
                    view.setReceiverInfo((BaseActivity) context, receiverInfo);
                    container.addView(view);
                }
            } else {
                ActionLauncher.showError((Activity) context, infoResult.status.message, infoResult.status);
            }
        } else {
            ActionLauncher.showError((Activity) context, context.getString(R.string.link_err_error), null);
        }
        progressDialog.dismiss();
        super.onPostExecute(infoResult);
    }

    /**
     * The loading dialog is shown as soon as the task is built, so it must be built on the UI
     * thread before execute.
     */
    public ReceiverAddressTask(Context context, ActionItem actionItem, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.launchMode = launchMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    /**
     * An exception is printed and swallowed. The field then stays null for a new task, and
     * onPostExecute shows the generic link error.
     */
    private ReceiverInfoResult loadReceiverInfo() {
        try {
            receiverInfo = ActionApi.getReceiverInfo(context);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return receiverInfo;
    }
}
