package com.renbelia.mobile.android.remote.interceptor;

import Ud.c_2;

import Wc.e_2;

import com.renbelia.mobile.android.remote.model.DeviceMetadata;

/**
 * Each get() builds a new MetadataInterceptor from the device metadata factory that the provider
 * returns at that call.
 */
public final class MetadataInterceptor_Factory implements e_2 {
    private final c_2 factoryProvider;

    public MetadataInterceptor_Factory(c_2 provider) {
        this.factoryProvider = provider;
    }

    public static MetadataInterceptor_Factory create(c_2 provider) {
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
