/*
 * Posted by PersonDetailLoadTask when loading throws. It shows an alert with the exception message
 * and retry and close buttons.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.PersonDetailPageView;

final class PersonDetailErrorRunnable
    implements Runnable
{

    /**
     * Both button listeners reach the page view through this loader.
     */
    final PersonDetailLoadTask loader;
    private Exception error;

    PersonDetailErrorRunnable(PersonDetailLoadTask loader, Exception error)
    {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public final void run()
    {
        // Any exception while building or showing the dialog is printed, and no dialog appears.
        try
        {
            (new AlertDialog.Builder(PersonDetailPageView.getActivity(loader.view))).setIcon(R.drawable.icon).setTitle(R.string.common_alert).setMessage(error.getMessage()).setPositiveButton(R.string.common_retry, new PersonDetailErrorRetryListener(this)).setNegativeButton(R.string.common_close, new PersonDetailErrorCancelListener(this)).show();
            return;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
