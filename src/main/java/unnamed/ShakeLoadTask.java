/*
 * Background load of one shake result: it marks the view loading and fetches a result from the
 * view's shake URL. On success it keeps the first returned item and posts the view's UI updater;
 * on a failed status or any exception it calls onLoadFailed.
 */
package unnamed;

import cn.zhui.client2736040.view.CShakeView;

public final class ShakeLoadTask
  implements Runnable
{

  public ShakeLoadTask(CShakeView shakeView)
  {
    this.shakeView = shakeView;
  }

  public final void run() {
    try {
    	CShakeView.setLoading(this.shakeView, true);
      CShakeView.setResult(this.shakeView, ActionApi.loadShakeResult(CShakeView.getHostActivity(this.shakeView), CShakeView.getShakeUrl(this.shakeView), "", 0, CShakeView.getImageSize(this.shakeView), false));
      
      if (CShakeView.getResult(this.shakeView).status.success){
    	  CShakeView.setItem(this.shakeView, (GalleryItem)CShakeView.getResult(this.shakeView).items.get(0));
          CShakeView.getUiHandler(shakeView).post(CShakeView.getUiUpdater(shakeView));
      }else{
    	  this.shakeView.onLoadFailed();
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      this.shakeView.onLoadFailed();
    }
  }

  private CShakeView shakeView;
}
