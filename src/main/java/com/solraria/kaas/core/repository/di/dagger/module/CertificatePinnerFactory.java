/*
 * Hands out the CertificatePinner stored in RepositoryModule; each get reads the module field
 * anew, so every call returns that same pinner object.
 */
package com.solraria.kaas.core.repository.di.dagger.module;

import Wc.e_2;
import Wc.i_2;

import com.solraria.kaas.core.repository.CertificatePinner;

public final class CertificatePinnerFactory implements e_2 {

    private final RepositoryModule module;

    private CertificatePinnerFactory(RepositoryModule module) {
        this.module = module;
    }

    public static CertificatePinnerFactory create(RepositoryModule module) {
        return new CertificatePinnerFactory(module);
    }

    @Override
    public final Object get() {
        return (CertificatePinner) i_2.d(module.provideCertificatePinner());
    }
}
