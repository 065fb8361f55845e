/*
 * Click handler for the option list's settings row; it starts the local settings activity from the
 * list's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2736040.LocalSettingsActivity;

final class OpenSettingsClickListener implements View.OnClickListener{
	private OptionListAdapter adapter;
	OpenSettingsClickListener(OptionListAdapter a){
		adapter = a;
	}
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.activity, LocalSettingsActivity.class);
		adapter.activity.startActivity(intent);
	}
}
