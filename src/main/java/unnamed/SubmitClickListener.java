/*
 * Handles the evaluation view's submit button. It hides the keyboard and shows a toast when
 * canSubmit is false. Otherwise it joins the ids of the uploaded pictures and starts
 * SubmitRunnable on a new thread to send them.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2736040.view.WeShopEvaluationView;
import cn.zhui.client2736040.R;

public final class SubmitClickListener implements View.OnClickListener {
   final ActionItem actionItem;
   final WeShopEvaluationView view;

   public SubmitClickListener(WeShopEvaluationView view, ActionItem actionItem) {
      this.view = view;
      this.actionItem = actionItem;
   }

   @Override
   public final void onClick(View clickedView) {
      WeShopEvaluationView.getInputMethodManager(this.view).hideSoftInputFromWindow(WeShopEvaluationView.getCommentEdit(this.view).getWindowToken(), 0);
      if(!WeShopEvaluationView.canSubmit(this.view)) {
         Toast.makeText(WeShopEvaluationView.getActivity(this.view), R.string.evaluation_empty, Toast.LENGTH_SHORT).show();
      } else {
         String picIds = "";

         for(int index = 0; index < WeShopEvaluationView.getUploadedPics(this.view).size(); ++index) {
            // Takes the first PicInfo of each uploaded group: ids 11 and 12 give "11,12," with the
            // trailing comma kept, and no uploads give "".
            picIds = picIds + ((PicInfo)((PicGroup)WeShopEvaluationView.getUploadedPics(this.view).get(index)).pics.get(0)).id + ",";
         }

         (new Thread(new SubmitRunnable(this, picIds))).start();
      }

   }
}
