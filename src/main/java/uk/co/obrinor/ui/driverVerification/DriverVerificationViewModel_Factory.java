/*
 * Builds DriverVerificationViewModel for Dagger from five providers of repositories and logging.
 * The constructor only stores the providers. Each get call asks every provider for a value at that
 * moment and passes the values, in constructor order, to newInstance, which calls the view model's
 * constructor. create is the static way to wrap the providers, and newInstance can be called
 * directly when the five dependencies are already in hand.
 */
package uk.co.obrinor.ui.driverVerification;

import javax.inject.Provider;

import dagger.internal.Factory;

import uk.co.obrinor.repositories.AppLogging;
import uk.co.obrinor.repositories.ObrinorUserRepository;
import uk.co.obrinor.repositories.ObrinorVerificationFeeRepository;
import uk.co.obrinor.repositories.OccupationsRepository;
import uk.co.obrinor.repositories.YotiRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DriverVerificationViewModel_Factory implements Factory<DriverVerificationViewModel> {
  // The factory keeps providers rather than resolved values, so each get receives whatever
  // instance the provider hands out at that moment.
  private final Provider<ObrinorUserRepository> userRepositoryProvider;

  private final Provider<YotiRepository> yotiRepositoryProvider;

  private final Provider<OccupationsRepository> occupationsRepositoryProvider;

  private final Provider<ObrinorVerificationFeeRepository> verificationFeeRepositoryProvider;

  private final Provider<AppLogging> appLoggingProvider;

  public DriverVerificationViewModel_Factory(
      Provider<ObrinorUserRepository> userRepositoryProvider,
      Provider<YotiRepository> yotiRepositoryProvider,
      Provider<OccupationsRepository> occupationsRepositoryProvider,
      Provider<ObrinorVerificationFeeRepository> verificationFeeRepositoryProvider,
      Provider<AppLogging> appLoggingProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.yotiRepositoryProvider = yotiRepositoryProvider;
    this.occupationsRepositoryProvider = occupationsRepositoryProvider;
    this.verificationFeeRepositoryProvider = verificationFeeRepositoryProvider;
    this.appLoggingProvider = appLoggingProvider;
  }

  @Override
  public DriverVerificationViewModel get() {
    // Each call resolves all five providers and builds a new view model; the argument order must
    // match the view model constructor's parameter order.
    return newInstance(userRepositoryProvider.get(), yotiRepositoryProvider.get(), occupationsRepositoryProvider.get(), verificationFeeRepositoryProvider.get(), appLoggingProvider.get());
  }

  public static DriverVerificationViewModel_Factory create(
      Provider<ObrinorUserRepository> userRepositoryProvider,
      Provider<YotiRepository> yotiRepositoryProvider,
      Provider<OccupationsRepository> occupationsRepositoryProvider,
      Provider<ObrinorVerificationFeeRepository> verificationFeeRepositoryProvider,
      Provider<AppLogging> appLoggingProvider) {
    // Same as the constructor, offered as a static method so callers need not call the constructor
    // themselves.
    return new DriverVerificationViewModel_Factory(userRepositoryProvider, yotiRepositoryProvider, occupationsRepositoryProvider, verificationFeeRepositoryProvider, appLoggingProvider);
  }

  public static DriverVerificationViewModel newInstance(ObrinorUserRepository userRepository,
      YotiRepository yotiRepository, OccupationsRepository occupationsRepository,
      ObrinorVerificationFeeRepository verificationFeeRepository, AppLogging appLogging) {
    // Skips the providers entirely and builds the view model from dependencies the caller already
    // holds.
    return new DriverVerificationViewModel(userRepository, yotiRepository, occupationsRepository, verificationFeeRepository, appLogging);
  }
}
