/*
 * Supplies a SecurityFactory.Config. Each get calls AppModule.provideSecurityConfig, which builds
 * a new config with a 5 second TLS handshake timeout, and passes it through Wc.i_2.d.
 */
package com.solraria.kaas.library.internal.di.providers;

public final class SecurityConfigProvider implements Wc.e_2 {
  private final AppModule module;

  private SecurityConfigProvider(AppModule module) {
    this.module = module;
  }

  public static SecurityConfigProvider create(AppModule module) {
    return new SecurityConfigProvider(module);
  }

  @Override
  public final Object get() {
    return Wc.i_2.d(module.provideSecurityConfig());
  }
}
