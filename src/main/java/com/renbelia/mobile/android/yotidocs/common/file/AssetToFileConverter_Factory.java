/*
 * Builds AssetToFileConverter objects for dependency injection from a Context that a Provider
 * supplies. create() wraps the provider in a new factory, and get() resolves the provider and
 * passes the result to newInstance().
 */
package com.renbelia.mobile.android.yotidocs.common.file;

import javax.inject.Provider;
import dagger.internal.Factory;
import android.content.Context;

public final class AssetToFileConverter_Factory implements Factory {
    private final Provider contextProvider;

    public AssetToFileConverter_Factory(Provider provider) {
        this.contextProvider = provider;
    }

    public static AssetToFileConverter_Factory create(Provider provider) {
        return new AssetToFileConverter_Factory(provider);
    }

    @Override
    public AssetToFileConverter get() {
        // The Context is fetched again on every get(), so each call returns a new converter. The
        // cast throws ClassCastException if the provider yields something that is not a Context.
        return newInstance((Context) this.contextProvider.get());
    }

    public static AssetToFileConverter newInstance(Context context) {
        return new AssetToFileConverter(context);
    }
}
