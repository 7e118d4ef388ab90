/*
 * Yields a new NfcTagProcessor on each get(), built from the LocalBroadcastManager that the stored
 * provider returns at that time.
 */
package com.renbelia.mobile.android.mrtd.domain;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.mrtd.domain.NfcTagProcessor;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
public final class NfcTagProcessor_Factory implements Factory {
    private final Provider tagProvider;

    public NfcTagProcessor_Factory(Provider tagProvider) {
        this.tagProvider = tagProvider;
    }

    public static NfcTagProcessor_Factory create(Provider tagProvider) {
        return new NfcTagProcessor_Factory(tagProvider);
    }

    /**
     * Static entry point for building a processor directly from a LocalBroadcastManager without a
     * provider.
     */
    public static NfcTagProcessor newInstance(LocalBroadcastManager tag) {
        return new NfcTagProcessor(tag);
    }

    @Override
    public NfcTagProcessor get() {
        return newInstance((LocalBroadcastManager) tagProvider.get());
    }
}
