/*
 * Supplies MrtdController objects: get() and the static newInstance() each construct a new
 * controller with no dependencies, so no controller is cached.
 */
package com.renbelia.mobile.android.mrtd.data;

import dagger.internal.Factory;

import com.renbelia.mobile.android.mrtd.reader.MrtdController;

public final class MrtdControllerFactory_Factory implements Factory<MrtdController> {
    @Override
    public MrtdController get() {
        return newInstance();
    }

    public static MrtdControllerFactory_Factory create() {
        return MrtdControllerFactory_Factory.SingletonHolder.INSTANCE;
    }

    public static MrtdController newInstance() {
        return new MrtdController();
    }

    /**
     * The JVM initializes this holder on first use in create(), so the one shared factory is built
     * lazily and without explicit locking.
     */
    private static final class SingletonHolder {
        private static final MrtdControllerFactory_Factory INSTANCE = new MrtdControllerFactory_Factory();
    }
}
