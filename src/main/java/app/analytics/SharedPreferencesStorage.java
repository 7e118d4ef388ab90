/*
 * Adapts a SharedPreferences file to the Storage key-value interface, writing one key per put and
 * reading by scanning every stored entry.
 */
package app.analytics;

import app.tracking.Storage;

import android.content.SharedPreferences;

import java.util.Map;

public final class SharedPreferencesStorage implements Storage
{
  private final SharedPreferences preferences;

  public
  SharedPreferencesStorage(SharedPreferences preferences)
  {
    this.preferences = preferences;
  }

  @Override
  public void
  put(String key, Object value)
  {
    SharedPreferences.Editor editor = this.preferences.edit();
    // Matching uses the exact runtime class, so a Double is rejected and a null value throws
    // NullPointerException at getClass.
    if (value.getClass().equals(String.class))
    {
      editor.putString(key, (String) value);
    }
    else if (value.getClass().equals(Boolean.class))
    {
      editor.putBoolean(key, (Boolean) value);
    }
    else if (value.getClass().equals(Long.class))
    {
      editor.putLong(key, (Long) value);
    }
    else if (value.getClass().equals(Integer.class))
    {
      editor.putInt(key, (Integer) value);
    }
    else if (value.getClass().equals(Float.class))
    {
      editor.putFloat(key, (Float) value);
    }
    else
    {
      // Thrown before apply, so the editor is dropped and nothing is written.
      throw new IllegalArgumentException("Event value must be one of String, Boolean, Long, Integer or Float");
    }
    editor.apply();
  }

  @Override
  public Object
  get(String key)
  {
    // Scans all stored entries; a missing key yields null, otherwise the value comes back in the
    // type it was stored with.
    for (Map.Entry<String, ?> entry : this.preferences.getAll().entrySet())
    {
      if (entry.getKey().equals(key))
      {
        return entry.getValue();
      }
    }
    return null;
  }
}
