/*
 * Keeps the remaining-characters label under the comment box current by recomputing it after every
 * edit; the other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeShopEvaluationView;

public final class CommentTextWatcher implements TextWatcher {
   private WeShopEvaluationView view;

   public CommentTextWatcher(WeShopEvaluationView view) {
      this.view = view;
   }

   // shows how many of the 140 characters are left
   @Override
   public final void afterTextChanged(Editable editable) {
      // The count is not clamped: 25 characters give 115, and text longer than 140 gives a
      // negative count.
      int remaining = 140 - editable.length();
      // Every "#" in the string resource is replaced by the count, so 115 appears where "#" stood.
      WeShopEvaluationView.getRemainingCountView(this.view).setText(WeShopEvaluationView.getActivity(this.view).getString(R.string.evaluation_chars_left).replace("#", String.valueOf(remaining)));
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
   }
}
