/*
 * Retry button of the error dialog: raises the main activity's loading flag, then reloads content
 * on a fresh thread, reaching the activity through the dialog runnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.main;

final class RetryLoadClickListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogRunnable dialog;

  RetryLoadClickListener(ErrorDialogRunnable dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    ActionApi.log("loadContent Start 4");
    main.setLoading(this.dialog.activity, true);
    new Thread(main.getLoadContentRunnable(this.dialog.activity)).start();
  }
}
