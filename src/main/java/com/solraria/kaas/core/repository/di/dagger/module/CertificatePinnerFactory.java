package com.solraria.kaas.core.repository.di.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.solraria.kaas.core.repository.CertificatePinner;

/**
 * Supplies the certificate pinner given to RepositoryModule, reading it from the module on every
 * get.
 */
public final class CertificatePinnerFactory implements Factory {

    private final RepositoryModule module;

    private CertificatePinnerFactory(RepositoryModule module) {
        this.module = module;
    }

    public static CertificatePinnerFactory create(RepositoryModule module) {
        return new CertificatePinnerFactory(module);
    }

    @Override
    public final Object get() {
        return (CertificatePinner) Preconditions.checkNotNullFromProvides(module.provideCertificatePinner());
    }
}
