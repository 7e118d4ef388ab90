package com.solraria.kaas.library.internal.di.providers;

import com.solraria.kaas.core.repository.RepositoryFactory;

/**
 * Supplies AppModule's RtcSyncRepository, taken from the RepositoryFactory.
 */
public final class RtcSyncRepositoryProvider implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider factoryProvider;

  private RtcSyncRepositoryProvider(AppModule module, javax.inject.Provider factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  public static RtcSyncRepositoryProvider create(AppModule module,
      javax.inject.Provider factoryProvider) {
    return new RtcSyncRepositoryProvider(module, factoryProvider);
  }

  @Override
  public final Object get() {
    // The factory provider must yield a RepositoryFactory, or the cast throws ClassCastException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRtcSyncRepository((RepositoryFactory) factoryProvider.get()));
  }
}
