/*
 * Shows the local settings from R.xml.local_settings. Each preference gets its current value as
 * its summary, and a change listener is registered so the summary can follow later changes. The
 * interval value and label arrays are kept in public fields for the interval listener to match a
 * value to its label.
 */
package cn.zhui.client2736040;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotificationListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * Local settings in cn.zhui.client2736040_preferences: background notification, check interval,
 * quiet hours and vibrate, each showing its value as its summary.
 */
public class LocalSettingsActivity extends PreferenceActivity
{
  public String[] intervalValues;
  public String[] intervalLabels;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.local_settings);
    // The value and label arrays are read as parallel arrays: the label at index i names the value
    // at index i.
    this.intervalValues = getResources().getStringArray(R.array.interval_values);
    this.intervalLabels = getResources().getStringArray(R.array.interval_labels);
    CheckBoxPreference bgnotification = (CheckBoxPreference)findPreference("bgnotification");
    // The summary is set from the stored state before any change, so the screen opens showing
    // enabled or disabled.
    bgnotification.setSummary(bgnotification.isChecked() ? R.string.bgnotification_enable : R.string.bgnotification_disable);
    bgnotification.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, bgnotification));
    ListPreference interval = (ListPreference)findPreference("interval");
    // getEntry gives the label of the stored value, not the raw number.
    interval.setSummary(interval.getEntry());
    interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
    ListPreference starttime = (ListPreference)findPreference("starttime");
    // The summary is the raw value followed by the hour string, so a value of "8" shows as "8"
    // plus that word.
    starttime.setSummary(starttime.getValue() + getString(R.string.hour));
    starttime.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, starttime));
    ListPreference endtime = (ListPreference)findPreference("endtime");
    endtime.setSummary(endtime.getValue() + getString(R.string.hour));
    endtime.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, endtime));
    CheckBoxPreference vibrate = (CheckBoxPreference)findPreference("vibrate");
    vibrate.setSummary(vibrate.isChecked() ? R.string.vibrate_on : R.string.vibrate_off);
    vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
  }
}
