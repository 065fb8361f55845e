/*
 * Closes the dialog when any of its buttons is pressed; the view passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.view.WeShopEvaluationView;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
   public DismissDialogListener(WeShopEvaluationView view) {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
