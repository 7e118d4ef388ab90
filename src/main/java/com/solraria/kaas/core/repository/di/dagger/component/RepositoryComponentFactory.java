package com.solraria.kaas.core.repository.di.dagger.component;

import android.content.Context;

import com.solraria.kaas.core.repository.CertificatePinner;
import com.solraria.kaas.core.repository.HttpLogLevel;

/**
 * Builds the repository component over RepositoryModule. The module's implementations (the data
 * repositories, their stores, the Room cache and the REST client) are not in the build yet, so
 * building the component fails with that reason and RepositoryFactory stays uninitialised.
 */
public final class RepositoryComponentFactory {

    public RepositoryComponent create(Context context, HttpLogLevel httpLogLevel, int retryNumber,
                                      Throwable[] throwables, long timeout, CertificatePinner certificatePinner) {
        throw new IllegalStateException("The keyless repository layer (core.repository.data, cache, net) is not built yet");
    }
}
