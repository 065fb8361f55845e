package unnamed;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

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
        checkBox.setSummary(Boolean.valueOf((Boolean) newValue).booleanValue() ? activity.getString(0x7f070097) : activity.getString(0x7f070098));
        SharedPreferences settings = activity.getSharedPreferences("cn.zhui.client2736040_preferences", LocalSettingsActivity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("vibrate", (Boolean) newValue);
        editor.commit();
        return true;
    }
}
