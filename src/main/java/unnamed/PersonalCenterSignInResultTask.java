/*
 * Runs on the view's UI handler once PersonalCenterSignInTask gets a successful status, and
 * changes the view's shared user state and its sign-in texts.
 */
package unnamed;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeShopPersonalCenterView;

/**
 * Updates the sign-in state and texts after a successful sign-in.
 */
final class PersonalCenterSignInResultTask
  implements Runnable
{

    PersonalCenterSignInResultTask(PersonalCenterSignInTask personalcentersignintask, UserInfoResult userinforesult)
    {
        task = personalcentersignintask;
        result = userinforesult;
    }

    @Override
    public final void run()
    {
        // The pre-increment updates the stored count before it is shown, so both agree: a count of
        // 4 becomes 5 and displays as the prefix, a space, then 5.
        WeShopPersonalCenterView.getUserState(task.view).signedIn = true;
        WeShopPersonalCenterView.getSignInCountText(task.view).setText((new StringBuilder()).append(WeShopPersonalCenterView.getActivity(task.view).getResources().getString(R.string.signin_count_prefix)).append(" ").append(++WeShopPersonalCenterView.getUserState(task.view).signInCount).toString());
        WeShopPersonalCenterView.getSignInButton(task.view).setText(WeShopPersonalCenterView.getActivity(task.view).getResources().getString(R.string.signin_done));
        // A result without info keeps the earlier signInInfo.
        if(result.info != null)
            WeShopPersonalCenterView.getUserState(task.view).signInInfo = result.info;
    }

    /**
     * Both fields are set once in the constructor and read only in run.
     */
    private PersonalCenterSignInTask task;
    private UserInfoResult result;
}
