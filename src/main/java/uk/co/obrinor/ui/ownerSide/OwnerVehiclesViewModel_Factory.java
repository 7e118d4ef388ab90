/*
 * Creates OwnerVehiclesViewModel instances from four providers: the vehicle repository, logging,
 * the SavedStateHandle and stored local values. The constructor or create captures the providers
 * once. Each get call asks all four for a value, casts each to its concrete type and passes them
 * to newInstance. Because Provider is a raw type, a wrong value is only caught as a
 * ClassCastException inside get.
 */
package uk.co.obrinor.ui.ownerSide;

import javax.inject.Provider;

import dagger.internal.Factory;

import androidx.lifecycle.SavedStateHandle;

import uk.co.obrinor.localStorage.StoredLocalValues;
import uk.co.obrinor.repositories.AppLogging;
import uk.co.obrinor.repositories.HiyaVehicleRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OwnerVehiclesViewModel_Factory implements Factory {
  private final Provider vehicleRepositoryProvider;

  private final Provider appLoggingProvider;

  private final Provider savedStateHandleProvider;

  private final Provider storedLocalValuesProvider;

  public OwnerVehiclesViewModel_Factory(Provider vehicleRepositoryProvider,
      Provider appLoggingProvider,
      Provider savedStateHandleProvider,
      Provider storedLocalValuesProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.appLoggingProvider = appLoggingProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storedLocalValuesProvider = storedLocalValuesProvider;
  }

  @Override
  public OwnerVehiclesViewModel get() {
    // A new view model is built on every call and each provider is asked again, so whether view
    // models share dependencies depends only on the providers. The casts follow the newInstance
    // parameter order.
    return newInstance((HiyaVehicleRepository) vehicleRepositoryProvider.get(), (AppLogging) appLoggingProvider.get(), (SavedStateHandle) savedStateHandleProvider.get(), (StoredLocalValues) storedLocalValuesProvider.get());
  }

  public static OwnerVehiclesViewModel_Factory create(
      Provider vehicleRepositoryProvider,
      Provider appLoggingProvider,
      Provider savedStateHandleProvider,
      Provider storedLocalValuesProvider) {
    return new OwnerVehiclesViewModel_Factory(vehicleRepositoryProvider, appLoggingProvider, savedStateHandleProvider, storedLocalValuesProvider);
  }

  public static OwnerVehiclesViewModel newInstance(HiyaVehicleRepository vehicleRepository,
      AppLogging appLogging, SavedStateHandle savedStateHandle,
      StoredLocalValues storedLocalValues) {
    return new OwnerVehiclesViewModel(vehicleRepository, appLogging, savedStateHandle, storedLocalValues);
  }
}
