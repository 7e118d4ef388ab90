/*
 * Supplies KaasRepositoryImpl instances wired to the API service, stored local values and the
 * KaasLocalInfoDao. create() and the constructor only keep the three providers; get() resolves
 * them and hands the results to newInstance(), which calls the repository constructor with them in
 * the same order.
 */
package uk.co.obrinor.repositories;

import javax.inject.Provider;

import dagger.internal.Factory;

import uk.co.obrinor.localStorage.KaasLocalInfoDao;
import uk.co.obrinor.localStorage.StoredLocalValues;
import uk.co.obrinor.retrofit.API;

public final class KaasRepositoryImpl_Factory implements Factory<KaasRepositoryImpl> {
  private final Provider<API> obrinorApiServiceProvider;

  private final Provider<StoredLocalValues> storedLocalValuesProvider;

  private final Provider<KaasLocalInfoDao> kaasLocalInfoDaoProvider;

  public KaasRepositoryImpl_Factory(Provider<API> obrinorApiServiceProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider,
      Provider<KaasLocalInfoDao> kaasLocalInfoDaoProvider) {
    this.obrinorApiServiceProvider = obrinorApiServiceProvider;
    this.storedLocalValuesProvider = storedLocalValuesProvider;
    this.kaasLocalInfoDaoProvider = kaasLocalInfoDaoProvider;
  }

  @Override
  public KaasRepositoryImpl get() {
    // Each call resolves all three providers anew and returns a new repository; if any provider
    // throws, no repository is built and the exception propagates to the caller.
    return newInstance(obrinorApiServiceProvider.get(), storedLocalValuesProvider.get(), kaasLocalInfoDaoProvider.get());
  }

  public static KaasRepositoryImpl_Factory create(Provider<API> obrinorApiServiceProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider,
      Provider<KaasLocalInfoDao> kaasLocalInfoDaoProvider) {
    return new KaasRepositoryImpl_Factory(obrinorApiServiceProvider, storedLocalValuesProvider, kaasLocalInfoDaoProvider);
  }

  /**
   * Lets code that already holds the three dependencies build a repository without providers; the
   * argument order must match the constructor.
   */
  public static KaasRepositoryImpl newInstance(API obrinorApiService,
      StoredLocalValues storedLocalValues, KaasLocalInfoDao kaasLocalInfoDao) {
    return new KaasRepositoryImpl(obrinorApiService, storedLocalValues, kaasLocalInfoDao);
  }
}
