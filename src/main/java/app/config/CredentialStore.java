/*
 * Stores each credential as a string in the private preferences file kaas-credentials, keyed by
 * its enum constant name; getString answers null for a key that was never stored.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The middleware credentials that the session response token carries.
 */
public class CredentialStore {

    public enum Key {
        API_KEY,
        SECRET_KEY
    }

    private final SharedPreferences preferences;

    public CredentialStore(Context context) {
        this.preferences = context.getSharedPreferences("kaas-credentials", Context.MODE_PRIVATE);
    }

    public void put(Key key, String value) {
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        preferences.edit().putString(key.name(), value).apply();
    }

    public String getString(Key key) {
        return preferences.getString(key.name(), null);
    }
}
