package com.solraria.kaas.core.repository.di.dagger.component;

import com.solraria.kaas.core.repository.RepositoryFactory;

/**
 * The repository layer's object graph (RepositoryModule): hands RepositoryFactory its REST client
 * and repositories.
 */
public interface RepositoryComponent {

    void inject(RepositoryFactory repositoryFactory);
}
