/*
 * Supplies the StateStore that AppModule.provideSettings gets for the Application, passed through
 * Wc.i_2.d on each get.
 */
package com.solraria.kaas.library.internal.di.providers;

public final class SettingsProvider implements Wc.e_2 {
  private final AppModule module;

  private SettingsProvider(AppModule module) {
    this.module = module;
  }

  public static SettingsProvider create(AppModule module) {
    return new SettingsProvider(module);
  }

  @Override
  public final Object get() {
    return Wc.i_2.d(module.provideSettings());
  }
}
