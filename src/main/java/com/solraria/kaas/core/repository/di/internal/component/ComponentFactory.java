package com.solraria.kaas.core.repository.di.internal.component;

import android.content.Context;

import com.solraria.kaas.core.repository.CertificatePinner;
import com.solraria.kaas.core.repository.HttpLogLevel;

/**
 * Allows building a {@link RepositoryComponent} with a given repository configuration
 */
public interface ComponentFactory {

    /**
     * Returns a component whose graph is built from exactly these arguments. They are handed to
     * the module as given, with no defaulting here.
     */
    RepositoryComponent createComponent(Context context, HttpLogLevel httpLogLevel, int i, Throwable[] throwables, long timeOutValue, CertificatePinner certificatePinner);

}
