package com.solraria.kaas.library.internal.di.providers;

import com.solraria.kaas.core.repository.RepositoryFactory;

/**
 * Supplies AppModule's EcuCommandRepository, taken from the RepositoryFactory.
 */
public final class EcuCommandRepositoryProvider implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider factoryProvider;

  private EcuCommandRepositoryProvider(AppModule module, javax.inject.Provider factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  public static EcuCommandRepositoryProvider create(AppModule module,
      javax.inject.Provider factoryProvider) {
    return new EcuCommandRepositoryProvider(module, factoryProvider);
  }

  @Override
  public final Object get() {
    // The factory provider is queried on every call, and a result of another type throws
    // ClassCastException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEcuCommandRepository((RepositoryFactory) factoryProvider.get()));
  }
}
