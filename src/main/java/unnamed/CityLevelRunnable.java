/*
 * Runs in the background after a city row is chosen, fetching that city's children and then either
 * opening a deeper level of the picker or showing an alert. It reads the chosen city from the
 * listener's adapter and position. The view's shared preCities chain is extended with that city
 * only while the next level's bundle is built. Alerts are posted to the UI thread, and the
 * progress dialog is dismissed on both the normal and the exception path.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityLevelRunnable implements Runnable {

	private CityItemClickListener outer;
	
	CityLevelRunnable(CityItemClickListener listener) {
		this.outer = listener;
	}
	
	@Override
	public final void run() {
		try{
			// Any exception here, such as a failed request, falls to the catch and shows the
			// network-error alert.
			CityListInfo result = ActionApi.getCityList(WeShopSelectCityView.getActivity(outer.adapter.view), ((CityItem) outer.adapter.cities.get(outer.position)).id);
			if(!result.status.success) {
				// dialogs are made on the UI thread
				WeShopSelectCityView.getActivity(outer.adapter.view).runOnUiThread(new AlertShowRunnable(new AlertDialog.Builder(WeShopSelectCityView.getActivity(outer.adapter.view)).setIcon(R.drawable.icon)
				.setTitle(R.string.common_alert)
				.setMessage(result.status.message)
				.setNeutralButton(R.string.common_close, new ErrorDismissListener(this))));
			}
			else {
				if(result.hasChildren) {
					// Example: preCities [A] and chosen city B give [A, B]; the fetched cities
					// [C1, C2] become [A, B, C1, C2] at the front. The bundle gets level + 1 and a
					// preCity list [A, B], and preCities is put back to [A].
					WeShopSelectCityView.getPreCities(outer.adapter.view).add(outer.adapter.cities.get(outer.position));
					Intent chooseCity = new Intent(WeShopSelectCityView.getActivity(outer.adapter.view), BaseActivity.class);
					Bundle cityListInfo = new Bundle();
					result.cities.addAll(0, WeShopSelectCityView.getPreCities(outer.adapter.view));
					cityListInfo.putSerializable("cityListInfo", result);
					cityListInfo.putInt("level", WeShopSelectCityView.getLevel(outer.adapter.view)+1);
					// The clone is taken before the removal below, so the bundled chain still ends
					// with the chosen city while the shared list is restored.
					cityListInfo.putParcelableArrayList("preCity", (ArrayList) WeShopSelectCityView.getPreCities(outer.adapter.view).clone());
					WeShopSelectCityView.getPreCities(outer.adapter.view).remove(WeShopSelectCityView.getPreCities(outer.adapter.view).size()-1);
					chooseCity.putExtras(cityListInfo);
					ActionItem item = new ActionItem();
					item.actionType = 200005;
					chooseCity.putExtra("ActionItem", item);
					// The intent is tagged with action type 200005 and started for result with
					// request code 60234.
					WeShopSelectCityView.getActivity(outer.adapter.view).startActivityForResult(chooseCity, 60234);
				}
				else {
					// A successful lookup with no children ends the drill-down with an alert
					// instead of a new level.
					WeShopSelectCityView.getActivity(outer.adapter.view).runOnUiThread(new AlertShowRunnable(new AlertDialog.Builder(WeShopSelectCityView.getActivity(outer.adapter.view)).setIcon(R.drawable.icon)
						.setTitle(R.string.common_alert)
						.setMessage(R.string.region_no_children)
						.setNeutralButton(R.string.common_close, new ErrorDismissListener(this))));
				}
			}
			// Reached after either branch, so the progress dialog closes whether a level opened or
			// an alert was queued.
			WeShopSelectCityView.getProgressDialog(outer.adapter.view).dismiss();
		}
		catch(Exception e) {
			WeShopSelectCityView.getProgressDialog(outer.adapter.view).dismiss();
			e.printStackTrace();
			WeShopSelectCityView.getActivity(outer.adapter.view).runOnUiThread(new AlertShowRunnable(new AlertDialog.Builder(WeShopSelectCityView.getActivity(outer.adapter.view)).setIcon(R.drawable.icon)
				.setTitle(R.string.common_alert)
				.setMessage(R.string.common_network_error)
				.setNeutralButton(R.string.common_close, new ErrorDismissListener(this))));
		}
	}
	
}
