/*
 * Builds an IdDocumentScanDependenciesProvider from a DocumentScanRepository, a
 * DocumentScanDataSource and an IdScanConfigurationEntityToViewDataMapper. The three Providers are
 * stored at construction and resolved only inside get(), which then calls newInstance. newInstance
 * simply invokes the constructor with the three values. Unlike the module-backed factories,
 * nothing here checks the result for null, because a constructor call cannot return null.
 */
package com.renbelia.mobile.android.documentcapture.id.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.documentcapture.id.injection.IdDocumentScanDependenciesProvider;
import com.renbelia.mobile.android.documentcapture.id.injection.scan.IdScanConfigurationEntityToViewDataMapper;
import com.renbelia.mobile.android.documentcapture.id.data.DocumentScanDataSource;
import com.renbelia.mobile.android.documentcapture.id.repository.DocumentScanRepository;

public final class IdDocumentScanDependenciesProvider_Factory implements Factory<IdDocumentScanDependenciesProvider> {
  private final Provider<DocumentScanRepository> repositoryProvider;

  private final Provider<DocumentScanDataSource> dataSourceProvider;

  /**
   * Yields the IdScanConfigurationEntityToViewDataMapper that newInstance passes as the third
   * constructor argument.
   */
  private final Provider<IdScanConfigurationEntityToViewDataMapper> configurationProvider;

  public IdDocumentScanDependenciesProvider_Factory(Provider<DocumentScanRepository> repositoryProvider,
      Provider<DocumentScanDataSource> dataSourceProvider,
      Provider<IdScanConfigurationEntityToViewDataMapper> configurationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public IdDocumentScanDependenciesProvider get() {
    // Arguments are evaluated left to right, so the repository is resolved first and the mapper
    // last; if one Provider throws, the later ones are not called.
    return newInstance(repositoryProvider.get(), dataSourceProvider.get(), configurationProvider.get());
  }

  public static IdDocumentScanDependenciesProvider_Factory create(
      Provider<DocumentScanRepository> repositoryProvider,
      Provider<DocumentScanDataSource> dataSourceProvider,
      Provider<IdScanConfigurationEntityToViewDataMapper> configurationProvider) {
    return new IdDocumentScanDependenciesProvider_Factory(repositoryProvider, dataSourceProvider, configurationProvider);
  }

  public static IdDocumentScanDependenciesProvider newInstance(DocumentScanRepository repository,
      DocumentScanDataSource dataSource, IdScanConfigurationEntityToViewDataMapper configuration) {
    return new IdDocumentScanDependenciesProvider(repository, dataSource, configuration);
  }
}
