/*
 * Handles status callbacks from the map SDK's general listener, logging each error code and
 * showing the map authorization error toast via the application singleton's context.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.MyApplication;

import com.baidu.mapapi.MKGeneralListener;

public final class BaiduErrorListener implements MKGeneralListener {
    @Override
    public final void onGetNetworkState(int iError) {
        ActionApi.log("MyGeneralListener", "onGetNetworkState error is " + iError);
        Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_auth_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onGetPermissionState(int iError) {
        ActionApi.log("MyGeneralListener", "onGetPermissionState error is " + iError);
        // Only a permission code of 0 shows the toast and clears the application's ready flag; any
        // other code is only logged.
        if (iError == 0) {
            Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_auth_error), Toast.LENGTH_LONG).show();
            MyApplication.instance.ready = false;
        }
    }
}
