package uk.co.obrinor.repositories.quickstart;

import provision.ValueProvider;

import binding.BindingFactory;

import uk.co.obrinor.localStorage.StoredLocalValues;
import uk.co.obrinor.retrofit.API;

/**
 * Takes the same two dependencies as the quickstart repository factory, but builds a
 * QuickstartSmsRepositoryImpl instead.
 */
public final class QuickstartSmsRepositoryImpl_Factory implements BindingFactory<QuickstartSmsRepositoryImpl> {
  private final ValueProvider<API> obrinorApiServiceProvider;

  private final ValueProvider<StoredLocalValues> storedLocalValuesProvider;

  public QuickstartSmsRepositoryImpl_Factory(ValueProvider<API> obrinorApiServiceProvider,
      ValueProvider<StoredLocalValues> storedLocalValuesProvider) {
    this.obrinorApiServiceProvider = obrinorApiServiceProvider;
    this.storedLocalValuesProvider = storedLocalValuesProvider;
  }

  @Override
  public QuickstartSmsRepositoryImpl get() {
    return newInstance(obrinorApiServiceProvider.get(), storedLocalValuesProvider.get());
  }

  public static QuickstartSmsRepositoryImpl_Factory create(
      ValueProvider<API> obrinorApiServiceProvider,
      ValueProvider<StoredLocalValues> storedLocalValuesProvider) {
    return new QuickstartSmsRepositoryImpl_Factory(obrinorApiServiceProvider, storedLocalValuesProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both values.
   */
  public static QuickstartSmsRepositoryImpl newInstance(API obrinorApiService,
      StoredLocalValues storedLocalValues) {
    return new QuickstartSmsRepositoryImpl(obrinorApiService, storedLocalValues);
  }
}
