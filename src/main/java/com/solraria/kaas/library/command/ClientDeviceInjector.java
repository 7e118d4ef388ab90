/*
 * Writes a ClientDeviceRepository straight into the clientDeviceRepository field of an
 * UpdateClientDeviceOperation through a static method, so that field must be reachable from this
 * package.
 */
package com.solraria.kaas.library.command;

import dagger.MembersInjector;

import com.solraria.kaas.core.repository.ClientDeviceRepository;

/**
 * Client Device Injector.
 */
public abstract class ClientDeviceInjector implements MembersInjector {

    public static void setClientDeviceRepository(UpdateClientDeviceOperation instance,
        ClientDeviceRepository clientDeviceRepository) {
        instance.clientDeviceRepository = clientDeviceRepository;
    }

}
