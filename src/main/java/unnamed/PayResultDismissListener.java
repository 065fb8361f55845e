/*
 * Dialog button handler for the pay result: dismisses the dialog, sets the activity result to
 * payAction.resultCode, then finishes PaylistActivity so the caller receives that code.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.PaylistActivity;

public final class PayResultDismissListener implements DialogInterface.OnClickListener {
    private PaylistActivity activity;

    public PayResultDismissListener(PaylistActivity activity2) {
        this.activity = activity2;
    }

    public final void onClick(DialogInterface di, int id) {
        di.dismiss();
        this.activity.setResult(this.activity.payAction.resultCode);
        this.activity.finish();
    }
}
