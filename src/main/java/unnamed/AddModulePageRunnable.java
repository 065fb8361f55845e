/*
 * Applies the home page's background and builds its module page in the main activity's content
 * layout. The title bar is switched to its loaded state and the loading flags are cleared only
 * when addModulePage reports success; on failure the layout keeps its visibility and loading stays
 * set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.main;

public final class AddModulePageRunnable
  implements Runnable
{
  private main activity;

  public AddModulePageRunnable(main activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    // A colour of 0 counts as unset and leaves the layout's background alone.
    if (main.getContentData(this.activity).homePage.backgroundColor != 0)
      main.getContentLayout(this.activity).setBackgroundColor(main.getContentData(this.activity).homePage.backgroundColor);
    // A null or empty image path skips the background load task.
    if ((main.getContentData(this.activity).homePage.backgroundImage != null) && (!main.getContentData(this.activity).homePage.backgroundImage.equals("")))
      new BackgroundLoadTask(this.activity, main.getContentLayout(this.activity), main.getContentData(this.activity).homePage.backgroundImage).execute();
    ActionApi.log("addModulePage          1");
    if (main.getModuleBuilder(this.activity).addModulePage(main.getContentData(this.activity).homePage, null))
    {
      main.getContentLayout(this.activity).setVisibility(View.VISIBLE);
      this.activity.findViewById(R.id.titlebackclickarea).setVisibility(View.GONE);
      this.activity.findViewById(R.id.titleReadClickArea).setVisibility(View.GONE);
      this.activity.findViewById(R.id.titleReload).setVisibility(View.VISIBLE);
      this.activity.findViewById(R.id.titlePopMenu).setVisibility(View.VISIBLE);
      main.setContentLoaded(true);
      main.setLoading(this.activity, false);
    }
  }
}
