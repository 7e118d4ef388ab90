package com.solraria.kaas.library.internal.di.providers;

import com.solraria.kaas.core.repository.RepositoryFactory;

/**
 * Supplies AppModule's VirtualKeyRepository, taken from the RepositoryFactory.
 */
public final class VirtualKeyRepositoryProvider implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider factoryProvider;

  private VirtualKeyRepositoryProvider(AppModule module, javax.inject.Provider factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  public static VirtualKeyRepositoryProvider create(AppModule module,
      javax.inject.Provider factoryProvider) {
    return new VirtualKeyRepositoryProvider(module, factoryProvider);
  }

  @Override
  public final Object get() {
    // The factory provider must yield a RepositoryFactory, or the cast throws ClassCastException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideVirtualKeyRepository((RepositoryFactory) factoryProvider.get()));
  }
}
