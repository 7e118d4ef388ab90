/*
 * Implements ComponentFactory by wrapping the six configuration arguments in a new
 * RepositoryModule and building a Dagger component from it.
 */
package com.solraria.kaas.core.repository.di.internal.component;

import android.content.Context;

import com.solraria.kaas.core.repository.CertificatePinner;
import com.solraria.kaas.core.repository.HttpLogLevel;
import com.solraria.kaas.core.repository.di.internal.module.RepositoryModule;

/**
 * Provides a {@link RepositoryComponent} built by Dagger
 */
public final class DefaultComponentFactory implements ComponentFactory {

    @Override
    public final RepositoryComponent createComponent(
            final Context context,
            final HttpLogLevel httpLogLevel,
            final int i,
            final Throwable[] throwableArray,
            final long timeOutValue,
            final CertificatePinner certificatePinner) {

            // Every call yields a separate component with its own cached graph; the arguments,
            // including i and throwableArray, are passed to the module unchanged and in the same
            // order.
            return new DaggerRepositoryComponent.Builder()
                    .repositoryModule(new RepositoryModule(context, httpLogLevel, i, throwableArray, timeOutValue, certificatePinner))
                    .build();
    }

}
