/*
 * Shows the picked start hour as the list summary and saves it as the "starttime" string in the
 * app's shared preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2736040.LocalSettingsActivity;
import cn.zhui.client2736040.R;

public final class StartTimePreferenceListener implements Preference.OnPreferenceChangeListener{
	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public StartTimePreferenceListener(LocalSettingsActivity activity, ListPreference preference){
		this.activity = activity;
		this.preference = preference;
	}
	
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		// The summary is the raw entry string followed by the hour resource text.
		this.preference.setSummary( (String)newValue + activity.getString(R.string.hour) );
		
		SharedPreferences.Editor editor =  activity.getSharedPreferences( "cn.zhui.client2736040_preferences", 0 ).edit();
		editor.putString( "starttime", (String)newValue );
		editor.commit();

		// Returning true lets the list preference also keep the new value.
		return true;
	}
}
