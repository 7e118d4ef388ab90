/*
 * Builds DriverBookingViewModel for the Dagger object graph. The constructor, or create, stores
 * one Provider per dependency. Each get call pulls a value from all seven providers, in the order
 * the view model's constructor expects, and hands them to newInstance, which calls that
 * constructor. Whether two view models share a dependency therefore depends on how each provider
 * is scoped, not on this class.
 */
package uk.co.obrinor.ui.driverBookings;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.google.firebase.analytics.FirebaseAnalytics;

import uk.co.obrinor.repositories.AppLogging;
import uk.co.obrinor.repositories.CurrentActiveBookingRepository;
import uk.co.obrinor.repositories.FaceRecRepository;
import uk.co.obrinor.repositories.HiyaBookingsRepository;
import uk.co.obrinor.repositories.ObrinorUserRepository;
import uk.co.obrinor.repositories.quickstart.QuickstartKaasActions;

/**
 * Implementing Dagger's Factory lets injection code use this class as a Provider of
 * DriverBookingViewModel.
 */
public final class DriverBookingViewModel_Factory implements Factory<DriverBookingViewModel> {
  /**
   * Providers are held instead of instances, so no dependency is resolved until get runs.
   */
  private final Provider<ObrinorUserRepository> userRepositoryProvider;

  private final Provider<HiyaBookingsRepository> bookingsRepositoryProvider;

  private final Provider<QuickstartKaasActions> quickstartKaasActionsProvider;

  private final Provider<CurrentActiveBookingRepository> currentActiveBookingRepositoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<FaceRecRepository> faceRecRepositoryProvider;

  private final Provider<AppLogging> appLoggingProvider;

  /**
   * Only stores the providers; calling it resolves no dependency.
   */
  public DriverBookingViewModel_Factory(Provider<ObrinorUserRepository> userRepositoryProvider,
      Provider<HiyaBookingsRepository> bookingsRepositoryProvider,
      Provider<QuickstartKaasActions> quickstartKaasActionsProvider,
      Provider<CurrentActiveBookingRepository> currentActiveBookingRepositoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<FaceRecRepository> faceRecRepositoryProvider,
      Provider<AppLogging> appLoggingProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.bookingsRepositoryProvider = bookingsRepositoryProvider;
    this.quickstartKaasActionsProvider = quickstartKaasActionsProvider;
    this.currentActiveBookingRepositoryProvider = currentActiveBookingRepositoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.faceRecRepositoryProvider = faceRecRepositoryProvider;
    this.appLoggingProvider = appLoggingProvider;
  }

  @Override
  public DriverBookingViewModel get() {
    // Each call builds a new DriverBookingViewModel. The argument order must match newInstance;
    // all seven types differ, so a mismatch fails at compile time.
    return newInstance(userRepositoryProvider.get(), bookingsRepositoryProvider.get(), quickstartKaasActionsProvider.get(), currentActiveBookingRepositoryProvider.get(), firebaseAnalyticsProvider.get(), faceRecRepositoryProvider.get(), appLoggingProvider.get());
  }

  /**
   * This static entry point does the same as the constructor, letting callers obtain the factory
   * without using new.
   */
  public static DriverBookingViewModel_Factory create(
      Provider<ObrinorUserRepository> userRepositoryProvider,
      Provider<HiyaBookingsRepository> bookingsRepositoryProvider,
      Provider<QuickstartKaasActions> quickstartKaasActionsProvider,
      Provider<CurrentActiveBookingRepository> currentActiveBookingRepositoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<FaceRecRepository> faceRecRepositoryProvider,
      Provider<AppLogging> appLoggingProvider) {
    return new DriverBookingViewModel_Factory(userRepositoryProvider, bookingsRepositoryProvider, quickstartKaasActionsProvider, currentActiveBookingRepositoryProvider, firebaseAnalyticsProvider, faceRecRepositoryProvider, appLoggingProvider);
  }

  /**
   * Lets code that already holds the dependencies build the view model directly, without going
   * through the providers.
   */
  public static DriverBookingViewModel newInstance(ObrinorUserRepository userRepository,
      HiyaBookingsRepository bookingsRepository, QuickstartKaasActions quickstartKaasActions,
      CurrentActiveBookingRepository currentActiveBookingRepository,
      FirebaseAnalytics firebaseAnalytics, FaceRecRepository faceRecRepository,
      AppLogging appLogging) {
    return new DriverBookingViewModel(userRepository, bookingsRepository, quickstartKaasActions, currentActiveBookingRepository, firebaseAnalytics, faceRecRepository, appLogging);
  }
}
