/*
 * Acts both as the click listener of a comment's menu control and as the listener of the dialog it
 * opens. The order of items in that dialog therefore decides which action runs.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeShopCommentListView;

/**
 * The menu of a comment: reply (puts "@name " into the input) or copy its text.
 */
final class CommentMenuClickListener implements View.OnClickListener, DialogInterface.OnClickListener
{
  private CommentListAdapter adapter;
  private CommentItem item;

  CommentMenuClickListener(CommentListAdapter adapter, CommentItem item, int position)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View v)
  {
    new AlertDialog.Builder(this.adapter.activity).setItems(new String[] { this.adapter.activity.getString(R.string.comment_reply), this.adapter.activity.getString(R.string.comment_copy) }, this).show();
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // Index 0 is the reply entry, the first string in the array built in onClick(View); any other
    // index copies.
    if (which == 0)
    {
      WeShopCommentListView.getCommentInput(this.adapter.view).setText("@" + this.item.userName + " ");
      // Focus moves to the input so the reply can be typed right after the mention.
      WeShopCommentListView.getCommentInput(this.adapter.view).requestFocus();
    }
    else
      ((ClipboardManager)this.adapter.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(this.item.content);
  }
}
