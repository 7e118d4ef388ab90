/*
 * Holds string values by alias in the private preferences file "kaas-secure-storage".
 * KeyMaterialManager stores its Base64 keys here.
 */
package com.solraria.kaas.core.security.provider.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where the security layer keeps its key pairs.
 */
public class SecureStorage {

    private final SharedPreferences preferences;

    public SecureStorage(Context context) {
        this.preferences = context.getSharedPreferences("kaas-secure-storage", Context.MODE_PRIVATE);
    }

    public void put(String alias, String value) {
        // commit writes to disk before returning, unlike apply, so a generated key is stored by
        // the time put returns.
        preferences.edit().putString(alias, value).commit();
    }

    public String get(String alias) {
        // Returns null for an alias never stored. KeyMaterialManager takes that as meaning the key
        // pair does not exist yet.
        return preferences.getString(alias, null);
    }

    public void clear() {
        preferences.edit().clear().commit();
    }
}
