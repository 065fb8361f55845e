/*
 * Retry button of the person detail error dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener
    implements android.content.DialogInterface.OnClickListener
{

    private PersonDetailErrorRunnable errorTask;

    PersonDetailErrorRetryListener(PersonDetailErrorRunnable errorTask)
    {
        this.errorTask = errorTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        (new Thread(PersonDetailPageView.getLoadRunnable(errorTask.loader.view))).start();
        // The load thread starts before the progress dialog is shown. PersonDetailLoadTask
        // dismisses that dialog when a load it runs finishes.
        PersonDetailPageView.getProgressDialog(errorTask.loader.view).show();
    }
}
