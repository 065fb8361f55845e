/*
 * Holds two public strings; the order-submit view passed in is not kept.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopOrderSubmitView;

public final class StringPair2
{

    public StringPair2(WeShopOrderSubmitView weshopordersubmitview)
    {
    }

    public String first;
    public String second;
}
