/*
 * Supplies the SecurityController. Each get casts the object from configProvider to
 * SecurityFactory.Config, passes it to AppModule.provideSecurityController and hands the result
 * through Wc.i_2.d.
 */
package com.solraria.kaas.library.internal.di.providers;

import com.solraria.kaas.core.security.SecurityFactory;

public final class SecurityControllerProvider implements Wc.e_2 {
  private final AppModule module;

  /**
   * Must yield a SecurityFactory.Config, or the cast throws ClassCastException.
   */
  private final Ud.c_2 configProvider;

  private SecurityControllerProvider(AppModule module, Ud.c_2 configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static SecurityControllerProvider create(AppModule module,
      Ud.c_2 configProvider) {
    return new SecurityControllerProvider(module, configProvider);
  }

  @Override
  public final Object get() {
    return Wc.i_2.d(module.provideSecurityController((SecurityFactory.Config) configProvider.get()));
  }
}
