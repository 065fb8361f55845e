/*
 * Shows the picked end hour as the list summary and saves it as the "endtime" string in the app's
 * shared preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2736040.LocalSettingsActivity;
import cn.zhui.client2736040.R;

public final class EndTimePreferenceListener implements Preference.OnPreferenceChangeListener{
	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public EndTimePreferenceListener(LocalSettingsActivity activity, ListPreference preference){
		this.activity = activity;
		this.preference = preference;
	}
	
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		// The summary is the raw entry string with the hour resource text appended, so an entry
		// "22" shows as "22" followed by that text.
		this.preference.setSummary( (String)newValue + activity.getString(R.string.hour) );
		
		SharedPreferences.Editor editor =  activity.getSharedPreferences( "cn.zhui.client2736040_preferences", 0 ).edit();
		editor.putString( "endtime", (String)newValue );
		editor.commit();

		return true;
	}
}
