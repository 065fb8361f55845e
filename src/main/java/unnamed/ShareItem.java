/*
 * One row of the share list: an icon resource, a label, and the shareType that ShareTask sends and
 * ShareItemClickListener checks for types 1 and 2.
 */
package unnamed;

import cn.zhui.client2736040.ShareActivity;

public final class ShareItem {

    public ShareItem(ShareActivity activity, Integer iconRes, String label, int shareType) {
        super();

        this.iconRes = iconRes;
        this.label = label;
        this.shareType = shareType;
    }

    Integer iconRes;
    String label;
    int shareType;

}
