/*
 * Assembles an UploadDocumentUseCase from a document repository and a
 * ResourceConfigurationRepository of DocumentResourceConfigEntity. Both providers are stored at
 * construction and resolved only inside get(), which passes the results to newInstance.
 * newInstance calls the constructor directly, so code holding both repositories can skip the
 * providers.
 */
package com.renbelia.mobile.android.documentcapture.domain;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.renbelia.mobile.android.documentcapture.domain.model.IDocumentEntity;
import com.renbelia.mobile.android.yotisdkcore.core.data.ResourceConfigurationRepository;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity;

public final class UploadDocumentUseCase_Factory implements Factory<UploadDocumentUseCase> {

    private final Provider<IDocumentRepository<IDocumentEntity>> repositoryProvider;

    /**
     * Supplies the resource configuration repository typed for document resources; resolved after
     * the document repository in each get().
     */
    private final Provider<ResourceConfigurationRepository<DocumentResourceConfigEntity>> resourceConfigurationRepositoryProvider;

    public UploadDocumentUseCase_Factory(
            Provider<IDocumentRepository<IDocumentEntity>> repositoryProvider,
            Provider<ResourceConfigurationRepository<DocumentResourceConfigEntity>>
                    resourceConfigurationRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.resourceConfigurationRepositoryProvider = resourceConfigurationRepositoryProvider;
    }

    public static UploadDocumentUseCase_Factory create(
            Provider<IDocumentRepository<IDocumentEntity>> repositoryProvider,
            Provider<ResourceConfigurationRepository<DocumentResourceConfigEntity>>
                    resourceConfigurationRepositoryProvider) {
        return new UploadDocumentUseCase_Factory(repositoryProvider,
                resourceConfigurationRepositoryProvider);
    }

    public static UploadDocumentUseCase newInstance(
            IDocumentRepository<IDocumentEntity> repository,
            ResourceConfigurationRepository<DocumentResourceConfigEntity>
                    resourceConfigurationRepository) {
        // A new use case is built on each call, and neither argument is checked for null here.
        return new UploadDocumentUseCase(repository, resourceConfigurationRepository);
    }

    @Override
    public UploadDocumentUseCase get() {
        // Java evaluates arguments left to right, so repositoryProvider.get() runs before
        // resourceConfigurationRepositoryProvider.get(); if the first throws, the second is never
        // queried.
        return newInstance(
                repositoryProvider.get(),
                resourceConfigurationRepositoryProvider.get());
    }
}
