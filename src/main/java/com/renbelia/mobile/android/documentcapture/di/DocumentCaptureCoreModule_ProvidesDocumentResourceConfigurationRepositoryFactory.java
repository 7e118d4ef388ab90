/*
 * Supplies a ResourceConfigurationRepository of DocumentResourceConfigEntity to Dagger. It takes a
 * DocumentResourceConfigurationRepository from its provider and hands it to the module's provides
 * method. get() and the static helper share one path, so the null check applies whether the
 * instance or the static method is called.
 */
package com.renbelia.mobile.android.documentcapture.di;

import com.renbelia.mobile.android.documentcapture.data.DocumentResourceConfigurationRepository;
import com.renbelia.mobile.android.yotisdkcore.core.data.ResourceConfigurationRepository;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
public final class DocumentCaptureCoreModule_ProvidesDocumentResourceConfigurationRepositoryFactory implements Factory {
  private final DocumentCaptureCoreModule module;

  private final Provider repositoryProvider;

  public DocumentCaptureCoreModule_ProvidesDocumentResourceConfigurationRepositoryFactory(DocumentCaptureCoreModule module, Provider repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResourceConfigurationRepository<DocumentResourceConfigEntity> get() {
    // The raw Provider's result is cast on each call, and a provider yielding another type fails
    // here with ClassCastException.
    return providesDocumentResourceConfigurationRepository(module, (DocumentResourceConfigurationRepository) repositoryProvider.get());
  }

  public static DocumentCaptureCoreModule_ProvidesDocumentResourceConfigurationRepositoryFactory create(DocumentCaptureCoreModule module, Provider repositoryProvider) {
    return new DocumentCaptureCoreModule_ProvidesDocumentResourceConfigurationRepositoryFactory(module, repositoryProvider);
  }

  public static ResourceConfigurationRepository<DocumentResourceConfigEntity> providesDocumentResourceConfigurationRepository(DocumentCaptureCoreModule instance, DocumentResourceConfigurationRepository repository) {
    // A null result from the module method is rejected with a NullPointerException instead of
    // entering the graph.
    return (ResourceConfigurationRepository) Preconditions.checkNotNullFromProvides(instance.providesDocumentResourceConfigurationRepository(repository));
  }
}
