/*
 * Creates a MetadataInterceptor from a DeviceMetadata.Factory fetched from the held provider.
 * get() resolves that dependency and passes it to newInstance, which a caller can also use
 * directly with a factory it already has. Every get() builds a new interceptor.
 */
package com.renbelia.mobile.android.remote.interceptor;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.remote.model.DeviceMetadata;

public final class MetadataInterceptor_Factory implements Factory {
    private final Provider factoryProvider;

    public MetadataInterceptor_Factory(Provider provider) {
        this.factoryProvider = provider;
    }

    public static MetadataInterceptor_Factory create(Provider provider) {
        return new MetadataInterceptor_Factory(provider);
    }

    public static MetadataInterceptor newInstance(DeviceMetadata.Factory factory) {
        return new MetadataInterceptor(factory);
    }

    @Override
    public MetadataInterceptor get() {
        return newInstance((DeviceMetadata.Factory) this.factoryProvider.get());
    }
}
