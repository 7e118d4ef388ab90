/*
 * Builds an IdDocumentUploadDependenciesProvider from six collaborators: the upload repository,
 * the upload data source, the DocumentUploadPresenter, the DocumentUploadRouter, a
 * SessionStatusErrorMapper and a ReduceDocumentImageSizeInteractor for IDocumentEntity. The
 * constructor and create() only store the six Providers. get() resolves each one and passes the
 * values to newInstance, which calls the constructor in the same order. Every get() yields a new
 * IdDocumentUploadDependenciesProvider, though the collaborators inside it may be shared,
 * depending on how the graph binds each Provider.
 */
package com.renbelia.mobile.android.documentcapture.id.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.documentcapture.domain.ReduceDocumentImageSizeInteractor;
import com.renbelia.mobile.android.documentcapture.domain.model.IDocumentEntity;
import com.renbelia.mobile.android.documentcapture.id.injection.IdDocumentUploadDependenciesProvider;
import com.renbelia.mobile.android.documentcapture.id.repository.DocumentUploadRepository;
import com.renbelia.mobile.android.documentcapture.id.adapter.SessionStatusErrorMapper;
import com.renbelia.mobile.android.documentcapture.id.view.upload.DocumentUploadPresenter;
import com.renbelia.mobile.android.documentcapture.id.view.upload.DocumentUploadRouter;
import com.renbelia.mobile.android.documentcapture.id.data.DocumentUploadDataSource;

public final class IdDocumentUploadDependenciesProvider_Factory implements Factory<IdDocumentUploadDependenciesProvider> {
  private final Provider<DocumentUploadRepository> uploadRepositoryProvider;

  private final Provider<DocumentUploadDataSource> uploadDataSourceProvider;

  private final Provider<DocumentUploadPresenter> uploadPresenterProvider;

  private final Provider<DocumentUploadRouter> uploadRouterProvider;

  /**
   * Yields the SessionStatusErrorMapper that becomes the fifth constructor argument.
   */
  private final Provider<SessionStatusErrorMapper> imageReducerProvider;

  /**
   * The type argument is part of the binding key, so only a ReduceDocumentImageSizeInteractor
   * bound for IDocumentEntity satisfies this Provider.
   */
  private final Provider<ReduceDocumentImageSizeInteractor<IDocumentEntity>> reduceImageSizeInteractorProvider;

  public IdDocumentUploadDependenciesProvider_Factory(
      Provider<DocumentUploadRepository> uploadRepositoryProvider,
      Provider<DocumentUploadDataSource> uploadDataSourceProvider,
      Provider<DocumentUploadPresenter> uploadPresenterProvider,
      Provider<DocumentUploadRouter> uploadRouterProvider,
      Provider<SessionStatusErrorMapper> imageReducerProvider,
      Provider<ReduceDocumentImageSizeInteractor<IDocumentEntity>> reduceImageSizeInteractorProvider) {
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.uploadDataSourceProvider = uploadDataSourceProvider;
    this.uploadPresenterProvider = uploadPresenterProvider;
    this.uploadRouterProvider = uploadRouterProvider;
    this.imageReducerProvider = imageReducerProvider;
    this.reduceImageSizeInteractorProvider = reduceImageSizeInteractorProvider;
  }

  @Override
  public IdDocumentUploadDependenciesProvider get() {
    // Java evaluates these calls left to right, so the repository is resolved first and the
    // interactor last. If any Provider throws, the ones after it are not called and no
    // dependencies provider is built.
    return newInstance(uploadRepositoryProvider.get(), uploadDataSourceProvider.get(), uploadPresenterProvider.get(), uploadRouterProvider.get(), imageReducerProvider.get(), reduceImageSizeInteractorProvider.get());
  }

  public static IdDocumentUploadDependenciesProvider_Factory create(
      Provider<DocumentUploadRepository> uploadRepositoryProvider,
      Provider<DocumentUploadDataSource> uploadDataSourceProvider,
      Provider<DocumentUploadPresenter> uploadPresenterProvider,
      Provider<DocumentUploadRouter> uploadRouterProvider,
      Provider<SessionStatusErrorMapper> imageReducerProvider,
      Provider<ReduceDocumentImageSizeInteractor<IDocumentEntity>> reduceImageSizeInteractorProvider) {
    return new IdDocumentUploadDependenciesProvider_Factory(uploadRepositoryProvider, uploadDataSourceProvider, uploadPresenterProvider, uploadRouterProvider, imageReducerProvider, reduceImageSizeInteractorProvider);
  }

  /**
   * Usable directly with already-resolved values; it adds no null checks, so a null argument
   * reaches the constructor unchanged.
   */
  public static IdDocumentUploadDependenciesProvider newInstance(
      DocumentUploadRepository uploadRepository, DocumentUploadDataSource uploadDataSource,
      DocumentUploadPresenter uploadPresenter, DocumentUploadRouter uploadRouter,
      SessionStatusErrorMapper sessionStatusErrorMapper,
      ReduceDocumentImageSizeInteractor<IDocumentEntity> interactor) {
    // The argument order must match the constructor: the SessionStatusErrorMapper goes fifth and
    // the interactor last.
    return new IdDocumentUploadDependenciesProvider(uploadRepository, uploadDataSource, uploadPresenter, uploadRouter, sessionStatusErrorMapper, interactor);
  }
}
