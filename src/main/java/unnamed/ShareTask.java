/*
 * Performs a share request on a background thread for the tapped row. The request URL carries the
 * serialized share content, title, share type, image URL and description, each URL-encoded, plus
 * the common params, and the reply is stored on the activity as a ShareResponse. On success it
 * opens BaseActivity with the response and the share type, then closes the loading dialog and the
 * share screen. On a failed status or an exception it closes the dialog, clears the sharing flag
 * and posts a failure or error task to the activity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.ShareActivity;

import java.net.URLEncoder;

final class ShareTask implements Runnable {

    final ShareItemClickListener listener;
    private int position;

    ShareTask(final ShareItemClickListener listener,
            int position) {
        this.listener = listener;
        this.position = position;
    }

    public final void run() {
        try {
        	// The check and the set happen under one lock on the activity, so two quick taps
        	// cannot both pass; the second returns without sending anything.
        	synchronized (listener.activity) {
        		if(ShareActivity.isSharing(listener.activity)){
					return;
				}
        		ShareActivity.setSharing(listener.activity, true);
        	}
            ShareActivity activity = listener.activity;
            Context context = listener.activity.getBaseContext();
            // serialize() turns the share content into a string that goes URL-encoded into the
            // ActionItem parameter.
            String action = ShareActivity.getShareContent(listener.activity).serialize();
			String title = ShareActivity.getShareTitle(listener.activity);
			int shareType = ((ShareItem) ShareActivity.getShareItems(listener.activity).get(position)).shareType;
			String shareImageUrl = ShareActivity.getShareImageUrl(listener.activity);
			String description = ShareActivity.getShareDescription(listener.activity);
            
            // Every free-text value is encoded: a title of a&b becomes a%26b, so it cannot split
            // the query.
            String url = AppConfig.getServerUrl(context, "")
                    + "/content/share2aiidnew."
                    + AppConfig.pageExtension
                    + "?ActionItem="
                    + URLEncoder.encode(action)
                    + "&title="
                    + URLEncoder.encode(title)
                    + "&sharetype="
                    + shareType
                    + "&imgurl="
                    + URLEncoder.encode(shareImageUrl)
                    + "&description="
                    + URLEncoder.encode(description)
                    + AppConfig.getCommonParams(context);

            // The response is kept on the activity because the success branch reads it back and
            // passes it on to BaseActivity.
            ShareActivity.setShareResult(activity, new ShareResponse(HttpUtil.request(context, url, 0, true, false)));
            if (ShareActivity.getShareResult(listener.activity).status.success) {
            	Intent intent = new Intent(listener.activity.getBaseContext(),
                        BaseActivity.class);
            	ActionItem item = new ActionItem();
    			// BaseActivity receives an ActionItem of type 3 with the share response under
    			// ApiFormShowList and the row's share type under ShareType.
    			item.actionType = 3;
            	intent.putExtra("ActionItem", item);
    			intent.putExtra("ApiFormShowList", ShareActivity.getShareResult(listener.activity));
    			intent.putExtra("ShareType", ((ShareItem) ShareActivity
                        .getShareItems(listener.activity).get(position)).shareType);
            	listener.activity.startActivity(intent);
            	ShareActivity.getLoadingDialog(listener.activity).dismiss();
            	listener.activity.finish();
            }else{
            	ShareActivity.getLoadingDialog(listener.activity).dismiss();
            	ShareActivity.setSharing(listener.activity, false);
            	// The flag is cleared so a later tap can try again; the message goes through the
            	// handler because this is a worker thread.
            	ShareActivity.getHandler(listener.activity).post(new ShareFailTask(this));
            }
        } catch (Exception e) {
        	// A null title, image URL or description makes URLEncoder.encode throw and lands here.
        	ShareActivity.getLoadingDialog(listener.activity).dismiss();
        	ShareActivity.setSharing(listener.activity, false);
        	ShareActivity.getHandler(listener.activity).post(new ShareErrorTask(this, e));
			e.printStackTrace();
		}
    }
}
