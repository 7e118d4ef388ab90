/*
 * Builds BookingRequestViewModel instances for Dagger from seven providers: the saved-state
 * handle, the bookings, user, message and vehicle repositories, FirebaseAnalytics and AppLogging.
 * The constructor and the static create only store the providers, and nothing is resolved until
 * get. get pulls one value from each provider and hands them to newInstance, the one place that
 * calls the view model's constructor. newInstance can also be called directly with ready objects,
 * skipping the providers.
 */
package uk.co.obrinor.ui.bookingRequest;

import javax.inject.Provider;

import dagger.internal.Factory;

import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;

import uk.co.obrinor.repositories.AppLogging;
import uk.co.obrinor.repositories.HiyaBookingsRepository;
import uk.co.obrinor.repositories.HiyaVehicleRepository;
import uk.co.obrinor.repositories.ObrinorUserRepository;
import uk.co.obrinor.repositories.MessageRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BookingRequestViewModel_Factory implements Factory<BookingRequestViewModel> {
  // Held as providers rather than values so each dependency is looked up on every get call;
  // whether that yields a shared or a fresh object depends on how each provider was bound.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<HiyaBookingsRepository> bookingsRepositoryProvider;

  private final Provider<ObrinorUserRepository> userRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<HiyaVehicleRepository> vehicleRepositoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<AppLogging> appLoggingProvider;

  public BookingRequestViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<HiyaBookingsRepository> bookingsRepositoryProvider,
      Provider<ObrinorUserRepository> userRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<HiyaVehicleRepository> vehicleRepositoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppLogging> appLoggingProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.bookingsRepositoryProvider = bookingsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.appLoggingProvider = appLoggingProvider;
  }

  @Override
  public BookingRequestViewModel get() {
    // Calls every provider on each invocation and builds a new view model every time. The argument
    // order must match newInstance's parameters; all seven types differ, so a mismatch would not
    // compile.
    return newInstance(savedStateHandleProvider.get(), bookingsRepositoryProvider.get(), userRepositoryProvider.get(), messageRepositoryProvider.get(), vehicleRepositoryProvider.get(), firebaseAnalyticsProvider.get(), appLoggingProvider.get());
  }

  public static BookingRequestViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<HiyaBookingsRepository> bookingsRepositoryProvider,
      Provider<ObrinorUserRepository> userRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<HiyaVehicleRepository> vehicleRepositoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppLogging> appLoggingProvider) {
    // Static equivalent of the constructor, taking the providers in the same order.
    return new BookingRequestViewModel_Factory(savedStateHandleProvider, bookingsRepositoryProvider, userRepositoryProvider, messageRepositoryProvider, vehicleRepositoryProvider, firebaseAnalyticsProvider, appLoggingProvider);
  }

  public static BookingRequestViewModel newInstance(SavedStateHandle savedStateHandle,
      HiyaBookingsRepository bookingsRepository, ObrinorUserRepository userRepository,
      MessageRepository messageRepository, HiyaVehicleRepository vehicleRepository,
      FirebaseAnalytics firebaseAnalytics, AppLogging appLogging) {
    // Argument order follows the view model's constructor exactly. Adding a dependency there needs
    // a new provider field, plus a new constructor and create parameter here.
    return new BookingRequestViewModel(savedStateHandle, bookingsRepository, userRepository, messageRepository, vehicleRepository, firebaseAnalytics, appLogging);
  }
}
