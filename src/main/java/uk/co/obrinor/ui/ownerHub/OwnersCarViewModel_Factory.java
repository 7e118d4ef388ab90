package uk.co.obrinor.ui.ownerHub;

import Ud.c_2;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import uk.co.obrinor.repositories.AppLogging;
import uk.co.obrinor.repositories.HiyaBookingsRepository;
import uk.co.obrinor.repositories.HiyaLocationRepository;
import uk.co.obrinor.repositories.HiyaVehicleRepository;
import uk.co.obrinor.repositories.quickstart.QuickstartSmsRepository;

/**
 * Builds OwnersCarViewModel from six c_2 fields, and every get() call creates a new view model.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OwnersCarViewModel_Factory implements Factory<OwnersCarViewModel> {
  // Fields follow the same order as the OwnersCarViewModel constructor parameters.
  private final c_2 vehicleRepositoryProvider;

  private final c_2 quickstartSmsRepositoryProvider;

  private final c_2 bookingsRepositoryProvider;

  private final c_2 hiyaLocationRepositoryProvider;

  private final c_2 appLoggingProvider;

  private final c_2 savedStateHandleProvider;

  public OwnersCarViewModel_Factory(c_2 vehicleRepositoryProvider,
      c_2 quickstartSmsRepositoryProvider,
      c_2 bookingsRepositoryProvider,
      c_2 hiyaLocationRepositoryProvider,
      c_2 appLoggingProvider,
      c_2 savedStateHandleProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.quickstartSmsRepositoryProvider = quickstartSmsRepositoryProvider;
    this.bookingsRepositoryProvider = bookingsRepositoryProvider;
    this.hiyaLocationRepositoryProvider = hiyaLocationRepositoryProvider;
    this.appLoggingProvider = appLoggingProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public OwnersCarViewModel get() {
    // Calls get() once on each c_2 field, in parameter order, and casts each result. A field
    // yielding the wrong type fails here with ClassCastException, not at factory construction.
    return newInstance((HiyaVehicleRepository) vehicleRepositoryProvider.get(), (QuickstartSmsRepository) quickstartSmsRepositoryProvider.get(), (HiyaBookingsRepository) bookingsRepositoryProvider.get(), (HiyaLocationRepository) hiyaLocationRepositoryProvider.get(), (AppLogging) appLoggingProvider.get(), (SavedStateHandle) savedStateHandleProvider.get());
  }

  // Static alternative to the constructor, taking the same parameters in the same order.
  public static OwnersCarViewModel_Factory create(
      c_2 vehicleRepositoryProvider,
      c_2 quickstartSmsRepositoryProvider,
      c_2 bookingsRepositoryProvider,
      c_2 hiyaLocationRepositoryProvider,
      c_2 appLoggingProvider,
      c_2 savedStateHandleProvider) {
    return new OwnersCarViewModel_Factory(vehicleRepositoryProvider, quickstartSmsRepositoryProvider, bookingsRepositoryProvider, hiyaLocationRepositoryProvider, appLoggingProvider, savedStateHandleProvider);
  }

  // Builds from values already resolved, without going through the c_2 fields.
  public static OwnersCarViewModel newInstance(HiyaVehicleRepository vehicleRepository,
      QuickstartSmsRepository quickstartSmsRepository, HiyaBookingsRepository bookingsRepository,
      HiyaLocationRepository hiyaLocationRepository, AppLogging appLogging,
      SavedStateHandle savedStateHandle) {
    return new OwnersCarViewModel(vehicleRepository, quickstartSmsRepository, bookingsRepository, hiyaLocationRepository, appLogging, savedStateHandle);
  }
}
