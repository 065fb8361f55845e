package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import cn.zhui.client2736040.view.WeShopReceiverAddressMgtView;

/**
 * Loads the receivers through ActionApi and hands them to the management view.
 */
public final class ReceiverListLoadTask implements Runnable {
    private WeShopReceiverAddressMgtView mgtView;

    public ReceiverListLoadTask(WeShopReceiverAddressMgtView mgtView) {
        this.mgtView = mgtView;
    }

    public final void run() {
        try {
            ReceiverInfoResult ril = ActionApi.getReceiverInfo((Context) WeShopReceiverAddressMgtView.getActivity(this.mgtView));
            if (ril.status.success) {
                // A successful reply without data leaves the current list and rows as they were.
                if (ril.hasData) {
                    WeShopReceiverAddressMgtView.setReceiverList(this.mgtView, ril);
                    WeShopReceiverAddressMgtView.refresh(this.mgtView);
                }
            } else {
                // On failure the status message is shown in an alert with one neutral button.
                // shown on the UI thread, where a dialog can be made
                WeShopReceiverAddressMgtView.getActivity(this.mgtView).runOnUiThread(new AlertShowRunnable(new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(this.mgtView)).setIcon(2130837662).setTitle(2131165224).setMessage(ril.status.message).setNeutralButton(2131165225, new ReceiverListErrorButtonListener(this))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
