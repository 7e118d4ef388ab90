/*
 * Assigns each dependency onto a package-visible field of the RepositoryFactory singleton, with
 * one static method per field. The factory's getters throw IllegalStateException while the
 * matching field is null, so these assignments are what make each repository reachable after init.
 */
package com.solraria.kaas.core.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.solraria.kaas.core.repository.data.ClientDeviceDataRepository;
import com.solraria.kaas.core.repository.net.RestApi;

public final class RepositoryFactoryMembersInjector implements MembersInjector {

    private Provider provider;

    @Override
    public final void injectMembers(Object instance) {
        RepositoryFactory repositoryFactory = (RepositoryFactory) instance;
        // Always throws a NullPointerException.
        throw null;
    }

    /**
     * Each setter overwrites its field without checks. Passing null makes the factory's
     * corresponding getter throw IllegalStateException again.
     */
    public static void injectClientDeviceRepository(RepositoryFactory repositoryFactory, ClientDeviceDataRepository clientDeviceRepository) {
        repositoryFactory.clientDeviceRepository = clientDeviceRepository;
    }

    public static void injectEcuCommandRepository(RepositoryFactory repositoryFactory, EcuCommandRepository ecuCommandRepository) {
        repositoryFactory.ecuCommandRepository = ecuCommandRepository;
    }

    public static void injectEcuMessageRepository(RepositoryFactory repositoryFactory, EcuMessageRepository ecuMessageRepository) {
        repositoryFactory.ecuMessageRepository = ecuMessageRepository;
    }

    public static void injectRestApi(RepositoryFactory repositoryFactory, RestApi restApi) {
        repositoryFactory.restApi = restApi;
    }

    public static void injectRtcSyncRepository(RepositoryFactory repositoryFactory, RtcSyncRepository rtcSyncRepository) {
        repositoryFactory.rtcSyncRepository = rtcSyncRepository;
    }

    public static void injectVirtualKeyRepository(RepositoryFactory repositoryFactory, VirtualKeyRepository virtualKeyRepository) {
        repositoryFactory.virtualKeyRepository = virtualKeyRepository;
    }
}
