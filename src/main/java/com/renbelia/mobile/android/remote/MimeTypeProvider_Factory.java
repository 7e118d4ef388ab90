/*
 * Builds a new MimeTypeProvider on each get(), passing it the Context that the stored provider
 * returns at that moment.
 */
package com.renbelia.mobile.android.remote;

import javax.inject.Provider;
import dagger.internal.Factory;
import android.content.Context;

public final class MimeTypeProvider_Factory implements Factory {
    private final Provider contextProvider;

    public MimeTypeProvider_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MimeTypeProvider_Factory create(
            Provider contextProvider) {
        return new MimeTypeProvider_Factory(contextProvider);
    }

    /**
     * Lets callers that already hold a Context build the provider without going through Dagger.
     */
    public static MimeTypeProvider newInstance(Context context) {
        return new MimeTypeProvider(context);
    }

    @Override
    public MimeTypeProvider get() {
        return newInstance((Context) contextProvider.get());
    }
}
