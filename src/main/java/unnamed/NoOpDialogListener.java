/*
 * A dialog button listener that does nothing, so clicking leaves only the dialog's own default
 * handling.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.BaseActivity;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public NoOpDialogListener(BaseActivity activity) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
    }
}
