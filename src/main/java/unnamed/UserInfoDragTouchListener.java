/*
 * Touch handler for pull-to-refresh on the user info view. While the finger moves with a negative
 * pull offset, it shifts the header's top margin to follow half the drag. On release it either
 * triggers a refresh or hides the tip, and on release or cancel it animates the header back. The
 * offset is only read here from the view's pull state.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2736040.view.WeShopUserInfoView;

public final class UserInfoDragTouchListener
  implements View.OnTouchListener
{
  private WeShopUserInfoView userInfoView;

  public UserInfoDragTouchListener(WeShopUserInfoView userInfoView)
  {
    this.userInfoView = userInfoView;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // On release, pulling past the threshold triggers a refresh; otherwise the hint is hidden
    if (event.getAction() == MotionEvent.ACTION_UP)
    {
      // -100 is the refresh threshold: an offset of -120 refreshes, while -80 only hides the tip.
      if (WeShopUserInfoView.accessPullState(this.userInfoView).offset < -100)
        WeShopUserInfoView.triggerRefresh(this.userInfoView);
      else
        WeShopUserInfoView.accessRefreshTip(this.userInfoView).setVisibility(View.GONE);
    }
    // The cast needs the header to sit in a LinearLayout.
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)WeShopUserInfoView.accessHeader(this.userInfoView).getLayoutParams();
    if ((WeShopUserInfoView.accessPullState(this.userInfoView).offset < 0) && (event.getAction() == MotionEvent.ACTION_MOVE))
    {
      if (WeShopUserInfoView.accessPullState(this.userInfoView).offset < -100)
        WeShopUserInfoView.accessRefreshTip(this.userInfoView).setVisibility(View.VISIBLE);
      // With 150 dp = 300 px and offset -120: -(300 + (-60)) = -240, so the header moves 60 px
      // down, half the drag; integer division truncates odd offsets toward zero.
      int topMargin = -(DensityUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 150.0F) + WeShopUserInfoView.accessPullState(this.userInfoView).offset / 2);
      layoutParams.setMargins(0, topMargin, 0, 0);
      WeShopUserInfoView.accessHeader(this.userInfoView).setLayoutParams(layoutParams);
    }
    else if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL))
    {
      // Animate the header back to its hidden position
      int distance = DensityUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 150.0F) - Math.abs(((LinearLayout.LayoutParams)WeShopUserInfoView.accessHeader(this.userInfoView).getLayoutParams()).topMargin);
      // The distance is how far the header is from fully hidden, e.g. 300 - 240 = 60; the task
      // gets that distance and the step -10.
      new ProgressAnimTask(this.userInfoView).execute(new Integer[] { Integer.valueOf(distance), Integer.valueOf(-10) });
    }
    // Returning false leaves the event unconsumed, so the view's own touch handling still runs.
    return false;
  }
}
