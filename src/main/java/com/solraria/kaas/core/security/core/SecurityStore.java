package com.solraria.kaas.core.security.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The REST client's record of its session: the middleware base URL and the credentials it signs
 * with. clearSession forgets the credentials when the middleware refuses them.
 */
public final class SecurityStore {

    private static final String FILE = "kaas-security-store";

    private SecurityStore() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void setBaseUrl(Context context, String baseUrl) {
        preferences(context).edit().putString("baseUrl", baseUrl).apply();
    }

    public static void setAuthenticated(Context context, Boolean authenticated) {
        preferences(context).edit().putBoolean("authenticated", authenticated).apply();
    }

    public static void setUsername(Context context, String username) {
        preferences(context).edit().putString("username", username).apply();
    }

    public static void setPassword(Context context, String password) {
        preferences(context).edit().putString("password", password).apply();
    }

    public static void clearSession(Context context) {
        preferences(context).edit().putBoolean("authenticated", false).remove("username").remove("password").apply();
    }
}
