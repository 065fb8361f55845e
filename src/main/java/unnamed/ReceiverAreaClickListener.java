package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopReceiverAddressAddView;

/**
 * The region row of the address form: loads the provinces on a worker thread, then opens the
 * region picker.
 */
public final class ReceiverAreaClickListener implements View.OnClickListener
{
  final WeShopReceiverAddressAddView view;

  public ReceiverAreaClickListener(WeShopReceiverAddressAddView view)
  {
    this.view = view;
  }

  public final void onClick(View v)
  {
    this.view.progressDialog.show();
    new Thread(new ProvinceLoadRunnable(this)).start();
  }
}
