/*
 * Builds VehicleHandoverViewModel instances for dependency injection from eight Provider objects,
 * one per constructor parameter. The constructor or create stores the providers. Each get call
 * asks every provider for a value in a fixed order and passes the results to newInstance, which
 * calls the view model constructor. Since get consults the providers every time, each view model
 * gets whatever the providers return at that moment, whether fresh or shared objects. newInstance
 * can also be called directly with ready-made dependencies.
 */
package uk.co.obrinor.ui.vehicleHandover;

import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.obrinor.repositories.AppLogging;
import uk.co.obrinor.repositories.CurrentActiveBookingRepository;
import uk.co.obrinor.repositories.FaceRecRepository;
import uk.co.obrinor.repositories.HiyaBookingsRepository;
import uk.co.obrinor.repositories.VehicleHandoverRepository;
import uk.co.obrinor.repositories.quickstart.QuickstartKaasActions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VehicleHandoverViewModel_Factory implements Factory<VehicleHandoverViewModel> {
  // Providers are stored instead of their values, so no dependency is resolved until get runs.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<HiyaBookingsRepository> bookingsRepositoryProvider;

  private final Provider<CurrentActiveBookingRepository> currentBookingRepositoryProvider;

  private final Provider<FaceRecRepository> faceRecRepositoryProvider;

  private final Provider<VehicleHandoverRepository> vehicleHandoverRepositoryProvider;

  private final Provider<QuickstartKaasActions> quickstartKaasActionsProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<AppLogging> appLoggingProvider;

  public VehicleHandoverViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<HiyaBookingsRepository> bookingsRepositoryProvider,
      Provider<CurrentActiveBookingRepository> currentBookingRepositoryProvider,
      Provider<FaceRecRepository> faceRecRepositoryProvider,
      Provider<VehicleHandoverRepository> vehicleHandoverRepositoryProvider,
      Provider<QuickstartKaasActions> quickstartKaasActionsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppLogging> appLoggingProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.bookingsRepositoryProvider = bookingsRepositoryProvider;
    this.currentBookingRepositoryProvider = currentBookingRepositoryProvider;
    this.faceRecRepositoryProvider = faceRecRepositoryProvider;
    this.vehicleHandoverRepositoryProvider = vehicleHandoverRepositoryProvider;
    this.quickstartKaasActionsProvider = quickstartKaasActionsProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.appLoggingProvider = appLoggingProvider;
  }

  @Override
  public VehicleHandoverViewModel get() {
    // Calls every provider on each get, in parameter order. If any provider throws, the exception
    // propagates and no view model is created.
    return newInstance(savedStateHandleProvider.get(), bookingsRepositoryProvider.get(), currentBookingRepositoryProvider.get(), faceRecRepositoryProvider.get(), vehicleHandoverRepositoryProvider.get(), quickstartKaasActionsProvider.get(), firebaseAnalyticsProvider.get(), appLoggingProvider.get());
  }

  // Static alternative to the constructor with the same parameters. It performs no checks and only
  // wraps the providers.
  public static VehicleHandoverViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<HiyaBookingsRepository> bookingsRepositoryProvider,
      Provider<CurrentActiveBookingRepository> currentBookingRepositoryProvider,
      Provider<FaceRecRepository> faceRecRepositoryProvider,
      Provider<VehicleHandoverRepository> vehicleHandoverRepositoryProvider,
      Provider<QuickstartKaasActions> quickstartKaasActionsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppLogging> appLoggingProvider) {
    return new VehicleHandoverViewModel_Factory(savedStateHandleProvider, bookingsRepositoryProvider, currentBookingRepositoryProvider, faceRecRepositoryProvider, vehicleHandoverRepositoryProvider, quickstartKaasActionsProvider, firebaseAnalyticsProvider, appLoggingProvider);
  }

  // Takes resolved dependencies instead of providers, so a view model can be built without going
  // through get or any Provider.
  public static VehicleHandoverViewModel newInstance(SavedStateHandle savedStateHandle,
      HiyaBookingsRepository bookingsRepository,
      CurrentActiveBookingRepository currentBookingRepository,
      FaceRecRepository faceRecRepository, VehicleHandoverRepository vehicleHandoverRepository,
      QuickstartKaasActions quickstartKaasActions, FirebaseAnalytics firebaseAnalytics,
      AppLogging appLogging) {
    return new VehicleHandoverViewModel(savedStateHandle, bookingsRepository, currentBookingRepository, faceRecRepository, vehicleHandoverRepository, quickstartKaasActions, firebaseAnalytics, appLogging);
  }
}
