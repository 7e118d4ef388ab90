/*
 * Keeps every setting in the private preferences file kaas-settings under its enum constant name,
 * and answers all the session-state interfaces from the SESSION_OPEN flag.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import session.SdkSession;
import session.SessionState;

/**
 * The SDK's persisted settings: the session-open flag, the middleware's base URL and public key,
 * and the selected virtual key id.
 */
public class Settings implements SessionState, SdkSession {

    public enum Key {
        SESSION_OPEN,
        BASE_URL,
        MIDDLEWARE_PUBLIC,
        SELECTED_VIRTUAL_KEY_ID
    }

    private final SharedPreferences preferences;

    public Settings(Context context) {
        this.preferences = context.getSharedPreferences("kaas-settings", Context.MODE_PRIVATE);
    }

    /**
     * A flag that was never set reads as false.
     */
    public boolean isFlagSet(Key key) {
        return preferences.getBoolean(key.name(), false);
    }

    /**
     * Only ever writes true; a flag goes back to false only when close wipes the whole file.
     */
    public void setFlag(Key key) {
        preferences.edit().putBoolean(key.name(), true).apply();
    }

    public void put(Key key, String value) {
        preferences.edit().putString(key.name(), value).apply();
    }

    public String getString(Key key, String defaultValue) {
        return preferences.getString(key.name(), defaultValue);
    }

    /**
     * All three state queries ignore which status or state is asked for and report the
     * SESSION_OPEN flag alone.
     */
    @Override
    public boolean hasState(SessionState.Status status) {
        return isFlagSet(Key.SESSION_OPEN);
    }

    @Override
    public boolean isInState(SessionState.State state) {
        return isFlagSet(Key.SESSION_OPEN);
    }

    @Override
    public boolean hasState(SdkSession.State state) {
        return isFlagSet(Key.SESSION_OPEN);
    }

    /**
     * Forgets the session and everything it configured.
     */
    @Override
    public void close() {
        // Clears every key in this file; the credentials are untouched because they live in the
        // separate kaas-credentials file.
        preferences.edit().clear().apply();
    }
}
