/*
 * Supplies the AppConfig held by an AppModule: each get calls provideAppConfig and passes the
 * result through Wc.i_2.d.
 */
package com.solraria.kaas.library.internal.di.providers;

public final class AppConfigProvider implements Wc.e_2 {
  private final AppModule module;

  private AppConfigProvider(AppModule module) {
    this.module = module;
  }

  public static AppConfigProvider create(AppModule module) {
    return new AppConfigProvider(module);
  }

  @Override
  public final Object get() {
    return Wc.i_2.d(module.provideAppConfig());
  }
}
