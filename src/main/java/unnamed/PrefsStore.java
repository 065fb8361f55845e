package unnamed;

import android.content.SharedPreferences;

/**
 * A SharedPreferences wrapper: missing keys read as "" and false, and each put is committed at once.
 */
public final class PrefsStore
{
  private SharedPreferences prefs;

  public PrefsStore(SharedPreferences paramSharedPreferences)
  {
    this.prefs = paramSharedPreferences;
  }

  public final String getString(String paramString)
  {
    return this.prefs.getString(paramString, "");
  }

  public final String getString(String paramString1, String paramString2)
  {
    return this.prefs.getString(paramString1, paramString2);
  }

  public final boolean getBoolean(String paramString)
  {
    return this.prefs.getBoolean(paramString, false);
  }

  public final void putString(String paramString1, String paramString2)
  {
    this.prefs.edit().putString(paramString1, paramString2).commit();
  }

  public final void putBoolean(String paramString, boolean paramBoolean)
  {
    this.prefs.edit().putBoolean(paramString, paramBoolean).commit();
  }
}
