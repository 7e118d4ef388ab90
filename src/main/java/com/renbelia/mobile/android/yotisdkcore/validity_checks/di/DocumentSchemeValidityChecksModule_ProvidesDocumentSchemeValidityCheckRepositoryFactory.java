/*
 * Wraps the module method providesDocumentSchemeValidityCheckRepository as a Factory for
 * DocumentSchemeAssessments. get() obtains a DocumentSchemeValidityChecksRepository from the
 * stored provider and passes it to the module. The module returns the DocumentSchemeAssessments
 * that consumers receive, so consumers see only DocumentSchemeAssessments and never the repository
 * class.
 */
package com.renbelia.mobile.android.yotisdkcore.validity_checks.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.yotisdkcore.di.DocumentSchemeValidityChecksModule;
import com.renbelia.mobile.android.yotisdkcore.m.DocumentSchemeAssessments;
import com.renbelia.mobile.android.yotisdkcore.validity_checks.data.DocumentSchemeValidityChecksRepository;

public final class DocumentSchemeValidityChecksModule_ProvidesDocumentSchemeValidityCheckRepositoryFactory
        implements Factory<DocumentSchemeAssessments> {

    private final DocumentSchemeValidityChecksModule module;

    /**
     * Supplies the DocumentSchemeValidityChecksRepository given to the module, and is queried
     * afresh on every get().
     */
    private final Provider<DocumentSchemeValidityChecksRepository> dataSourceProvider;

    public DocumentSchemeValidityChecksModule_ProvidesDocumentSchemeValidityCheckRepositoryFactory(
            DocumentSchemeValidityChecksModule module,
            Provider<DocumentSchemeValidityChecksRepository> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static DocumentSchemeValidityChecksModule_ProvidesDocumentSchemeValidityCheckRepositoryFactory create(
            DocumentSchemeValidityChecksModule module,
            Provider<DocumentSchemeValidityChecksRepository> dataSourceProvider) {
        return new DocumentSchemeValidityChecksModule_ProvidesDocumentSchemeValidityCheckRepositoryFactory(
                module, dataSourceProvider);
    }

    public static DocumentSchemeAssessments providesDocumentSchemeValidityCheckRepository(DocumentSchemeValidityChecksModule module,
                                                                                          DocumentSchemeValidityChecksRepository dataSource) {
        // A null from the module becomes a NullPointerException at this point, so get() either
        // returns a non-null DocumentSchemeAssessments or throws.
        return Preconditions.checkNotNullFromProvides(module.providesDocumentSchemeValidityCheckRepository(dataSource));
    }

    @Override
    public DocumentSchemeAssessments get() {
        // The module reference is fixed at construction, so only the repository argument can vary
        // between calls.
        return providesDocumentSchemeValidityCheckRepository(module, dataSourceProvider.get());
    }
}
