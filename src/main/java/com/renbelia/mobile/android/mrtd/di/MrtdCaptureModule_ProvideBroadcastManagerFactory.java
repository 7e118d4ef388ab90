/*
 * Obtains a LocalBroadcastManager from the capture module, passing it a Context taken from the
 * stored provider.
 */
package com.renbelia.mobile.android.mrtd.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import com.renbelia.mobile.android.mrtd.capture.MrtdCaptureModule;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
/**
 * Unscoped: each get() calls the module again. Whether callers share one LocalBroadcastManager is
 * decided by the module, not here.
 */
public final class MrtdCaptureModule_ProvideBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
    private final MrtdCaptureModule module;

    private final Provider<Context> contextProvider;

    public MrtdCaptureModule_ProvideBroadcastManagerFactory(MrtdCaptureModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public LocalBroadcastManager get() {
        // In MrtdComponent the context provider is cached, so each call passes the same
        // application context.
        return provideBroadcastManager(module, contextProvider.get());
    }

    public static MrtdCaptureModule_ProvideBroadcastManagerFactory create(MrtdCaptureModule module,
            Provider<Context> contextProvider) {
        return new MrtdCaptureModule_ProvideBroadcastManagerFactory(module, contextProvider);
    }

    public static LocalBroadcastManager provideBroadcastManager(MrtdCaptureModule instance,
            Context context) {
        // Rejects a null manager with a NullPointerException. MrtdComponent also calls this static
        // method directly when it builds an NfcTagProcessor, so the reader producer path and the
        // tag processor path both go through this same null check.
        return Preconditions.checkNotNullFromProvides(instance.provideBroadcastManager(context));
    }
}
