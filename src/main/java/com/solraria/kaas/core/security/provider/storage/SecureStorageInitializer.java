/*
 * Clears the key storage once, while the flag kept in the separate SecurityPreferences file is
 * unset, and then sets that flag.
 */
package com.solraria.kaas.core.security.provider.storage;

import android.content.Context;

import com.solraria.kaas.core.security.core.SecurityPreferences;

/**
 * Starts the secure storage clean the first time, and after a reset.
 */
public class SecureStorageInitializer {

    private final Context context;
    private final SecureStorage secureStorage;

    public SecureStorageInitializer(Context context, SecureStorage secureStorage) {
        this.context = context;
        this.secureStorage = secureStorage;
    }

    public void initialize() {
        // The storage is cleared before the flag is saved. If the process stops in between, the
        // next call clears the storage again.
        if (!SecurityPreferences.isInitialized(context)) {
            secureStorage.clear();
            SecurityPreferences.saveInitialized(context, Boolean.TRUE);
        }
    }
}
