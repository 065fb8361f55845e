/*
 * Clears the comment input of the view reached through the send listener and puts the submitted
 * comment at the top of the list, so the list shows it without a reload.
 */
package unnamed;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeShopCommentListView;

final class CommentClearRunnable implements Runnable {

    private CommentSendClickListener holder;
    private CommentSubmitResult comment;

    CommentClearRunnable(CommentSendClickListener holder, CommentSubmitResult comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getInputManager(holder.view).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(holder.view).getWindowToken(), 0);
        WeShopCommentListView.getCommentInput(holder.view).setText("");
        WeShopCommentListView.getCommentInput(holder.view).setBackgroundResource(R.drawable.comment_input_bg);
        WeShopCommentListView.getCommentInput(holder.view).clearFocus();
        // Index 0 puts the new comment first. The adapter reads this same list, so notifying it
        // redraws the rows.
        WeShopCommentListView.getComments(holder.view).add(0, comment.comment);
        WeShopCommentListView.getCommentAdapter(holder.view).notifyDataSetChanged();
    }
}
