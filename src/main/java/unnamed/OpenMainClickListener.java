/*
 * Opens the main activity with CLEAR_TOP and SINGLE_TOP, so an existing main instance is brought
 * forward with the activities above it closed, instead of a new one being started.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2736040.main;

final class OpenMainClickListener implements View.OnClickListener{
	private ImageListAdapter adapter;
	OpenMainClickListener(ImageListAdapter a){
		adapter = a;
	}
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.context, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.context.startActivity(intent);
	}
}
