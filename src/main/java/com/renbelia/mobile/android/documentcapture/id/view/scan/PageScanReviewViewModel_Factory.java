/*
 * Builds a DocumentReviewViewModel from a SessionStatus and an ErrorToSessionStatusTypeMapper.
 * Both providers are stored at construction and resolved on every get(), status first. Each view
 * model therefore receives the values the bindings return at that time.
 */
package com.renbelia.mobile.android.documentcapture.id.view.scan;

import com.renbelia.mobile.android.yotisdkcore.core.data.ErrorToSessionStatusTypeMapper;
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatus;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PageScanReviewViewModel_Factory implements Factory<DocumentReviewViewModel> {
  private final Provider<SessionStatus> statusProvider;

  private final Provider<ErrorToSessionStatusTypeMapper> mapperProvider;

  public PageScanReviewViewModel_Factory(Provider<SessionStatus> statusProvider,
      Provider<ErrorToSessionStatusTypeMapper> mapperProvider) {
    this.statusProvider = statusProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DocumentReviewViewModel get() {
    return newInstance(statusProvider.get(), mapperProvider.get());
  }

  public static PageScanReviewViewModel_Factory create(Provider<SessionStatus> statusProvider,
      Provider<ErrorToSessionStatusTypeMapper> mapperProvider) {
    return new PageScanReviewViewModel_Factory(statusProvider, mapperProvider);
  }

  /**
   * Direct path for callers that already hold both values. It passes them to the constructor in
   * the same order, status then mapper.
   */
  public static DocumentReviewViewModel newInstance(SessionStatus sessionStatus,
      ErrorToSessionStatusTypeMapper errorToSessionStatusTypeMapper) {
    return new DocumentReviewViewModel(sessionStatus, errorToSessionStatusTypeMapper);
  }
}
