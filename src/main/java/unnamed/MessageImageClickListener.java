/*
 * Opens a preview of the image attached to one chat message. On click it searches the owner's
 * image list for the entry whose id equals the message's imageId, fills the preview panel with
 * that picture, title and detail, and slides the panel down into view. The slide-in uses
 * RotateArrowAnimationListener to turn the panel's arrow, and the close control gets a
 * HideImageAnimationClickListener that slides it back out. A null list or no matching id does
 * nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.zhui.client2736040.view.WeShopMessageHistroyListView;

import java.util.Iterator;

final class MessageImageClickListener implements View.OnClickListener {
	/**
	 * Kept reachable so the animation and close listeners can get the activity and the owner view.
	 */
	final MessageHistoryAdapter adapter;

	private MessageItem message;

	MessageImageClickListener(MessageHistoryAdapter adapter, MessageItem message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public final void onClick(View view) {
		if (WeShopMessageHistroyListView.getImageInfos(adapter.owner) != null) {
			Iterator iterator = WeShopMessageHistroyListView.getImageInfos(adapter.owner).iterator();
			while (iterator.hasNext()) {
				ImageInfo info = (ImageInfo) iterator.next();
				if (info.id == message.imageId) {
					// The preview is a square of three fifths of the screen width, e.g. 648 px on
					// a 1080 px screen, and the image is stretched to fill it.
					int size = adapter.activity.screenWidth * 3 / 5;
					WeShopMessageHistroyListView.getPreviewImage(adapter.owner).getLayoutParams().width = size;
					WeShopMessageHistroyListView.getPreviewImage(adapter.owner).getLayoutParams().height = size;
					WeShopMessageHistroyListView.getPreviewImage(adapter.owner).setScaleType(ImageView.ScaleType.FIT_XY);
					String url = ActionApi.buildImageUrl(adapter.activity, info.imageUrl, size, size);
					adapter.activity.imageLoader.loadImage(adapter.activity, url, WeShopMessageHistroyListView.getPreviewImage(adapter.owner), adapter.activity.defaultImage, size, size, null, 0);
					WeShopMessageHistroyListView.getPreviewTitle(adapter.owner).setText(info.title);
					WeShopMessageHistroyListView.getPreviewDetail(adapter.owner).setText(info.detail);
					// The panel is made visible before the slide-in, which starts one screen
					// height above and ends at its laid-out position.
					WeShopMessageHistroyListView.getPreviewPanel(adapter.owner).setVisibility(View.VISIBLE);
					TranslateAnimation showAnim = new TranslateAnimation(0.0F, 0.0F, adapter.activity.screenHeight * -1, 0.0F);
					showAnim.setAnimationListener(new RotateArrowAnimationListener(this));
					showAnim.setDuration(500L);
					WeShopMessageHistroyListView.getPreviewPanel(adapter.owner).startAnimation(showAnim);
					WeShopMessageHistroyListView.getPreviewClose(adapter.owner).setOnClickListener(new HideImageAnimationClickListener(this));
					// Only the first matching image is shown.
					break;
				}
			}
		}
	}
}
