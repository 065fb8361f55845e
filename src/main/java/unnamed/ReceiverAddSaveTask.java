/*
 * Saves the receiver info on a worker thread. In modify mode it calls ActionApi.updateReceiver;
 * otherwise it requests the server's WsReceiverAdd page with the fields in the query string. On
 * success the info goes back to the caller under ReceiverInfo and the activity finishes, with
 * result 10001 for an update and 10003 for an add. On failure the message is posted to the view's
 * handler, and the progress dialog is dismissed on every path.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2736040.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class ReceiverAddSaveTask implements Runnable {
    final ReceiverAddSaveListener listener;

    ReceiverAddSaveTask(ReceiverAddSaveListener listener) {
        this.listener = listener;
    }

    public final void run() {
        try {
            if (WeShopReceiverAddressAddView.isModify(this.listener.view)) {
                // Editing an existing receiver
                ActionResult ar = ActionApi.updateReceiver(WeShopReceiverAddressAddView.getActivity(this.listener.view), WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
                // Result 10001 is the code on which ReceiverDetailResultHandler shows the edited
                // fields.
                if (ar.success) {
                    Intent data = new Intent();
                    data.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
                    WeShopReceiverAddressAddView.getActivity(this.listener.view).setResult(10001, data);
                    WeShopReceiverAddressAddView.getActivity(this.listener.view).finish();
                } else {
                    // The message is shown through the view's handler, not from this worker
                    // thread.
                    WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new ReceiverAddLocalErrorRunnable(this, ar));
                }
            } else {
                // Adding a new receiver through the server
                String url = String.valueOf(AppConfig.getServerUrl(WeShopReceiverAddressAddView.getActivity(this.listener.view), "")) + "/weshop/user/WsReceiverAdd." + AppConfig.pageExtension + "?Province=" + WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).provinceId + "&City=" + WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).cityId + "&District=" + WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).districtId + "&postCode=" + URLEncoder.encode(WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).postCode) + "&address=" + URLEncoder.encode(WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).address) + "&receiverName=" + URLEncoder.encode(WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).receiverName) + "&mobileNumber=" + URLEncoder.encode(WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).mobileNumber) + "&areaCode=" + URLEncoder.encode(WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).areaCode) + "&phoneNumber=" + URLEncoder.encode(WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).phoneNumber) + "&phoneExt=" + URLEncoder.encode(WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).phoneExt) + "&IsDefault=" + WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).isDefault + AppConfig.getCommonParams(WeShopReceiverAddressAddView.getActivity(this.listener.view));
                // Text fields were URL-encoded while the query was built. Ids and flags go in as
                // they are, and AppConfig.getCommonParams is appended last.
                ReceiverSaveResponse response = new ReceiverSaveResponse(HttpUtil.request(WeShopReceiverAddressAddView.getActivity(this.listener.view), url, 0, true, false));
                // The server's new id is stored in the receiver info only after a successful add,
                // so the returned ReceiverInfo carries it; result 10003 makes
                // ReceiverMgtResultHandler reload the list.
                if (response.status.success) {
                    Intent intent = new Intent();
                    WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).id = response.id;
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
                    WeShopReceiverAddressAddView.getActivity(this.listener.view).setResult(10003, intent);
                    WeShopReceiverAddressAddView.getActivity(this.listener.view).finish();
                } else {
                    // The response's status message goes to the view's handler in the same way as
                    // an update failure.
                    WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new ReceiverAddServerErrorRunnable(this, response));
                }
            }
            // Reached after either branch, including after finish has been called.
            this.listener.view.progressDialog.dismiss();
        } catch (Exception e) {
            // An exception only dismisses the dialog and prints the trace; the user is shown no
            // message.
            this.listener.view.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
