/*
 * Supplies NfcEventMapper objects, building a new mapper with no arguments on each get() or
 * newInstance() call.
 */
package com.renbelia.mobile.android.mrtd.data;

import dagger.internal.Factory;

import com.renbelia.mobile.android.mrtd.reader.NfcEventMapper;

public final class NfcEventMapper_Factory implements Factory<NfcEventMapper> {
    @Override
    public NfcEventMapper get() {
        return newInstance();
    }

    public static NfcEventMapper_Factory create() {
        return NfcEventMapper_Factory.SingletonHolder.INSTANCE;
    }

    public static NfcEventMapper newInstance() {
        return new NfcEventMapper();
    }

    /**
     * Holds the one factory shared by every create() caller; the JVM builds it on first access.
     */
    private static final class SingletonHolder {
        private static final NfcEventMapper_Factory INSTANCE = new NfcEventMapper_Factory();
    }
}
