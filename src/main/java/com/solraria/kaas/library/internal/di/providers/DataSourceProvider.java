/*
 * Supplies a DataObserver. Each get casts the object from sourceProvider to DefaultDataObserver,
 * passes it to AppModule.provideObserver and hands the result through Wc.i_2.d.
 */
package com.solraria.kaas.library.internal.di.providers;

import controller.DefaultDataObserver;

public final class DataSourceProvider implements Wc.e_2 {
  private final AppModule module;

  /**
   * Must yield a DefaultDataObserver, otherwise the cast in get throws ClassCastException.
   */
  private final Ud.c_2 sourceProvider;

  private DataSourceProvider(AppModule module, Ud.c_2 sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static DataSourceProvider create(AppModule module,
      Ud.c_2 sourceProvider) {
    return new DataSourceProvider(module, sourceProvider);
  }

  /**
   * @see AppModule#provideObserver(DefaultDataObserver)
   */
  @Override
  public final Object get() {
    return Wc.i_2.d(module.provideObserver((DefaultDataObserver) sourceProvider.get()));
  }
}
