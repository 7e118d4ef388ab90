package com.renbelia.mobile.android.remote;

import Ud.c_2;

import Wc.e_2;

import android.content.Context;

/**
 * The MimeTypeProvider comes from its own source rather than being built here, so the factory uses
 * whatever instance that source returns.
 */
public final class MultiPartBodyFactory_Factory implements e_2 {
    private final c_2 contextProvider;
    private final c_2 mimeTypeProviderProvider;

    public MultiPartBodyFactory_Factory(c_2 contextProvider,
                                        c_2 mimeTypeProviderProvider) {
        this.contextProvider = contextProvider;
        this.mimeTypeProviderProvider = mimeTypeProviderProvider;
    }

    public static MultiPartBodyFactory_Factory create(c_2 contextProvider,
                                                      c_2 mimeTypeProviderProvider) {
        return new MultiPartBodyFactory_Factory(contextProvider, mimeTypeProviderProvider);
    }

    public static MultiPartBodyFactory newInstance(Context context,
                                                   MimeTypeProvider mimeTypeProvider) {
        return new MultiPartBodyFactory(context, mimeTypeProvider);
    }

    @Override
    public MultiPartBodyFactory get() {
        // The Context is read before the mime type provider, so a failed cast on the first skips
        // the second.
        return newInstance((Context) contextProvider.get(), (MimeTypeProvider) mimeTypeProviderProvider.get());
    }
}
