/*
 * Dagger factory for VirtualKeyToEcuCommandMapper: get returns a newly constructed mapper each
 * time, and create always returns the same factory, built lazily through the nested holder class.
 */
package com.solraria.kaas.core.repository.entity.mapper;

import dagger.internal.Factory;

public final class VirtualKeyToEcuCommandMapper_Factory implements Factory {
    @Override
    public final Object get() {
        return new VirtualKeyToEcuCommandMapper();
    }

    static final class InstanceHolder {
        private static final VirtualKeyToEcuCommandMapper_Factory INSTANCE = new VirtualKeyToEcuCommandMapper_Factory();

        private InstanceHolder() {
        }
    }

    public static VirtualKeyToEcuCommandMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }
}
