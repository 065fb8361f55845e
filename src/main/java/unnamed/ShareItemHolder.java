/*
 * Caches a row's icon and label views in the view tag so ShareItemAdapter can refill recycled
 * rows.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2736040.ShareActivity;

public final class ShareItemHolder {
	ImageView icon;
	TextView label;
    
    ShareItemHolder(ShareActivity activity){}

}
