/*
 * Closes whichever dialog it is attached to when a button is clicked; the order-submit view passed
 * in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.view.WeShopOrderSubmitView;

public final class DialogDismissListener
  implements android.content.DialogInterface.OnClickListener
{

    public DialogDismissListener(WeShopOrderSubmitView weshopordersubmitview)
    {
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
