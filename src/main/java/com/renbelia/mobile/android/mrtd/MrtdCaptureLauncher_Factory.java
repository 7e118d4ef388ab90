/*
 * Dagger factory for MrtdCaptureLauncher: create returns one shared factory kept in a lazily
 * loaded holder class, while get and newInstance build a new launcher on every call.
 */
package com.renbelia.mobile.android.mrtd;

import dagger.internal.Factory;

public final class MrtdCaptureLauncher_Factory implements Factory<MrtdCaptureLauncher> {
    @Override
    public MrtdCaptureLauncher get() {
        return newInstance();
    }

    public static MrtdCaptureLauncher_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MrtdCaptureLauncher newInstance() {
        return new MrtdCaptureLauncher();
    }

    private static final class InstanceHolder {
        private static final MrtdCaptureLauncher_Factory INSTANCE = new MrtdCaptureLauncher_Factory();
    }
}
