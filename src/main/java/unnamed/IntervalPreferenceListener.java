/*
 * Applies a new check interval: it shows the interval's label as the summary, saves it as
 * "interval" in the app's shared preferences, and restarts the service when the app listens over
 * "http".
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2736040.CheckNewService;
import cn.zhui.client2736040.LocalSettingsActivity;
import cn.zhui.client2736040.R;

public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener{
	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public IntervalPreferenceListener(LocalSettingsActivity activity, ListPreference preference){
		this.activity = activity;
		this.preference = preference;
	}
	
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		int i=0;
		// Finds the index of the new value among the first three interval values. For example, a
		// match at index 1 shows label 1, while no match leaves i at 3 and uses label 3.
		while(i<3 && !activity.intervalValues[i].equals(newValue)){
			++i;
		}
		this.preference.setSummary( activity.intervalLabels[i] );

		SharedPreferences.Editor editor =  activity.getSharedPreferences( "cn.zhui.client2736040_preferences", 0 ).edit();
		editor.putString( "interval", (String)newValue );
		editor.commit();
		
		// Restart the polling service so the new interval takes effect
		if( activity.getString(R.string.app_listener).equals( "http" ) ){
			Intent intent = new Intent( activity, CheckNewService.class );
			activity.stopService( intent );
			activity.startService( intent );
		}
		
		return true;
	}
}
