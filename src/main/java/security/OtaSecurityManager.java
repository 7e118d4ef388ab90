package security;

import android.content.Context;
import android.content.SharedPreferences;

import com.callebex.sdk.R;

/**
 * The SDK's credentials: the integrator's app id, app key and authentication secret (settings
 * callebex_app_id, callebex_app_key, callebex_auth_secret) and the secret of the open session,
 * kept across restarts. One state per process, loaded by an instance made with the application's
 * Context; instances made without one share it.
 */
public class OtaSecurityManager {

    private static final String PREFS = "callebex_security";
    private static final String KEY_SECRET = "session_secret";

    private static final long MIN_TIMEOUT_SECONDS = 5;
    private static final long MAX_TIMEOUT_SECONDS = 120;

    private static Context loadedFor;
    private static SharedPreferences prefs;
    private static String appId = "";
    private static String appKey = "";
    private static String authSecret = "";
    private static String secret;

    public OtaSecurityManager() {
    }

    public OtaSecurityManager(Context context) {
        synchronized (OtaSecurityManager.class) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (loadedFor != app) {
                loadedFor = app;
                prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                appId = app.getString(R.string.callebex_app_id);
                appKey = app.getString(R.string.callebex_app_key);
                authSecret = app.getString(R.string.callebex_auth_secret);
                secret = prefs.getString(KEY_SECRET, null);
            }
        }
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAuthSecret() {
        return authSecret;
    }

    /** The session's secret; before a session is open the requests are signed with "". */
    public String getSecret() {
        return secret != null ? secret : "";
    }

    public synchronized void setSecret(String sessionSecret) {
        secret = sessionSecret;
        if (prefs != null) {
            prefs.edit().putString(KEY_SECRET, sessionSecret).apply();
        }
    }

    /** True while a session is open. */
    public boolean isReady() {
        return secret != null;
    }

    public long clampConnectTimeout(long seconds) {
        return Math.max(MIN_TIMEOUT_SECONDS, Math.min(MAX_TIMEOUT_SECONDS, seconds));
    }

    public long clampReadTimeout(long seconds) {
        return Math.max(MIN_TIMEOUT_SECONDS, Math.min(MAX_TIMEOUT_SECONDS, seconds));
    }
}
