/*
 * On a refresh request, reloads the evaluation view with the parameters getLoadParams returns for
 * it.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopEvaluationView;

public final class RefreshCallback implements RefreshListener {
   private WeShopEvaluationView view;

   public RefreshCallback(WeShopEvaluationView view) {
      this.view = view;
   }

   @Override
   public final void onRefresh() {
      WeShopEvaluationView.load(this.view, WeShopEvaluationView.getLoadParams(this.view));
   }
}
