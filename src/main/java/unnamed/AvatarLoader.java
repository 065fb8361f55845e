/*
 * Records action code 200009 on the user-info view, then has the activity's image loader fetch the
 * user's avatar into the given round image view.
 */
package unnamed;

import cn.zhui.client2736040.component.RoundImageView;
import cn.zhui.client2736040.view.WeShopUserInfoView;

public final class AvatarLoader implements Runnable {

	private WeShopUserInfoView view;
	private WeShopUserInfoModel userInfo;
	private RoundImageView avatar;
	
	public AvatarLoader(WeShopUserInfoView view, WeShopUserInfoModel userInfo, RoundImageView avatar) {
		this.view = view;
		this.userInfo = userInfo;
		this.avatar = avatar;
	}
	
	@Override
	public final void run() {
		WeShopUserInfoView.setActionCode(view, 200009);
		// The single value dipToPx(70) is passed four times: as width and height to buildImageUrl,
		// and again as the target size to loadImage, so the requested image and the display size
		// agree.
		WeShopUserInfoView.getActivity(view).imageLoader.loadImage(WeShopUserInfoView.getActivity(view), ActionApi.buildImageUrl(WeShopUserInfoView.getActivity(view), userInfo.userInfo.avatarUrl, DensityUtil.dipToPx(WeShopUserInfoView.getActivity(view), 70.0F), DensityUtil.dipToPx(WeShopUserInfoView.getActivity(view), 70.0F)), avatar, null, DensityUtil.dipToPx(WeShopUserInfoView.getActivity(view), 70.0F), DensityUtil.dipToPx(WeShopUserInfoView.getActivity(view), 70.0F), null, 0);
	}
	
}
