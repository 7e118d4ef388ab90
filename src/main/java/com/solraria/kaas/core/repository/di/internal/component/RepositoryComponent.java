package com.solraria.kaas.core.repository.di.internal.component;

import com.solraria.kaas.core.repository.RepositoryFactory;
import com.solraria.kaas.core.repository.data.command.EcuCommandHolder;

import javax.inject.Singleton;

/**
 * Hub for the objects that can be injected by the dependency injection configuration
 */
@Singleton
public interface RepositoryComponent {

    /**
     * Fills the holder's injected members from this component's graph.
     */
    void inject(EcuCommandHolder ecuCommandHolder);

    /**
     * Sets the factory's repositories and RestApi from this component.
     */
    void inject(RepositoryFactory repositoryFactory);

}
