/*
 * Gives an options menu to a ContentShowView and rebuilds it.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client2736040.view.ContentShowView;

public class ContentMenuHelper {
    public final ContentShowView contentView;

    public ContentMenuHelper(ContentShowView contentView) {
        this.contentView = contentView;
    }

    public void applyMenu(Menu menu) {
        contentView.mMenu = menu;
        // The flag is true only when OrgURL is not empty.
        contentView.reloadMenu(!contentView.OrgURL.equals(""));
    }
}
