/*
 * Hands the result of the chooser started with request code 1 back to the web view callback held
 * in InnerWebView.mUploadMessage.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2736040.view.InnerWebView;

//活动结果回调
public final class InnerActivityResultListener implements ActivityResultCallback
{
    private InnerWebView view;
    
    public InnerActivityResultListener(InnerWebView view)
    {
        this.view = view;
    }
    
    @Override
    @TargetApi(7)
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == 1)
        {
            if (null == view.mUploadMessage)
                return;
            // A cancelled pick or missing data sends null, which still completes the pending
            // upload.
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            view.mUploadMessage.onReceiveValue(result);
            // Clearing the field lets the one-argument openFileChooser accept its next request.
            view.mUploadMessage = null;
        }
    }
}
