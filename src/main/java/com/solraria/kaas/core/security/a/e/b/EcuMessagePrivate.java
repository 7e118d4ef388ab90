/*
 * Supplies a setEncodedCommand by calling the held module's EcuCommandPrivate method on each get()
 * call and passing the result through i_2.d; instances come only from the static method.
 */
package com.solraria.kaas.core.security.a.e.b;

import com.solraria.kaas.core.security.core.setEncodedCommand;

import dq.e_2;
import dq.i_2;

/**
 * A factory which provides instances on request.
 *
 */
public final class EcuMessagePrivate implements e_2<setEncodedCommand> {

    private final getSharedDeviceId module;

    private EcuMessagePrivate(getSharedDeviceId module) {
        this.module = module;
    }

    @Override
    public final setEncodedCommand get() {
        return i_2.d(module.EcuCommandPrivate());
    }

    public static EcuMessagePrivate setSharedDeviceId(getSharedDeviceId module) {

        return new EcuMessagePrivate(module);
    }
}
