/*
 * Holds the eight views of one order row, so the adapter looks them up once per inflated row and
 * then reuses them through the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2736040.view.WeShopMyOrderView;

public final class OrderItemHolder
{
	TextView titleText;
	ImageView thumbImage;
	TextView priceText;
	TextView subtitleText;
	TextView statusText;
	TextView countText;
	TextView firstActionButton;
	TextView secondActionButton;

	OrderItemHolder(WeShopMyOrderView orderView)
	{
	}
}
