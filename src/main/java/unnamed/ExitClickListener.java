/*
 * Dialog button handler that sets a RESULT_OK result, releases the application and ends the
 * process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2736040.MyApplication;

final class ExitClickListener implements DialogInterface.OnClickListener {
    private HtmlBackDragListener touchListener;

    ExitClickListener(HtmlBackDragListener listener) {
        this.touchListener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        // These steps come before System.exit(0) because no code after that call runs.
        this.touchListener.holder.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.release();
        System.exit(0);
    }
}
