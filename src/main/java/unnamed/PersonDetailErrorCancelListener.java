/*
 * Close button of the person detail error dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.view.PersonDetailPageView;

final class PersonDetailErrorCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    private PersonDetailErrorRunnable errorTask;

    PersonDetailErrorCancelListener(PersonDetailErrorRunnable errorTask)
    {
        this.errorTask = errorTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        // Finishes the activity of the page view, reached through the error runnable's loader, so
        // the page closes along with the dialog.
        PersonDetailPageView.getActivity(errorTask.loader.view).finish();
    }
}
