/*
 * Wires a DocumentScanViewModel from ten dependencies: a scan interactor, capture storage, session
 * status, verify-your-details status, review and result mappers, an upload presenter and three
 * error mappers. Building the factory only stores providers. get() resolves all ten in one pass
 * and hands them to newInstance, which passes them by position to the view-model constructor.
 * Because every value is passed by position, the order in the constructor, create(), get() and
 * newInstance must stay aligned. Several provider names do not match the types they carry, so
 * match them by type rather than by name.
 */
package com.renbelia.mobile.android.documentcapture.id.view.scan;

import com.renbelia.mobile.android.documentcapture.id.domain.CaptureStorage;
import com.renbelia.mobile.android.documentcapture.id.domain.DocumentScanInteractor;
import com.renbelia.mobile.android.documentcapture.id.injection.scan.ScanErrorToEntityMapper;
import com.renbelia.mobile.android.documentcapture.id.injection.scan.ScanErrorToSessionStatusTypeMapper;
import com.renbelia.mobile.android.documentcapture.id.view.upload.DocumentUploadPresenter;
import com.renbelia.mobile.android.documentcapture.id.view.verify.VerifyYourDetailsStatus;
import com.renbelia.mobile.android.yotidocs.common.error.ExceptionToFailureMapper;
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatus;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DocumentScanViewModel_Factory implements Factory<DocumentScanViewModel> {
  private final Provider<DocumentScanInteractor> documentScanInteractorProvider;

  private final Provider<CaptureStorage> captureStorageProvider;

  /**
   * Resolved on every get(), so each new view model receives the SessionStatus the binding returns
   * at that moment, not one captured when the factory was made.
   */
  private final Provider<SessionStatus> sessionStatusProvider;

  /**
   * Carries a VerifyYourDetailsStatus, the fourth constructor argument, even though its name
   * suggests a mapper.
   */
  private final Provider<VerifyYourDetailsStatus> verifyMapperProvider;

  private final Provider<PageScanReviewViewDataMapper> scanMapperProvider;

  private final Provider<DocumentScanResultMapper> resultMapperProvider;

  private final Provider<DocumentUploadPresenter> documentUploadPresenterProvider;

  /**
   * Feeds the eighth argument, which newInstance names mapper.
   */
  private final Provider<ScanErrorToEntityMapper> errorToEntityProvider;

  private final Provider<ExceptionToFailureMapper> exceptionMapperProvider;

  /**
   * Feeds the last argument. Keep it apart from errorToEntityProvider, since both carry scan-error
   * mappers of different types.
   */
  private final Provider<ScanErrorToSessionStatusTypeMapper> errorToStatusProvider;

  public DocumentScanViewModel_Factory(Provider<DocumentScanInteractor> documentScanInteractorProvider,
      Provider<CaptureStorage> captureStorageProvider, Provider<SessionStatus> sessionStatusProvider,
      Provider<VerifyYourDetailsStatus> verifyMapperProvider,
      Provider<PageScanReviewViewDataMapper> scanMapperProvider,
      Provider<DocumentScanResultMapper> resultMapperProvider,
      Provider<DocumentUploadPresenter> documentUploadPresenterProvider,
      Provider<ScanErrorToEntityMapper> errorToEntityProvider,
      Provider<ExceptionToFailureMapper> exceptionMapperProvider,
      Provider<ScanErrorToSessionStatusTypeMapper> errorToStatusProvider) {
    this.documentScanInteractorProvider = documentScanInteractorProvider;
    this.captureStorageProvider = captureStorageProvider;
    this.sessionStatusProvider = sessionStatusProvider;
    this.verifyMapperProvider = verifyMapperProvider;
    this.scanMapperProvider = scanMapperProvider;
    this.resultMapperProvider = resultMapperProvider;
    this.documentUploadPresenterProvider = documentUploadPresenterProvider;
    this.errorToEntityProvider = errorToEntityProvider;
    this.exceptionMapperProvider = exceptionMapperProvider;
    this.errorToStatusProvider = errorToStatusProvider;
  }

  @Override
  public DocumentScanViewModel get() {
    // Java evaluates these calls left to right, so the interactor is resolved first and the
    // status-type mapper last. If any provider throws, the later ones are not called and no view
    // model is built.
    return newInstance(documentScanInteractorProvider.get(), captureStorageProvider.get(), sessionStatusProvider.get(), verifyMapperProvider.get(), scanMapperProvider.get(), resultMapperProvider.get(), documentUploadPresenterProvider.get(), errorToEntityProvider.get(), exceptionMapperProvider.get(), errorToStatusProvider.get());
  }

  public static DocumentScanViewModel_Factory create(
      Provider<DocumentScanInteractor> documentScanInteractorProvider, Provider<CaptureStorage> captureStorageProvider,
      Provider<SessionStatus> sessionStatusProvider,
      Provider<VerifyYourDetailsStatus> verifyMapperProvider,
      Provider<PageScanReviewViewDataMapper> scanMapperProvider,
      Provider<DocumentScanResultMapper> resultMapperProvider,
      Provider<DocumentUploadPresenter> documentUploadPresenterProvider,
      Provider<ScanErrorToEntityMapper> errorToEntityProvider,
      Provider<ExceptionToFailureMapper> exceptionMapperProvider,
      Provider<ScanErrorToSessionStatusTypeMapper> errorToStatusProvider) {
    // Only stores the providers and resolves nothing here, so a failing provider shows up only at
    // the first get().
    return new DocumentScanViewModel_Factory(documentScanInteractorProvider, captureStorageProvider, sessionStatusProvider, verifyMapperProvider, scanMapperProvider, resultMapperProvider, documentUploadPresenterProvider, errorToEntityProvider, exceptionMapperProvider, errorToStatusProvider);
  }

  /**
   * Builds the view model from values that are already resolved, without any provider. The ten
   * arguments must follow the constructor's order exactly.
   */
  public static DocumentScanViewModel newInstance(DocumentScanInteractor documentScanInteractor,
      CaptureStorage captureStorage, SessionStatus sessionStatus,
      VerifyYourDetailsStatus verifyYourDetailsStatus,
      PageScanReviewViewDataMapper pageScanReviewViewDataMapper,
      DocumentScanResultMapper documentScanResultMapper,
      DocumentUploadPresenter documentUploadPresenter, ScanErrorToEntityMapper mapper,
      ExceptionToFailureMapper exceptionToFailureMapper,
      ScanErrorToSessionStatusTypeMapper scanErrorToSessionStatusTypeMapper) {
    return new DocumentScanViewModel(documentScanInteractor, captureStorage, sessionStatus, verifyYourDetailsStatus, pageScanReviewViewDataMapper, documentScanResultMapper, documentUploadPresenter, mapper, exceptionToFailureMapper, scanErrorToSessionStatusTypeMapper);
  }
}
