package com.solraria.kaas.library.internal.di.providers;

import com.solraria.kaas.core.repository.CertificatePinner;

/**
 * Supplies RepositoryFactory.Config with the pinner from the pinner provider added.
 */
public final class RepositoryConfigProvider implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider pinnerProvider;

  private RepositoryConfigProvider(AppModule module, javax.inject.Provider pinnerProvider) {
    this.module = module;
    this.pinnerProvider = pinnerProvider;
  }

  public static RepositoryConfigProvider create(AppModule module,
      javax.inject.Provider pinnerProvider) {
    return new RepositoryConfigProvider(module, pinnerProvider);
  }

  @Override
  public final Object get() {
    // Each call builds a new config around the pinner it fetches, and a wrong type throws
    // ClassCastException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRepositoryConfig((CertificatePinner) pinnerProvider.get()));
  }
}
