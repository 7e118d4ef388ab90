/*
 * Supplies the RepositoryFactory.Config. Each get casts the object from pinnerProvider to
 * CertificatePinner, passes it to AppModule.provideRepositoryConfig and returns the result through
 * Wc.i_2.d.
 */
package com.solraria.kaas.library.internal.di.providers;

import com.solraria.kaas.core.repository.CertificatePinner;

public final class RepositoryConfigProvider implements Wc.e_2 {
  private final AppModule module;

  /**
   * Must yield a CertificatePinner, otherwise the cast in get throws ClassCastException.
   */
  private final Ud.c_2 pinnerProvider;

  private RepositoryConfigProvider(AppModule module, Ud.c_2 pinnerProvider) {
    this.module = module;
    this.pinnerProvider = pinnerProvider;
  }

  public static RepositoryConfigProvider create(AppModule module,
      Ud.c_2 pinnerProvider) {
    return new RepositoryConfigProvider(module, pinnerProvider);
  }

  @Override
  public final Object get() {
    return Wc.i_2.d(module.provideRepositoryConfig((CertificatePinner) pinnerProvider.get()));
  }
}
