package unnamed;

import android.content.SharedPreferences;

/**
 * A SharedPreferences wrapper: missing keys read as "" and false, and each put is committed at once.
 */
public final class PrefsStore
{
  private SharedPreferences prefs;

  public PrefsStore(SharedPreferences prefs)
  {
    this.prefs = prefs;
  }

  public final String getString(String key)
  {
    return this.prefs.getString(key, "");
  }

  public final String getString(String key, String defValue)
  {
    return this.prefs.getString(key, defValue);
  }

  public final boolean getBoolean(String key)
  {
    return this.prefs.getBoolean(key, false);
  }

  public final void putString(String key, String value)
  {
    this.prefs.edit().putString(key, value).commit();
  }

  public final void putBoolean(String key, boolean value)
  {
    this.prefs.edit().putBoolean(key, value).commit();
  }
}
