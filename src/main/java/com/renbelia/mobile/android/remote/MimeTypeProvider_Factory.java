package com.renbelia.mobile.android.remote;

import Ud.c_2;

import Wc.e_2;

import android.content.Context;

/**
 * Each get() builds a separate MimeTypeProvider around the Context its single source returns.
 */
public final class MimeTypeProvider_Factory implements e_2 {
    private final c_2 contextProvider;

    public MimeTypeProvider_Factory(c_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MimeTypeProvider_Factory create(
            c_2 contextProvider) {
        return new MimeTypeProvider_Factory(contextProvider);
    }

    public static MimeTypeProvider newInstance(Context context) {
        return new MimeTypeProvider(context);
    }

    @Override
    public MimeTypeProvider get() {
        // A value that is not a Context throws ClassCastException here.
        return newInstance((Context) contextProvider.get());
    }
}
