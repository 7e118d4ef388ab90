/*
 * Holds one process-wide RepositoryComponent in a static field that stays null until initialize
 * builds it through RepositoryComponentFactory.create from the given context, HTTP log level,
 * retry count, throwables, timeout and certificate pinner, so initialize has to run before
 * getComponent is used.
 */
package com.solraria.kaas.core.repository.di.dagger;

import android.content.Context;

import com.solraria.kaas.core.repository.CertificatePinner;
import com.solraria.kaas.core.repository.HttpLogLevel;
import com.solraria.kaas.core.repository.di.dagger.component.RepositoryComponent;
import com.solraria.kaas.core.repository.di.dagger.component.RepositoryComponentFactory;

public final class RepositoryComponentHolder {

    private static RepositoryComponent component = null;

    static {
        // A factory is created once when this class is loaded; the instance is not kept.
        new RepositoryComponentFactory();
    }

    /**
     * Returns null before the first initialize call, and after each later call returns the
     * component that call built.
     */
    public static RepositoryComponent getComponent() {
        return component;
    }

    public static void initialize(
            Context context,
            HttpLogLevel httpLogLevel,
            int retryNumber,
            Throwable[] throwables,
            long timeout,
            CertificatePinner certificatePinner
    ) {

        component = new RepositoryComponentFactory().create(context,
                httpLogLevel,
                retryNumber,
                throwables,
                timeout,
                certificatePinner);
    }
}
