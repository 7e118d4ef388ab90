/*
 * Supplies MrtdReader objects, constructing a new reader with no arguments on every get() or
 * newInstance() call.
 */
package com.renbelia.mobile.android.mrtd.data;

import dagger.internal.Factory;

import com.renbelia.mobile.android.mrtd.reader.MrtdReader;

public final class MrtdReaderFactory_Factory implements Factory<MrtdReader> {
    @Override
    public MrtdReader get() {
        return newInstance();
    }

    public static MrtdReaderFactory_Factory create() {
        return MrtdReaderFactory_Factory.SingletonHolder.INSTANCE;
    }

    public static MrtdReader newInstance() {
        return new MrtdReader();
    }

    /**
     * The JVM initializes this holder on the first create() call, so all callers share one factory
     * without explicit locking.
     */
    private static final class SingletonHolder {
        private static final MrtdReaderFactory_Factory INSTANCE = new MrtdReaderFactory_Factory();
    }
}
