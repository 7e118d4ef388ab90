/*
 * Builds ListCarViewModel instances for Dagger by holding one Provider per constructor dependency
 * and resolving them only when an instance is requested. get() asks each provider for a value and
 * hands all six, in constructor order, to newInstance. newInstance is the one place in this class
 * that calls the constructor. create() is the static entry point that wires the providers in. The
 * provider order must stay aligned with ListCarViewModel's constructor parameters, because every
 * value is passed positionally and the constructor is called with nothing to match them by name.
 */
package uk.co.obrinor.ui.listCar;

import javax.inject.Provider;

import dagger.internal.Factory;

import androidx.lifecycle.SavedStateHandle;

import uk.co.obrinor.localStorage.StoredLocalValues;
import uk.co.obrinor.repositories.AppLogging;
import uk.co.obrinor.repositories.HiyaLocationRepository;
import uk.co.obrinor.repositories.HiyaVehicleRepository;
import uk.co.obrinor.repositories.ObrinorUserRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ListCarViewModel_Factory implements Factory<ListCarViewModel> {
  // Providers are stored instead of resolved values, so nothing is fetched at construction and
  // each get() call fetches its dependencies again.
  private final Provider<HiyaVehicleRepository> vehicleRepositoryProvider;

  private final Provider<StoredLocalValues> storedLocalValuesProvider;

  private final Provider<ObrinorUserRepository> userRepositoryProvider;

  private final Provider<HiyaLocationRepository> hiyaLocationRepositoryProvider;

  private final Provider<AppLogging> appLoggingProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ListCarViewModel_Factory(Provider<HiyaVehicleRepository> vehicleRepositoryProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider,
      Provider<ObrinorUserRepository> userRepositoryProvider,
      Provider<HiyaLocationRepository> hiyaLocationRepositoryProvider,
      Provider<AppLogging> appLoggingProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.storedLocalValuesProvider = storedLocalValuesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.hiyaLocationRepositoryProvider = hiyaLocationRepositoryProvider;
    this.appLoggingProvider = appLoggingProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  // Arguments are resolved left to right before newInstance runs, so a provider that throws stops
  // creation before the constructor is reached. Each call builds a new ListCarViewModel object.
  @Override
  public ListCarViewModel get() {
    return newInstance(vehicleRepositoryProvider.get(), storedLocalValuesProvider.get(), userRepositoryProvider.get(), hiyaLocationRepositoryProvider.get(), appLoggingProvider.get(), savedStateHandleProvider.get());
  }

  // Static counterpart to the constructor. It performs no validation, so a null provider is only
  // noticed later, when get() dereferences it.
  public static ListCarViewModel_Factory create(
      Provider<HiyaVehicleRepository> vehicleRepositoryProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider,
      Provider<ObrinorUserRepository> userRepositoryProvider,
      Provider<HiyaLocationRepository> hiyaLocationRepositoryProvider,
      Provider<AppLogging> appLoggingProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ListCarViewModel_Factory(vehicleRepositoryProvider, storedLocalValuesProvider, userRepositoryProvider, hiyaLocationRepositoryProvider, appLoggingProvider, savedStateHandleProvider);
  }

  // Lets a caller that already holds the dependency instances build the view model without going
  // through providers. Arguments are forwarded positionally in the constructor's order.
  public static ListCarViewModel newInstance(HiyaVehicleRepository vehicleRepository,
      StoredLocalValues storedLocalValues, ObrinorUserRepository userRepository,
      HiyaLocationRepository hiyaLocationRepository, AppLogging appLogging,
      SavedStateHandle savedStateHandle) {
    return new ListCarViewModel(vehicleRepository, storedLocalValues, userRepository, hiyaLocationRepository, appLogging, savedStateHandle);
  }
}
