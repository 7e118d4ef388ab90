/*
 * Turns a DeleteSessionTokenApiService binding into DeleteSessionTokenRemoteDataSource objects.
 * get() resolves the api provider and defers to newInstance, and create() is a static alias for
 * the constructor.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.data.remote;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.yotisdkcore.api.DeleteSessionTokenApiService;

/**
 * One DeleteSessionTokenRemoteDataSource per get(), wrapping whatever api the provider returns at that
 * moment.
 */
public final class DeleteSessionTokenService_Factory implements Factory {
  private final Provider apiProvider;

  public DeleteSessionTokenService_Factory(
      Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static DeleteSessionTokenService_Factory create(
      Provider apiProvider) {
    return new DeleteSessionTokenService_Factory(apiProvider);
  }

  @Override
  public DeleteSessionTokenRemoteDataSource get() {
    // Because apiProvider is raw, this cast is where a mismatched binding shows up, as a
    // ClassCastException.
    return newInstance((DeleteSessionTokenApiService) apiProvider.get());
  }

  public static DeleteSessionTokenRemoteDataSource newInstance(
      DeleteSessionTokenApiService api) {
    return new DeleteSessionTokenRemoteDataSource(api);
  }
}
