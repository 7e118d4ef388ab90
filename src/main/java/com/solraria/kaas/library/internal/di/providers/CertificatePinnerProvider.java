package com.solraria.kaas.library.internal.di.providers;

/**
 * Supplies the CertificatePinner whose pins are defined in AppModule.provideCertificatePinner.
 */
public final class CertificatePinnerProvider implements dagger.internal.Factory {
  private final AppModule module;

  private CertificatePinnerProvider(AppModule module) {
    this.module = module;
  }

  public static CertificatePinnerProvider create(AppModule module) {
    return new CertificatePinnerProvider(module);
  }

  @Override
  public final Object get() {
    // Each call builds a new pinner.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCertificatePinner());
  }
}
