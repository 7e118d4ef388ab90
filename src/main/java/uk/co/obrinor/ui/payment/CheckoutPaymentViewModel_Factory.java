/*
 * Builds CheckoutPaymentViewModel instances from three injected dependencies: saved state, the
 * bookings repository and the user repository. The constructor or the static create method stores
 * one provider for each dependency. Each get() call resolves the providers and passes the results
 * to newInstance, which is the only place here that calls the view model constructor. Whether each
 * resolved object is new or shared depends on how its provider is bound, not on this class.
 */
package uk.co.obrinor.ui.payment;

import javax.inject.Provider;

import dagger.internal.Factory;

import androidx.lifecycle.SavedStateHandle;

import uk.co.obrinor.repositories.HiyaBookingsRepository;
import uk.co.obrinor.repositories.ObrinorUserRepository;

public final class CheckoutPaymentViewModel_Factory implements Factory<CheckoutPaymentViewModel> {
  /**
   * Providers are held rather than resolved values, so resolution is deferred until get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<HiyaBookingsRepository> bookingsRepositoryProvider;

  private final Provider<ObrinorUserRepository> userModelProvider;

  public CheckoutPaymentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<HiyaBookingsRepository> bookingsRepositoryProvider,
      Provider<ObrinorUserRepository> userModelProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.bookingsRepositoryProvider = bookingsRepositoryProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public CheckoutPaymentViewModel get() {
    // The arguments are evaluated left to right, so if one provider throws, the providers after it
    // are not called and no view model is built.
    return newInstance(savedStateHandleProvider.get(), bookingsRepositoryProvider.get(), userModelProvider.get());
  }

  public static CheckoutPaymentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<HiyaBookingsRepository> bookingsRepositoryProvider,
      Provider<ObrinorUserRepository> userModelProvider) {
    return new CheckoutPaymentViewModel_Factory(savedStateHandleProvider, bookingsRepositoryProvider, userModelProvider);
  }

  /**
   * Builds the view model from already resolved instances, skipping the providers entirely.
   */
  public static CheckoutPaymentViewModel newInstance(SavedStateHandle savedStateHandle,
      HiyaBookingsRepository bookingsRepository, ObrinorUserRepository userModel) {
    return new CheckoutPaymentViewModel(savedStateHandle, bookingsRepository, userModel);
  }
}
