/*
 * Supplies the CertificatePinner from AppModule.provideCertificatePinner, which builds a new
 * pinner with two pinned keys on each get and passes it through Wc.i_2.d.
 */
package com.solraria.kaas.library.internal.di.providers;

public final class CertificatePinnerProvider implements Wc.e_2 {
  private final AppModule module;

  private CertificatePinnerProvider(AppModule module) {
    this.module = module;
  }

  public static CertificatePinnerProvider create(AppModule module) {
    return new CertificatePinnerProvider(module);
  }

  @Override
  public final Object get() {
    return Wc.i_2.d(module.provideCertificatePinner());
  }
}
