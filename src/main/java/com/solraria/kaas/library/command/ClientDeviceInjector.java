package com.solraria.kaas.library.command;

import Lc.b_2;

import com.solraria.kaas.core.repository.ClientDeviceRepository;

/**
 * Client Device Injector.
 */
public abstract class ClientDeviceInjector implements b_2 {

    /**
     * Sets the field directly; a null instance throws NullPointerException.
     */
    public static void setClientDeviceRepository(UpdateClientDeviceOperation instance,
        ClientDeviceRepository clientDeviceRepository) {
        instance.clientDeviceRepository = clientDeviceRepository;
    }

}
