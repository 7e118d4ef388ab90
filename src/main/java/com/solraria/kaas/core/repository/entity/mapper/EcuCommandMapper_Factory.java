/*
 * Dagger factory for EcuCommandMapper: get builds a new mapper on every call, while create hands
 * out one shared factory held in a lazily loaded holder class.
 */
package com.solraria.kaas.core.repository.entity.mapper;

import dagger.internal.Factory;

public final class EcuCommandMapper_Factory implements Factory {
    @Override
    public final Object get() {
        return new EcuCommandMapper();
    }

    static final class InstanceHolder {
        private static final EcuCommandMapper_Factory INSTANCE = new EcuCommandMapper_Factory();

        private InstanceHolder() {
        }
    }

    public static EcuCommandMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }
}
