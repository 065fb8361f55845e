/*
 * Reloads the receiver list when a child started with request 60234 ends with result 10003, the
 * code ReceiverAddSaveTask sets after an add; any other result leaves the list unchanged.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2736040.view.WeShopReceiverAddressMgtView;

public final class ReceiverMgtResultHandler implements ActivityResultCallback {
    private WeShopReceiverAddressMgtView mgtView;

    public ReceiverMgtResultHandler(WeShopReceiverAddressMgtView mgtView) {
        this.mgtView = mgtView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 60234 && resultCode == 10003) {
            WeShopReceiverAddressMgtView.reload(this.mgtView);
        }
    }
}
