/*
 * Turns background notifications on or off when the checkbox changes. It starts or stops the
 * service chosen by the app_listener string resource, updates the checkbox summary, and stores the
 * choice under "bgnotification" in the app's shared preferences.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2736040.CheckNewService;
import cn.zhui.client2736040.LocalSettingsActivity;
import cn.zhui.client2736040.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotificationListener implements Preference.OnPreferenceChangeListener{
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public BackgroundNotificationListener(LocalSettingsActivity activity, CheckBoxPreference preference){
		this.activity = activity;
		this.preference = preference;
	}
	
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		SharedPreferences.Editor editor =  activity.getSharedPreferences( "cn.zhui.client2736040_preferences", 0 ).edit();
		// A CheckBoxPreference passes its new state as a Boolean, so this cast holds; true starts
		// the listener service and false stops it.
		if( ((Boolean)newValue).booleanValue() ){
			// Only "http" and "socket" pick a service; any other app_listener value skips the
			// service and only updates the summary and the stored flag.
			if( activity.getString(R.string.app_listener).equals( "http" ) ){
				Intent intent = new Intent( activity, CheckNewService.class );
				activity.startService( intent );
			}
			if( activity.getString(R.string.app_listener).equals( "socket" ) ){
				Intent intent = new Intent( activity, TuisongService.class );
				activity.startService( intent );
			}
			this.preference.setSummary( activity.getString(R.string.bgnotification_enable) );
			editor.putBoolean( "bgnotification", true );
			editor.commit();
		}else{
			if( activity.getString(R.string.app_listener).equals( "http" ) ){
				Intent intent = new Intent( activity, CheckNewService.class );
				activity.stopService( intent );
			}
			if( activity.getString(R.string.app_listener).equals( "socket" ) ){
				Intent intent = new Intent( activity, TuisongService.class );
				activity.stopService( intent );
			}
			this.preference.setSummary( activity.getString(R.string.bgnotification_disable) );
			editor.putBoolean( "bgnotification", false );
			editor.commit();
		}

		// Returning true lets the checkbox keep its new checked state as well.
		return true;
	}
}
