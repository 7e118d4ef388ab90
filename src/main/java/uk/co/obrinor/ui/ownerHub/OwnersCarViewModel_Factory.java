/*
 * Dagger Factory for OwnersCarViewModel that keeps one raw Provider per constructor parameter.
 * create wraps six providers in a factory. get resolves each provider on every call and hands the
 * results to newInstance, the only place here that calls the view model's constructor. The
 * providers are raw, so their types are checked only by the casts in get. A provider of the wrong
 * kind is therefore accepted at construction and fails on the first get.
 */
package uk.co.obrinor.ui.ownerHub;

import javax.inject.Provider;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import uk.co.obrinor.repositories.AppLogging;
import uk.co.obrinor.repositories.HiyaBookingsRepository;
import uk.co.obrinor.repositories.HiyaLocationRepository;
import uk.co.obrinor.repositories.HiyaVehicleRepository;
import uk.co.obrinor.repositories.quickstart.QuickstartSmsRepository;

/**
 * Builds OwnersCarViewModel from six Provider fields, and every get() call creates a new view model.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OwnersCarViewModel_Factory implements Factory<OwnersCarViewModel> {
  // The six fields are raw Provider, so nothing ties each one to the type the constructor expects
  // until get casts the result.
  private final Provider vehicleRepositoryProvider;

  private final Provider quickstartSmsRepositoryProvider;

  private final Provider bookingsRepositoryProvider;

  private final Provider hiyaLocationRepositoryProvider;

  private final Provider appLoggingProvider;

  private final Provider savedStateHandleProvider;

  // Stores the references as given; a null provider is not rejected here and fails only when get
  // calls it.
  public OwnersCarViewModel_Factory(Provider vehicleRepositoryProvider,
      Provider quickstartSmsRepositoryProvider,
      Provider bookingsRepositoryProvider,
      Provider hiyaLocationRepositoryProvider,
      Provider appLoggingProvider,
      Provider savedStateHandleProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.quickstartSmsRepositoryProvider = quickstartSmsRepositoryProvider;
    this.bookingsRepositoryProvider = bookingsRepositoryProvider;
    this.hiyaLocationRepositoryProvider = hiyaLocationRepositoryProvider;
    this.appLoggingProvider = appLoggingProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public OwnersCarViewModel get() {
    // Calls get() once on each Provider field, in parameter order, and casts each result. A field
    // yielding the wrong type fails here with ClassCastException, not at factory construction.
    return newInstance((HiyaVehicleRepository) vehicleRepositoryProvider.get(), (QuickstartSmsRepository) quickstartSmsRepositoryProvider.get(), (HiyaBookingsRepository) bookingsRepositoryProvider.get(), (HiyaLocationRepository) hiyaLocationRepositoryProvider.get(), (AppLogging) appLoggingProvider.get(), (SavedStateHandle) savedStateHandleProvider.get());
  }

  // Static equivalent of the constructor, taking the same six providers in the same order.
  public static OwnersCarViewModel_Factory create(
      Provider vehicleRepositoryProvider,
      Provider quickstartSmsRepositoryProvider,
      Provider bookingsRepositoryProvider,
      Provider hiyaLocationRepositoryProvider,
      Provider appLoggingProvider,
      Provider savedStateHandleProvider) {
    return new OwnersCarViewModel_Factory(vehicleRepositoryProvider, quickstartSmsRepositoryProvider, bookingsRepositoryProvider, hiyaLocationRepositoryProvider, appLoggingProvider, savedStateHandleProvider);
  }

  // Builds from values already resolved, without going through the Provider fields.
  public static OwnersCarViewModel newInstance(HiyaVehicleRepository vehicleRepository,
      QuickstartSmsRepository quickstartSmsRepository, HiyaBookingsRepository bookingsRepository,
      HiyaLocationRepository hiyaLocationRepository, AppLogging appLogging,
      SavedStateHandle savedStateHandle) {
    // Arguments keep the order of the view model's constructor; no null checks are done here.
    return new OwnersCarViewModel(vehicleRepository, quickstartSmsRepository, bookingsRepository, hiyaLocationRepository, appLogging, savedStateHandle);
  }
}
