/*
 * Opens the picture picker from the grid's add cell. It builds an intent for BaseActivity that
 * carries action type 200007, the view's first cover info and the current selection, and starts it
 * for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.view.WeShopEvaluationView;

import java.io.Serializable;

final class AddPicClickListener implements View.OnClickListener {
   private PicGridAdapter adapter;

   AddPicClickListener(PicGridAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(WeShopEvaluationView.getActivity(this.adapter.view), BaseActivity.class);
      ActionItem actionItem = new ActionItem();
      actionItem.actionType = 200007;
      // get(0) needs at least one cover info in the view's list; an empty list throws
      // IndexOutOfBoundsException here.
      intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverInfos(this.adapter.view).get(0));
      intent.putExtra("ActionItem", actionItem);
      intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.adapter.view));
      // Request code 60234 sends the result to EvaluationPicResultHandler.
      WeShopEvaluationView.getActivity(this.adapter.view).startActivityForResult(intent, 60234);
   }
}
