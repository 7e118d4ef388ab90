package com.solraria.kaas.core.repository.entity.mapper;

import Wc.e_2;

/**
 * get() returns a new mapper each time. The factory instance comes from the holder class below.
 */
public final class EcuCommandMapper_Factory implements e_2 {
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
