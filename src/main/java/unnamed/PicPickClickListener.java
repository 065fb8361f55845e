/*
 * Opens the picture picker from the evaluation view when the view has at least one cover info. It
 * sends action type 200007, the first cover info and the current selection. With no cover info it
 * posts a message instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.view.WeShopEvaluationView;

import java.io.Serializable;

public final class PicPickClickListener implements View.OnClickListener {
   /**
    * NoPicturesMessageRunnable reads this to reach the view and its activity.
    */
   final WeShopEvaluationView evaluationView;

   public PicPickClickListener(WeShopEvaluationView evaluationView) {
      this.evaluationView = evaluationView;
   }

   @Override
   public final void onClick(View view) {
      // This check guards the get(0) below, so an empty cover-info list never reaches the intent.
      if(WeShopEvaluationView.getCoverInfos(this.evaluationView).size() > 0) {
         Intent intent = new Intent(WeShopEvaluationView.getActivity(this.evaluationView), BaseActivity.class);
         ActionItem actionItem = new ActionItem();
         actionItem.actionType = 200007;
         intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverInfos(this.evaluationView).get(0));
         intent.putExtra("ActionItem", actionItem);
         intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.evaluationView));
         // EvaluationPicResultHandler waits for request code 60234 and reads back the same
         // "SelectedPics" extra.
         WeShopEvaluationView.getActivity(this.evaluationView).startActivityForResult(intent, 60234);
      } else {
         WeShopEvaluationView.getHandler(this.evaluationView).post(new NoPicturesMessageRunnable(this));
      }

   }
}
