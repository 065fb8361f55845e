/*
 * Holds the five text views of one receiver row so that ReceiverListAdapter can rebind a recycled
 * row without looking them up again.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2736040.view.WeShopReceiverAddressMgtView;

public final class ReceiverItemHolder {
    TextView addressView;
    TextView defaultView;
    TextView nameText;
    TextView selectView;
    TextView editView;

    ReceiverItemHolder(WeShopReceiverAddressMgtView mgtView) {
    }
}
