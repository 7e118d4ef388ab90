/*
 * Exposes the module method providesDocumentSchemeValidityCheckDataSource as a Factory for
 * DocumentSchemeValidityChecksDataSource. Its only input is a
 * DocumentSchemeValidityChecksRemoteDataSource drawn from a Provider. The module decides which
 * DocumentSchemeValidityChecksDataSource to return for that input. Callers therefore depend on
 * DocumentSchemeValidityChecksDataSource rather than on the remote class.
 */
package com.renbelia.mobile.android.yotisdkcore.validity_checks.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.yotisdkcore.di.DocumentSchemeValidityChecksModule;
import com.renbelia.mobile.android.yotisdkcore.validity_checks.data.DocumentSchemeValidityChecksDataSource;
import com.renbelia.mobile.android.yotisdkcore.validity_checks.data.remote.DocumentSchemeValidityChecksRemoteDataSource;

public final class DocumentSchemeValidityChecksModule_ProvidesDocumentSchemeValidityCheckDataSourceFactory
        implements Factory<DocumentSchemeValidityChecksDataSource> {
    private final DocumentSchemeValidityChecksModule module;
    /**
     * This provider is read each time get() runs, so the remote data source handed to the module
     * can differ per call, depending on what the provider returns.
     */
    private final Provider<DocumentSchemeValidityChecksRemoteDataSource> remoteDataSourceProvider;

    public DocumentSchemeValidityChecksModule_ProvidesDocumentSchemeValidityCheckDataSourceFactory(
            DocumentSchemeValidityChecksModule module, Provider<DocumentSchemeValidityChecksRemoteDataSource> remoteDataSourceProvider) {
        this.module = module;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    public static DocumentSchemeValidityChecksModule_ProvidesDocumentSchemeValidityCheckDataSourceFactory create(
            DocumentSchemeValidityChecksModule module, Provider<DocumentSchemeValidityChecksRemoteDataSource> remoteDataSourceProvider) {
        return new DocumentSchemeValidityChecksModule_ProvidesDocumentSchemeValidityCheckDataSourceFactory(
                module, remoteDataSourceProvider);
    }

    public static DocumentSchemeValidityChecksDataSource providesDocumentSchemeValidityCheckDataSource(
            DocumentSchemeValidityChecksModule module, DocumentSchemeValidityChecksRemoteDataSource remoteDataSource) {
        // A null return from the module throws NullPointerException here instead of being passed
        // on to whoever injects the data source.
        return Preconditions.checkNotNullFromProvides(module.providesDocumentSchemeValidityCheckDataSource(remoteDataSource));
    }

    @Override
    public DocumentSchemeValidityChecksDataSource get() {
        return providesDocumentSchemeValidityCheckDataSource(module, remoteDataSourceProvider.get());
    }
}
