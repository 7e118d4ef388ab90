package com.solraria.kaas.core.repository.net.b;

import dq.e_2;

/**
 * A factory which creates new {@link setSharedDeviceId} instances; a shared factory instance is available from {@link #setSharedDeviceId()}.
 *
 */
public final class EcuMessagePrivate implements e_2<setSharedDeviceId> {

    static final class Holder {

        private static final EcuMessagePrivate INSTANCE = new EcuMessagePrivate();

        private Holder() {
        }
    }

    /**
     * Holder is initialized only on the first call, and the JVM's class initialization makes
     * INSTANCE a single shared object.
     */
    public static EcuMessagePrivate setSharedDeviceId() {
        return Holder.INSTANCE;
    }

    /**
     * Unlike the factory itself, each call returns a new instance.
     */
    @Override
    public final setSharedDeviceId get() {
        return new setSharedDeviceId();
    }
}
