/*
 * Supplies the RepositoryFactory. Each get casts the object from configProvider to
 * RepositoryFactory.Config and calls AppModule.provideRepositoryFactory, which runs init on the
 * shared instance before the result goes through Wc.i_2.d.
 */
package com.solraria.kaas.library.internal.di.providers;

import com.solraria.kaas.core.repository.RepositoryFactory;

public final class RepositoryFactoryProvider implements Wc.e_2 {
  private final AppModule module;

  /**
   * Must yield a RepositoryFactory.Config, or the cast in get throws ClassCastException.
   */
  private final Ud.c_2 configProvider;

  private RepositoryFactoryProvider(AppModule module, Ud.c_2 configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static RepositoryFactoryProvider create(AppModule module,
      Ud.c_2 configProvider) {
    return new RepositoryFactoryProvider(module, configProvider);
  }

  @Override
  public final Object get() {
    return Wc.i_2.d(module.provideRepositoryFactory((RepositoryFactory.Config) configProvider.get()));
  }
}
