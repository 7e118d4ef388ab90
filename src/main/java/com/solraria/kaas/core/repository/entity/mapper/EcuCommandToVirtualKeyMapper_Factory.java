/*
 * Dagger factory for EcuCommandToVirtualKeyMapper: each get call constructs a new mapper, and
 * create returns one factory instance that is initialized the first time InstanceHolder is used.
 */
package com.solraria.kaas.core.repository.entity.mapper;

import dagger.internal.Factory;

public final class EcuCommandToVirtualKeyMapper_Factory implements Factory {
    @Override
    public final Object get() {
        return new EcuCommandToVirtualKeyMapper();
    }

    static final class InstanceHolder {
        private static final EcuCommandToVirtualKeyMapper_Factory INSTANCE = new EcuCommandToVirtualKeyMapper_Factory();

        private InstanceHolder() {
        }
    }

    public static EcuCommandToVirtualKeyMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }
}
