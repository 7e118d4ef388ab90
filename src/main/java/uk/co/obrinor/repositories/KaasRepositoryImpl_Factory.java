package uk.co.obrinor.repositories;

import provision.ValueProvider;

import binding.BindingFactory;

import uk.co.obrinor.localStorage.KaasLocalInfoDao;
import uk.co.obrinor.localStorage.StoredLocalValues;
import uk.co.obrinor.retrofit.API;

/**
 * Holds three providers and resolves them only inside get(), so constructing this factory does no
 * lookup of its own.
 */
public final class KaasRepositoryImpl_Factory implements BindingFactory<KaasRepositoryImpl> {
  private final ValueProvider<API> obrinorApiServiceProvider;

  private final ValueProvider<StoredLocalValues> storedLocalValuesProvider;

  private final ValueProvider<KaasLocalInfoDao> kaasLocalInfoDaoProvider;

  public KaasRepositoryImpl_Factory(ValueProvider<API> obrinorApiServiceProvider,
      ValueProvider<StoredLocalValues> storedLocalValuesProvider,
      ValueProvider<KaasLocalInfoDao> kaasLocalInfoDaoProvider) {
    this.obrinorApiServiceProvider = obrinorApiServiceProvider;
    this.storedLocalValuesProvider = storedLocalValuesProvider;
    this.kaasLocalInfoDaoProvider = kaasLocalInfoDaoProvider;
  }

  @Override
  public KaasRepositoryImpl get() {
    return newInstance(obrinorApiServiceProvider.get(), storedLocalValuesProvider.get(), kaasLocalInfoDaoProvider.get());
  }

  public static KaasRepositoryImpl_Factory create(ValueProvider<API> obrinorApiServiceProvider,
      ValueProvider<StoredLocalValues> storedLocalValuesProvider,
      ValueProvider<KaasLocalInfoDao> kaasLocalInfoDaoProvider) {
    return new KaasRepositoryImpl_Factory(obrinorApiServiceProvider, storedLocalValuesProvider, kaasLocalInfoDaoProvider);
  }

  /**
   * Lets callers that already hold the values skip the providers. The order API, stored values,
   * DAO must match the repository constructor.
   */
  public static KaasRepositoryImpl newInstance(API obrinorApiService,
      StoredLocalValues storedLocalValues, KaasLocalInfoDao kaasLocalInfoDao) {
    return new KaasRepositoryImpl(obrinorApiService, storedLocalValues, kaasLocalInfoDao);
  }
}
