/*
 * Supplies the Application held by an AppModule as a Context: each get calls provideContext and
 * passes the result through Wc.i_2.d.
 */
package com.solraria.kaas.library.internal.di.providers;

public final class ContextProvider implements Wc.e_2 {
  private final AppModule module;

  private ContextProvider(AppModule module) {
    this.module = module;
  }

  public static ContextProvider create(AppModule module) {
    return new ContextProvider(module);
  }

  /**
   * @see AppModule#provideContext()
   */
  @Override
  public final Object get() {
    return Wc.i_2.d(module.provideContext());
  }
}
