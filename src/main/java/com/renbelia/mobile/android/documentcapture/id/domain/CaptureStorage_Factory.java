/*
 * Builds CaptureStorage objects through the Dagger Factory interface. The constructor keeps two
 * providers, and each get call fetches a Context and a CoroutineContext from them and passes both
 * to newInstance, which calls the CaptureStorage constructor. The static create and newInstance
 * let callers build the factory or the object directly.
 */
package com.renbelia.mobile.android.documentcapture.id.domain;

import javax.inject.Provider;
import dagger.internal.Factory;
import android.content.Context;

import kotlin.coroutines.CoroutineContext;

public final class CaptureStorage_Factory implements Factory {
    private final Provider contextProvider;
    private final Provider coroutineContextProvider;

    public CaptureStorage_Factory(Provider provider, Provider provider2) {
        this.contextProvider = provider;
        this.coroutineContextProvider = provider2;
    }

    public static CaptureStorage_Factory create(Provider provider, Provider provider2) {
        return new CaptureStorage_Factory(provider, provider2);
    }

    public static CaptureStorage newInstance(Context context, CoroutineContext coroutineContext) {
        return new CaptureStorage(context, coroutineContext);
    }

    @Override
    public CaptureStorage get() {
        // Both providers are queried on every call, so each get returns a new CaptureStorage. The
        // casts throw ClassCastException if a provider yields another type.
        return newInstance((Context) this.contextProvider.get(), (CoroutineContext) this.coroutineContextProvider.get());
    }
}
