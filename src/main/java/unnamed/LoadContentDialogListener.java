/*
 * On the dialog's click, raises the main activity's loading flag and then starts the content load
 * on a new thread; MainLocationListener checks that flag before starting a load of its own.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.main;

final class LoadContentDialogListener
  implements DialogInterface.OnClickListener
{
  private LoadRefusedRunnable holder;

  LoadContentDialogListener(LoadRefusedRunnable paramHolder)
  {
    this.holder = paramHolder;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ActionApi.log("loadContent Start 5");
    main.setLoading(this.holder.owner.activity, true);
    new Thread(main.getLoadContentRunnable(this.holder.owner.activity)).start();
  }
}
