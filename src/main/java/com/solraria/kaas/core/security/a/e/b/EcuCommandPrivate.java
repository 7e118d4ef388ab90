/*
 * Supplies a getEncodedCommand by asking the stored module for one on each get() call and passing
 * it through i_2.d; the static method is the only way to create this factory.
 */
package com.solraria.kaas.core.security.a.e.b;

import com.solraria.kaas.core.security.e.d.getEncodedCommand;

import dq.e_2;
import dq.i_2;

/**
 * A factory which provides instances on request.
 */
public final class EcuCommandPrivate implements e_2<getEncodedCommand> {

    private final getSharedDeviceId module;

    private EcuCommandPrivate(getSharedDeviceId module) {
        this.module = module;
    }

    @Override
    public final getEncodedCommand get() {
        return i_2.d(module.setEncodedCommand());
    }

    public static EcuCommandPrivate EcuCommandPrivate(getSharedDeviceId module) {
        return new EcuCommandPrivate(module);
    }
}
