package unnamed;

import cn.zhui.client2736040.view.WeShopPersonalCenterView;

/**
 * Updates the sign-in state and texts after a successful sign-in.
 */
final class PersonalCenterLoadResultTask
  implements Runnable
{

    PersonalCenterLoadResultTask(PersonalCenterLoadTask2 personalcenterloadtask2, UserInfoResult userinforesult)
    {
        task = personalcenterloadtask2;
        result = userinforesult;
    }

    @Override
    public final void run()
    {
        WeShopPersonalCenterView.getUserState(task.view).signedIn = true;
        WeShopPersonalCenterView.getSignInCountText(task.view).setText((new StringBuilder()).append(WeShopPersonalCenterView.getActivity(task.view).getResources().getString(0x7f07018d)).append(" ").append(++WeShopPersonalCenterView.getUserState(task.view).signInCount).toString());
        WeShopPersonalCenterView.getSignInButton(task.view).setText(WeShopPersonalCenterView.getActivity(task.view).getResources().getString(0x7f07018f));
        // A result without info keeps the earlier signInInfo.
        if(result.info != null)
            WeShopPersonalCenterView.getUserState(task.view).signInInfo = result.info;
    }

    private PersonalCenterLoadTask2 task;
    private UserInfoResult result;
}
