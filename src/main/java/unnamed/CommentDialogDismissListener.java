/*
 * Dialog button listener that only dismisses its dialog; the view passed to the constructor is not
 * stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.view.WeShopCommentListView;

public final class CommentDialogDismissListener implements DialogInterface.OnClickListener {

    public CommentDialogDismissListener(WeShopCommentListView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
