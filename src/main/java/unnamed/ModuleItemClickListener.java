/*
 * Handles a choice made in a dialog list built from an ActionResult.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2736040.view.ModulePageView;

public final class ModuleItemClickListener implements DialogInterface.OnClickListener
{
    private ModulePageView view;
    private ActionResult result;
    private Context context;
    private CharSequence items[];

    public ModuleItemClickListener(ModulePageView view, ActionResult result, Context context, CharSequence items[])
    {
        this.view = view;
        this.result = result;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        // An index below the action count launches that action. With 3 actions, choices 0 to 2
        // launch.
        if (i < result.actions.size())
        {
            ActionLauncher.launch(context, (ActionItem)result.actions.get(i), null);
            return;
        }
        // An index equal to the action count starts the view's load runnable on a new thread only
        // when hasMore is false. With 3 actions that is index 3. Any other choice does nothing.
        if (i == result.actions.size() && !result.hasMore)
        {
            (new Thread(ModulePageView.getLoadRunnable(view))).start();
            return;
        } else
        {
            return;
        }
    }
}
