/*
 * Sends a sign-in request for the current user's uid on a worker thread and posts a successful
 * result to PersonalCenterSignInResultTask on the UI handler.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopPersonalCenterView;

public final class PersonalCenterSignInTask
  implements Runnable
{

    public PersonalCenterSignInTask(WeShopPersonalCenterView weshoppersonalcenterview)
    {
        view = weshoppersonalcenterview;
    }

    @Override
    public final void run()
    {
        UserInfoResult userinforesult;
        try
        {
            userinforesult = ActionApi.signIn(WeShopPersonalCenterView.getActivity(view), WeShopPersonalCenterView.getUserState(view).user.uid);
            // An unsuccessful status or an exception posts nothing, so the user sees no feedback.
            if(userinforesult.status.success)
            {
                WeShopPersonalCenterView.getUiHandler(view).post(new PersonalCenterSignInResultTask(this, userinforesult));
                return;
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            return;
        }
        return;
    }

    final WeShopPersonalCenterView view;
}
