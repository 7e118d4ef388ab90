/*
 * Supplies MrtdChipMapper objects, which need no dependencies: create returns one shared factory
 * held in InstanceHolder, while each get() still builds a new mapper through newInstance.
 */
package com.renbelia.mobile.android.documentcapture.id.data;

import dagger.internal.Factory;
import com.renbelia.mobile.android.documentcapture.id.mapper.MrtdChipMapper;

public final class NfcEntityToDataMapper_Factory implements Factory<MrtdChipMapper> {

    @Override
    public MrtdChipMapper get() {
        return newInstance();
    }

    public static NfcEntityToDataMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MrtdChipMapper newInstance() {
        return new MrtdChipMapper();
    }

    /**
     * The JVM initializes this holder only when create first reads INSTANCE, and it does so once,
     * so every create call returns the same factory.
     */
    private static final class InstanceHolder {

        private static final NfcEntityToDataMapper_Factory INSTANCE = new NfcEntityToDataMapper_Factory();
    }
}
