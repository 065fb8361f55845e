/*
 * Opens the phone dialer with the map card's phone number filled in when the view is clicked.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2736040.MapCardActivity;

final class DialClickListener implements View.OnClickListener {
    private MapCardUpdater loader;

    DialClickListener(MapCardUpdater loader) {
        this.loader = loader;
    }

    @Override
    public final void onClick(View v) {
        Uri uri = Uri.parse("tel:" + MapCardActivity.getCardData(loader.activity).phone);
        // ACTION_DIAL only shows the number in the dialer; the user still has to place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        loader.activity.startActivity(intent);
    }
}
