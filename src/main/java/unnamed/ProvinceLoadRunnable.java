/*
 * Runs on the worker thread that ReceiverAreaClickListener starts, fetching the level-0 city list,
 * then either posting its status message to the view's handler or starting the picker activity; an
 * exception hands off to ReceiverAddressPostTask.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.view.WeShopReceiverAddressAddView;

import java.util.ArrayList;

/**
 * Loads the provinces and opens the region picker at its first level (200005, nothing chosen yet);
 * the picker answers the chosen path with 10000.
 */
final class ProvinceLoadRunnable implements Runnable
{
  final ReceiverAreaClickListener state;

  ProvinceLoadRunnable(ReceiverAreaClickListener state)
  {
    this.state = state;
  }

  public final void run()
  {
    try
    {
      CityListInfo provinces = ActionApi.getCityList(WeShopReceiverAddressAddView.getActivity(this.state.view), 0);
      if (!provinces.status.success)
      {
        WeShopReceiverAddressAddView.getHandler(this.state.view).post(new ReceiverAreaStatusTask(this, provinces));
      }
      else
      {
        Bundle extras = new Bundle();
        extras.putSerializable("cityListInfo", provinces);
        extras.putInt("level", 0);
        extras.putParcelableArrayList("preCity", new ArrayList());
        ActionItem item = new ActionItem();
        item.actionType = 200005;
        Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(this.state.view), BaseActivity.class).putExtras(extras).putExtra("ActionItem", item);
        // The picker's answer comes back to the activity's onActivityResult under request code
        // 60234, not to this runnable.
        WeShopReceiverAddressAddView.getActivity(this.state.view).startActivityForResult(intent, 60234);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      new ReceiverAddressPostTask(this).run();
    }
    // Reached after success, after a failed status and after an exception, so the dialog the click
    // listener showed is dismissed in all three cases.
    this.state.view.progressDialog.dismiss();
  }
}
