/*
 * Keeps in SharedPreferences, under each key id, the ECU message version last marked for that key.
 */
package keys;

import android.content.Context;
import android.content.SharedPreferences;

import com.solraria.kaas.core.VirtualKeyPrivate;

import session.TimeSync;

/**
 * Remembers, per key, the ECU message version the vehicle was last brought up to.
 */
public class KnownKeyStore implements TimeSync, app.config.VirtualKeyRevoker {

    private final SharedPreferences preferences;

    public KnownKeyStore(Context context) {
        this.preferences = context.getSharedPreferences("kaas-known-keys", Context.MODE_PRIVATE);
    }

    @Override
    public boolean isKnown(VirtualKeyPrivate virtualKey) {
        // A missing entry reads as -1. For example, stored 3 with key version 4 is false until
        // markKnown stores 4.
        return preferences.getLong(virtualKey.getId(), -1L) == virtualKey.getEcuMessageVersion();
    }

    @Override
    public void markKnown(VirtualKeyPrivate virtualKey) {
        // apply saves asynchronously, but later reads in this process already see the new value.
        preferences.edit().putLong(virtualKey.getId(), virtualKey.getEcuMessageVersion()).apply();
    }

    @Override
    public void forget(String virtualKeyId) {
        // After removal, isKnown is false unless the key's version is -1.
        preferences.edit().remove(virtualKeyId).apply();
    }
}
