package com.renbelia.mobile.android.yotidocs.common.file;

import Ud.c_2;

import Wc.e_2;

import android.content.Context;

public final class AssetToFileConverter_Factory implements e_2 {
    private final c_2 contextProvider;

    public AssetToFileConverter_Factory(c_2 provider) {
        this.contextProvider = provider;
    }

    /**
     * Not a singleton: each factory keeps the provider it was given.
     */
    public static AssetToFileConverter_Factory create(c_2 provider) {
        return new AssetToFileConverter_Factory(provider);
    }

    @Override
    public AssetToFileConverter get() {
        // Queries the provider on every call and builds a new converter; a non-Context result
        // fails the cast.
        return newInstance((Context) this.contextProvider.get());
    }

    public static AssetToFileConverter newInstance(Context context) {
        return new AssetToFileConverter(context);
    }
}
