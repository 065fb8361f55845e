/*
 * Launches the first action of the shake view's current item when the type 11 article result is
 * clicked, reading the item at click time.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.CShakeView;

final class ShakeArticleClickListener
  implements View.OnClickListener
{
  ShakeArticleClickListener(ShakeUiUpdater updater)
  {
    this.updater = updater;
  }

  public final void onClick(View view) {
    ActionItem actionItem = (ActionItem)CShakeView.getItem(this.updater.shakeView).actions.get(0);
    ActionLauncher.launch(CShakeView.getHostActivity(this.updater.shakeView), actionItem, null);
  }

  private ShakeUiUpdater updater;
}
