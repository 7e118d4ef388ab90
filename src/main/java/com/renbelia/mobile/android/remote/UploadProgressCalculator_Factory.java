/*
 * Supplies a new UploadProgressCalculator on every get(). The factory itself has no dependencies,
 * so create() hands out one shared instance kept in a holder class that is loaded on first use.
 */
package com.renbelia.mobile.android.remote;

import dagger.internal.Factory;
public final class UploadProgressCalculator_Factory implements Factory {

    private static final class InstanceHolder {
        private static final UploadProgressCalculator_Factory INSTANCE = new UploadProgressCalculator_Factory();
    }

    public static UploadProgressCalculator_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static UploadProgressCalculator newInstance() {
        return new UploadProgressCalculator();
    }

    @Override
    public UploadProgressCalculator get() {
        return newInstance();
    }
}
