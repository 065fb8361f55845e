package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a cart group's note to the seller as it is typed.
 */
final class CartCommentWatcher implements TextWatcher
{
  private OrderComment comment;

  CartCommentWatcher(OrderComment comment)
  {
    this.comment = comment;
  }

  public final void afterTextChanged(Editable s)
  {
    comment.text = s.toString();
  }

  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }
}
