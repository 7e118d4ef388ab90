package uk.co.obrinor.repositories;

import provision.ValueProvider;

import binding.BindingFactory;

import uk.co.obrinor.localStorage.StoredLocalValues;
import uk.co.obrinor.retrofit.API;

/**
 * Takes the API and then the stored values, both kept as providers until get().
 */
public final class YotiRepositoryImpl_Factory implements BindingFactory<YotiRepositoryImpl> {
  private final ValueProvider<API> obrinorApiServiceProvider;

  private final ValueProvider<StoredLocalValues> storedLocalValuesProvider;

  public YotiRepositoryImpl_Factory(ValueProvider<API> obrinorApiServiceProvider,
      ValueProvider<StoredLocalValues> storedLocalValuesProvider) {
    this.obrinorApiServiceProvider = obrinorApiServiceProvider;
    this.storedLocalValuesProvider = storedLocalValuesProvider;
  }

  @Override
  public YotiRepositoryImpl get() {
    return newInstance(obrinorApiServiceProvider.get(), storedLocalValuesProvider.get());
  }

  public static YotiRepositoryImpl_Factory create(ValueProvider<API> obrinorApiServiceProvider,
      ValueProvider<StoredLocalValues> storedLocalValuesProvider) {
    return new YotiRepositoryImpl_Factory(obrinorApiServiceProvider, storedLocalValuesProvider);
  }

  public static YotiRepositoryImpl newInstance(API obrinorApiService,
      StoredLocalValues storedLocalValues) {
    return new YotiRepositoryImpl(obrinorApiService, storedLocalValues);
  }
}
