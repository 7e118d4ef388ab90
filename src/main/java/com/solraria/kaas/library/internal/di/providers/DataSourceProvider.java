package com.solraria.kaas.library.internal.di.providers;

import controller.DefaultDataObserver;

/**
 * Supplies the DataObserver, not a DataSource: the DefaultDataObserver yielded by the source
 * provider.
 */
public final class DataSourceProvider implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider sourceProvider;

  private DataSourceProvider(AppModule module, javax.inject.Provider sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static DataSourceProvider create(AppModule module,
      javax.inject.Provider sourceProvider) {
    return new DataSourceProvider(module, sourceProvider);
  }

  /**
   * @see AppModule#provideObserver(DefaultDataObserver)
   */
  @Override
  public final Object get() {
    // The same observer comes back, and the module only widens its type.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideObserver((DefaultDataObserver) sourceProvider.get()));
  }
}
