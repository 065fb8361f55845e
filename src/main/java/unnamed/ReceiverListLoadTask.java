/*
 * Fetches receivers through ActionApi.getReceiverInfo. On success with data it stores them in the
 * view and calls the view's refresh. A successful result without data leaves the current list as
 * it is, and exceptions are only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2736040.view.WeShopReceiverAddressMgtView;
import cn.zhui.client2736040.R;

public final class ReceiverListLoadTask implements Runnable {
    private WeShopReceiverAddressMgtView mgtView;

    public ReceiverListLoadTask(WeShopReceiverAddressMgtView mgtView) {
        this.mgtView = mgtView;
    }

    public final void run() {
        try {
            ReceiverInfoResult receivers = ActionApi.getReceiverInfo(WeShopReceiverAddressMgtView.getActivity(this.mgtView));
            if (receivers.status.success) {
                if (receivers.hasData) {
                    // Set before refresh, so the adapter, which reads the list through the view,
                    // sees the new items.
                    WeShopReceiverAddressMgtView.setReceiverList(this.mgtView, receivers);
                    WeShopReceiverAddressMgtView.refresh(this.mgtView);
                }
            } else {
                // On failure the status message is shown in an alert with one neutral button.
                // shown on the UI thread, where a dialog can be made
                WeShopReceiverAddressMgtView.getActivity(this.mgtView).runOnUiThread(new AlertShowRunnable(new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(this.mgtView)).setIcon(R.drawable.icon).setTitle(R.string.common_alert).setMessage(receivers.status.message).setNeutralButton(R.string.common_close, new ReceiverListErrorButtonListener(this))));
            }
        } catch (Exception e) {
            // An exception shows nothing to the user and leaves the old list in place.
            e.printStackTrace();
        }
    }
}
