package com.solraria.kaas.library.internal.di.providers;

import com.solraria.kaas.core.repository.RepositoryFactory;

/**
 * Supplies the RestApi exposed by the RepositoryFactory.
 */
public final class RestApiProvider implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider factoryProvider;

  private RestApiProvider(AppModule module, javax.inject.Provider factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  public static RestApiProvider create(AppModule module, javax.inject.Provider factoryProvider) {
    return new RestApiProvider(module, factoryProvider);
  }

  @Override
  public final Object get() {
    // A result from the factory provider that is not a RepositoryFactory throws ClassCastException
    // here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRestApi((RepositoryFactory) factoryProvider.get()));
  }
}
