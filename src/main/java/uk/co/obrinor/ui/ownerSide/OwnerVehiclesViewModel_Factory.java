package uk.co.obrinor.ui.ownerSide;

import Ud.c_2;

import Wc.e_2;

import androidx.lifecycle.SavedStateHandle;

import uk.co.obrinor.localStorage.StoredLocalValues;
import uk.co.obrinor.repositories.AppLogging;
import uk.co.obrinor.repositories.HiyaVehicleRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OwnerVehiclesViewModel_Factory implements e_2 {
  private final c_2 vehicleRepositoryProvider;

  private final c_2 appLoggingProvider;

  private final c_2 savedStateHandleProvider;

  private final c_2 storedLocalValuesProvider;

  public OwnerVehiclesViewModel_Factory(c_2 vehicleRepositoryProvider,
      c_2 appLoggingProvider,
      c_2 savedStateHandleProvider,
      c_2 storedLocalValuesProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.appLoggingProvider = appLoggingProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storedLocalValuesProvider = storedLocalValuesProvider;
  }

  @Override
  public OwnerVehiclesViewModel get() {
    // Each call builds a new view model and calls get() on all four fields again. A wrongly typed
    // value fails here with ClassCastException.
    return newInstance((HiyaVehicleRepository) vehicleRepositoryProvider.get(), (AppLogging) appLoggingProvider.get(), (SavedStateHandle) savedStateHandleProvider.get(), (StoredLocalValues) storedLocalValuesProvider.get());
  }

  public static OwnerVehiclesViewModel_Factory create(
      c_2 vehicleRepositoryProvider,
      c_2 appLoggingProvider,
      c_2 savedStateHandleProvider,
      c_2 storedLocalValuesProvider) {
    return new OwnerVehiclesViewModel_Factory(vehicleRepositoryProvider, appLoggingProvider, savedStateHandleProvider, storedLocalValuesProvider);
  }

  public static OwnerVehiclesViewModel newInstance(HiyaVehicleRepository vehicleRepository,
      AppLogging appLogging, SavedStateHandle savedStateHandle,
      StoredLocalValues storedLocalValues) {
    return new OwnerVehiclesViewModel(vehicleRepository, appLogging, savedStateHandle, storedLocalValues);
  }
}
