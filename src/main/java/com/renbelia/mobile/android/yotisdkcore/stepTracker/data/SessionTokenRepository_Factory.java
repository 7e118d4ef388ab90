/*
 * Builds DeleteSessionTokenRepositoryImpl objects from two providers: one for the remote data
 * source and one for the error mapper. create() and the constructor only store the providers.
 * get() resolves both and passes them to newInstance, which simply calls the constructor.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.data;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.RemoteErrorToYdsErrorMapper;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.data.remote.DeleteSessionTokenRemoteDataSource;

/**
 * Builds a new DeleteSessionTokenRepositoryImpl on every get() and caches nothing. Any reuse must come from
 * whatever wraps this factory.
 */
public final class SessionTokenRepository_Factory implements Factory {
  private final Provider remoteService;

  private final Provider errorMapper;

  public SessionTokenRepository_Factory(
      Provider remoteService,
      Provider errorMapper) {
    this.remoteService = remoteService;
    this.errorMapper = errorMapper;
  }

  public static SessionTokenRepository_Factory create(
      Provider remoteService,
      Provider errorMapper) {
    return new SessionTokenRepository_Factory(remoteService, errorMapper);
  }

  @Override
  public DeleteSessionTokenRepositoryImpl get() {
    // The data source provider is resolved before the error mapper provider, so any side effects
    // of resolution happen in that order. A wrongly typed binding throws a ClassCastException at
    // its cast.
    return newInstance((DeleteSessionTokenRemoteDataSource) remoteService.get(),
        (RemoteErrorToYdsErrorMapper) errorMapper.get());
  }

  /**
   * Static entry for callers that already hold both dependencies and want to bypass the providers
   * entirely.
   */
  public static DeleteSessionTokenRepositoryImpl newInstance(
      DeleteSessionTokenRemoteDataSource remoteService, RemoteErrorToYdsErrorMapper errorMapper) {
    return new DeleteSessionTokenRepositoryImpl(remoteService, errorMapper);
  }
}
