/*
 * Builds VehicleSearchViewModel instances for the dependency-injection graph. The constructor only
 * stores six Providers, and nothing is resolved until get() runs. get() pulls one value from each
 * provider and passes them in a fixed order to newInstance, which calls the ViewModel constructor.
 * create() is the static way to build the factory, and newInstance() lets a caller that already
 * holds the dependencies construct the ViewModel directly.
 */
package uk.co.obrinor.ui.vehicleSearch;

import dagger.internal.Factory;
import javax.inject.Provider;

import uk.co.obrinor.localStorage.StoredLocalValues;
import uk.co.obrinor.repositories.AppLogging;
import uk.co.obrinor.repositories.HiyaBookingsRepository;
import uk.co.obrinor.repositories.HiyaVehicleRepository;
import uk.co.obrinor.repositories.ObrinorUserRepository;
import uk.co.obrinor.repositories.SearchRepository;

public final class VehicleSearchViewModel_Factory implements Factory<VehicleSearchViewModel> {
  /**
   * Each field keeps the Provider rather than its value, so dependencies are fetched on every
   * get(); whether that yields a new or shared object depends on the provider's scope.
   */
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<HiyaBookingsRepository> bookingsRepositoryProvider;

  private final Provider<HiyaVehicleRepository> vehicleRepositoryProvider;

  private final Provider<ObrinorUserRepository> userRepositoryProvider;

  private final Provider<StoredLocalValues> storedLocalValuesProvider;

  private final Provider<AppLogging> appLoggingProvider;

  public VehicleSearchViewModel_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<HiyaBookingsRepository> bookingsRepositoryProvider,
      Provider<HiyaVehicleRepository> vehicleRepositoryProvider,
      Provider<ObrinorUserRepository> userRepositoryProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider,
      Provider<AppLogging> appLoggingProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.bookingsRepositoryProvider = bookingsRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.storedLocalValuesProvider = storedLocalValuesProvider;
    this.appLoggingProvider = appLoggingProvider;
  }

  @Override
  public VehicleSearchViewModel get() {
    // Every call constructs a new VehicleSearchViewModel. The six dependency types all differ, so
    // passing them to newInstance in the wrong order would fail to compile rather than mix them up
    // silently.
    return newInstance(searchRepositoryProvider.get(), bookingsRepositoryProvider.get(), vehicleRepositoryProvider.get(), userRepositoryProvider.get(), storedLocalValuesProvider.get(), appLoggingProvider.get());
  }

  public static VehicleSearchViewModel_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<HiyaBookingsRepository> bookingsRepositoryProvider,
      Provider<HiyaVehicleRepository> vehicleRepositoryProvider,
      Provider<ObrinorUserRepository> userRepositoryProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider,
      Provider<AppLogging> appLoggingProvider) {
    // Only stores the providers; no provider's get() is called until this factory's own get()
    // runs.
    return new VehicleSearchViewModel_Factory(searchRepositoryProvider, bookingsRepositoryProvider, vehicleRepositoryProvider, userRepositoryProvider, storedLocalValuesProvider, appLoggingProvider);
  }

  /**
   * Passes its arguments straight to the ViewModel constructor in position; the last parameter,
   * named appLoggingProvider, holds an AppLogging value, not a Provider.
   */
  public static VehicleSearchViewModel newInstance(SearchRepository searchRepository,
      HiyaBookingsRepository bookingsRepository, HiyaVehicleRepository vehicleRepository,
      ObrinorUserRepository userRepository, StoredLocalValues storedLocalValues,
      AppLogging appLoggingProvider) {
    return new VehicleSearchViewModel(searchRepository, bookingsRepository, vehicleRepository, userRepository, storedLocalValues, appLoggingProvider);
  }
}
