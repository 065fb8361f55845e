/*
 * Sends the evaluation off the UI thread along one of two paths, chosen by the action item's
 * isComment flag. One path submits a comment through ActionApi; the other requests the
 * order-finish endpoint, whose JSON StatusInfo decides the outcome. Each outcome, including any
 * exception, is posted to the view's handler as a runnable, so messages and the finish happen on
 * the UI thread.
 */
package unnamed;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.view.WeShopEvaluationView;
import cn.zhui.client2736040.R;

import org.json.JSONObject;

import java.net.URLEncoder;

final class SubmitRunnable implements Runnable {
    final SubmitClickListener outer;

    private String picIds;

    SubmitRunnable(SubmitClickListener outer, String picIds) {
        this.outer = outer;
        this.picIds = picIds;
    }

    @Override
    public final void run() {
        try {
            String comment = WeShopEvaluationView.getCommentEdit(this.outer.view).getText().toString();
            // An empty comment is replaced by the default text only when pictures are attached;
            // with neither, the empty string is sent.
            if (comment.equals("") && !this.picIds.equals("")) {
                comment = WeShopEvaluationView.getActivity(this.outer.view).getString(R.string.evaluation_default_text);
            }
            System.out.println("picid = " + this.picIds);
            CommentSubmitResult submitResult;
            ActionResult status;
            if (this.outer.actionItem.isComment) {
                // The comment path reports through CommentSubmitResult and its own pair of
                // runnables instead of ActionResult.
                submitResult = ActionApi.submitComment(WeShopEvaluationView.getActivity(this.outer.view), 0L, comment, 0L, 0L, 0L, this.picIds, WeShopEvaluationView.getOrderParams(this.outer.view));
                if (!submitResult.status.success) {
                    WeShopEvaluationView.getHandler(this.outer.view).post(new ReviewSubmitFailRunnable(this, submitResult));
                    return;
                }
                WeShopEvaluationView.getHandler(this.outer.view).post(new ReviewSubmitSuccessRunnable(this));
                return;
            }
            BaseActivity activity = WeShopEvaluationView.getActivity(this.outer.view);
            String orderParams = WeShopEvaluationView.getOrderParams(this.outer.view);
            // The comment and picture ids are URL-encoded so commas and spaces survive the query
            // string; orderParams is appended unchanged.
            String url = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderFinish." + AppConfig.pageExtension + "?" + orderParams + "&msg=" + URLEncoder.encode(comment) + "&PicIds=" + URLEncoder.encode(this.picIds) + AppConfig.getCommonParams(activity);
            status = new ActionResult(new JSONObject(HttpUtil.request(activity, url, 0, true, false)).getJSONObject("StatusInfo"));
            if (!status.success) {
                WeShopEvaluationView.getHandler(this.outer.view).post(new SubmitFailRunnable(this, status));
                return;
            }
            WeShopEvaluationView.getHandler(this.outer.view).post(new SubmitSuccessRunnable(this));
            return;
        } catch (Exception e) {
            WeShopEvaluationView.getHandler(this.outer.view).post(new ExceptionRunnable(this, e));
            return;
        }
    }
}
