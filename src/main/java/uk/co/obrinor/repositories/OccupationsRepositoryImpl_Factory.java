package uk.co.obrinor.repositories;

import provision.ValueProvider;

import binding.BindingFactory;

import uk.co.obrinor.retrofit.API;

/**
 * The only dependency is the API provider, and it stays unresolved until get().
 */
public final class OccupationsRepositoryImpl_Factory implements BindingFactory<OccupationsRepositoryImpl> {
  private final ValueProvider<API> obrinorApiServiceProvider;

  public OccupationsRepositoryImpl_Factory(ValueProvider<API> obrinorApiServiceProvider) {
    this.obrinorApiServiceProvider = obrinorApiServiceProvider;
  }

  @Override
  public OccupationsRepositoryImpl get() {
    return newInstance(obrinorApiServiceProvider.get());
  }

  public static OccupationsRepositoryImpl_Factory create(
      ValueProvider<API> obrinorApiServiceProvider) {
    return new OccupationsRepositoryImpl_Factory(obrinorApiServiceProvider);
  }

  public static OccupationsRepositoryImpl newInstance(API obrinorApiService) {
    return new OccupationsRepositoryImpl(obrinorApiService);
  }
}
