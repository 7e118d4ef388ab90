package com.renbelia.mobile.android.yotisdkcore.stepTracker.data.remote;

import Ud.c_2;

import Wc.e_2;

import com.renbelia.mobile.android.yotisdkcore.api.DeleteSessionTokenApiService;

/**
 * One DeleteSessionTokenService per get(), wrapping whatever api the provider returns at that
 * moment.
 */
public final class DeleteSessionTokenService_Factory implements e_2 {
  private final c_2 apiProvider;

  public DeleteSessionTokenService_Factory(
      c_2 apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static DeleteSessionTokenService_Factory create(
      c_2 apiProvider) {
    return new DeleteSessionTokenService_Factory(apiProvider);
  }

  @Override
  public DeleteSessionTokenService get() {
    // Unchecked cast: if the provider yields another type, this throws ClassCastException.
    return newInstance((DeleteSessionTokenApiService) apiProvider.get());
  }

  public static DeleteSessionTokenService newInstance(
      DeleteSessionTokenApiService api) {
    return new DeleteSessionTokenService(api);
  }
}
