/*
 * When the vibrate checkbox changes, this updates its summary text and saves the new value under
 * "vibrate" in the default preferences file, the package name followed by "_preferences".
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.LocalSettingsActivity;

public final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private CheckBoxPreference checkBox;

    public VibratePreferenceListener(LocalSettingsActivity activity, CheckBoxPreference checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue is cast to Boolean, so any other type throws ClassCastException before anything
        // is saved.
        checkBox.setSummary((Boolean) newValue ? activity.getString(R.string.vibrate_on) : activity.getString(R.string.vibrate_off));
        SharedPreferences settings = activity.getSharedPreferences("cn.zhui.client2736040_preferences", LocalSettingsActivity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("vibrate", (Boolean) newValue);
        editor.commit();
        // Returning true accepts the change, so the checkbox also keeps the new state.
        return true;
    }
}
