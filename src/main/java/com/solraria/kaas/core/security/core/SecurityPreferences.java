/*
 * Keeps the security layer's flags in the private preferences file "kaas-security", one key per
 * flag. Each save uses apply, so the value is visible to readers in this process at once and is
 * written to disk later.
 */
package com.solraria.kaas.core.security.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The security layer's persisted flags: whether its storage is set up, and the last TLS, DESFire
 * and vault authorisations.
 */
public final class SecurityPreferences {

    private static final String FILE = "kaas-security";

    private SecurityPreferences() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * The flag is stored as a primitive boolean, so a null argument fails when it is unboxed.
     */
    public static void saveInitialized(Context context, Boolean initialized) {
        preferences(context).edit().putBoolean("initialized", initialized).apply();
    }

    public static boolean isInitialized(Context context) {
        // Reads false until saveInitialized has stored a value. SecureStorageInitializer relies on
        // this to clear the storage on first start.
        return preferences(context).getBoolean("initialized", false);
    }

    public static void saveTlsAuthorization(Context context, String value) {
        preferences(context).edit().putString("tls", value).apply();
    }

    public static void saveDesfireAuthorization(Context context, String value) {
        preferences(context).edit().putString("desfire", value).apply();
    }

    public static void saveVaultAuthorization(Context context, String value) {
        preferences(context).edit().putString("vault", value).apply();
    }
}
