/*
 * Supplies the API service built by DataModule through one stateless shared factory, rejecting a
 * null result with NullPointerException.
 */
package uk.co.obrinor.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.obrinor.retrofit.API;

public final class DataModule_ProvideObrinorRetrofitServiceFactory implements Factory {
  @Override
  public API get() {
    return provideObrinorRetrofitService();
  }

  public static DataModule_ProvideObrinorRetrofitServiceFactory create() {
    // InstanceHolder is loaded on first use, so this returns the one instance built at that
    // moment.
    return InstanceHolder.INSTANCE;
  }

  public static API provideObrinorRetrofitService() {
    return (API) Preconditions.checkNotNullFromProvides(DataModule.provideObrinorRetrofitService());
  }

  private static final class InstanceHolder {
    private static final DataModule_ProvideObrinorRetrofitServiceFactory INSTANCE = new DataModule_ProvideObrinorRetrofitServiceFactory();
  }
}
