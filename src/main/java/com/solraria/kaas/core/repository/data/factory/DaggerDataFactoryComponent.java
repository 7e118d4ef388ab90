package com.solraria.kaas.core.repository.data.factory;

import com.solraria.kaas.core.repository.EcuCommandRepository;
import com.solraria.kaas.core.repository.RepositoryFactory;
import com.solraria.kaas.core.repository.data.ClientDeviceDataRepository;

/**
 * Hands out the repositories RepositoryFactory was given (asking for them makes sure they exist).
 */
public final class DaggerDataFactoryComponent {

    public EcuCommandRepository getEcuCommandRepository() {
        return RepositoryFactory.INSTANCE.getEcuCommandRepository();
    }

    public ClientDeviceDataRepository getClientDeviceRepository() {
        return RepositoryFactory.INSTANCE.getClientDeviceRepository();
    }
}
