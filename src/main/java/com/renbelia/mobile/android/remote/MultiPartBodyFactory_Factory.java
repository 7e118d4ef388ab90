/*
 * Creates MultiPartBodyFactory instances from a Context and a MimeTypeProvider, each supplied by a
 * provider kept since construction. get() asks the Context provider first, then the
 * MimeTypeProvider provider, and builds a new MultiPartBodyFactory from the two each time.
 */
package com.renbelia.mobile.android.remote;

import javax.inject.Provider;
import dagger.internal.Factory;
import android.content.Context;

public final class MultiPartBodyFactory_Factory implements Factory {
    private final Provider contextProvider;
    /**
     * Supplies the MimeTypeProvider passed as the second constructor argument; get() casts its
     * value to that type.
     */
    private final Provider mimeTypeProviderProvider;

    public MultiPartBodyFactory_Factory(Provider contextProvider,
                                        Provider mimeTypeProviderProvider) {
        this.contextProvider = contextProvider;
        this.mimeTypeProviderProvider = mimeTypeProviderProvider;
    }

    public static MultiPartBodyFactory_Factory create(Provider contextProvider,
                                                      Provider mimeTypeProviderProvider) {
        return new MultiPartBodyFactory_Factory(contextProvider, mimeTypeProviderProvider);
    }

    public static MultiPartBodyFactory newInstance(Context context,
                                                   MimeTypeProvider mimeTypeProvider) {
        return new MultiPartBodyFactory(context, mimeTypeProvider);
    }

    @Override
    public MultiPartBodyFactory get() {
        return newInstance((Context) contextProvider.get(), (MimeTypeProvider) mimeTypeProviderProvider.get());
    }
}
