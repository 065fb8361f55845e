/*
 * Handles pay result messages on the handler's thread. Only what equal to 1 is acted on: the
 * progress indicator is hidden, the status is cut out of the result string, and the signature is
 * checked with the order's signKey. Depending on those, the user sees an alert or the activity
 * finishes with payAction.resultCode. Any parse or lookup failure inside that case falls back to
 * an alert showing the raw result string.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2736040.PaylistActivity;
import cn.zhui.client2736040.R;

public final class PayResultHandler extends Handler {
    private PaylistActivity activity;

    public PayResultHandler(PaylistActivity activity2) {
        this.activity = activity2;
    }

    public final void handleMessage(Message msg) {
        try {
            String str = (String) msg.obj;
            switch (msg.what) {
                case 1 :
                    this.activity.hideProgress();
                    try {

                        // Takes the text after resultStatus= up to and including the next closing
                        // brace: resultStatus={9000};memo={} gives {9000}.
                        int statusBegin = str.indexOf("resultStatus=") + "resultStatus=".length();
                        String status = str.substring(statusBegin, str.indexOf("}", statusBegin) + 1);

                        PayResult result = new PayResult(str);
                        // A checkSign result of 1 shows the verification error alert and ignores
                        // the status.
                        if (result.checkSign(PaylistActivity.getOrder(this.activity).signKey) == 1) {
                            ActionApi.showAlert(this.activity,
                                    this.activity.getString(R.string.common_alert), this.activity
                                            .getResources().getString(R.string.pay_error_verify),
                                    android.R.drawable.ic_dialog_alert);
                        } else if (status.equals("{9000}")) {
                            // Status {9000} ends the screen with payAction.resultCode and no
                            // alert.
                            this.activity.setResult(this.activity.payAction.resultCode);
                            this.activity.finish();
                        } else {
                            // an unknown status code has no string resource and ends up in the catch below
                            int resId = this.activity.getResources().getIdentifier("alpay_error_"
                                    + status.substring(1, status.length() - 1), "string",
                                    this.activity.getPackageName());
                            // The braces are stripped and the string resource is looked up by
                            // name: status {1234} looks for alpay_error_1234 in the app package.
                            String message = this.activity.getString(resId);
                            ActionApi.showAlert(this.activity, this.activity.getString(R.string.common_alert), message,
                                    R.drawable.pay_fail);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The fallback alert shows the whole raw result string.
                        ActionApi.showAlert(this.activity, this.activity.getString(R.string.common_alert), str,
                                R.drawable.pay_fail);
                    }
                    break;
            }
            // super.handleMessage runs for every message, after the case handling.
            super.handleMessage(msg);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
