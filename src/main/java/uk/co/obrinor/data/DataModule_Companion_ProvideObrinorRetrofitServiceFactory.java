/*
 * Supplies the API service to Dagger without any inputs. get() goes through the static provide
 * method to DataModule.Companion.provideObrinorRetrofitService, and a null result throws.
 */
package uk.co.obrinor.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.obrinor.retrofit.API;

public final class DataModule_Companion_ProvideObrinorRetrofitServiceFactory implements Factory<API> {
  @Override
  public API get() {
    return provideObrinorRetrofitService();
  }

  public static DataModule_Companion_ProvideObrinorRetrofitServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static API provideObrinorRetrofitService() {
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideObrinorRetrofitService());
  }

  /**
   * A shared factory created lazily. It holds no fields, so one instance serves every create()
   * caller.
   */
  private static final class InstanceHolder {
    private static final DataModule_Companion_ProvideObrinorRetrofitServiceFactory INSTANCE = new DataModule_Companion_ProvideObrinorRetrofitServiceFactory();
  }
}
