/*
 * Creates a new LoginViewModel on every get() by pulling one value from each of its five providers
 * and passing them, in constructor order, to newInstance, which calls the view model constructor.
 * The providers are stored at construction and read only when get() runs, so dependencies are
 * resolved for each view model rather than once. create() is a static shortcut for the
 * constructor, and code that already holds the dependencies can call newInstance directly.
 */
package uk.co.obrinor.ui.login;

import javax.inject.Provider;

import dagger.internal.Factory;

import uk.co.obrinor.localStorage.StoredLocalValues;
import uk.co.obrinor.repositories.AppLogging;
import uk.co.obrinor.repositories.HiyaAuthRepository;
import uk.co.obrinor.repositories.ObrinorUserRepository;
import uk.co.obrinor.repositories.IntercomRepository;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<ObrinorUserRepository> userRepositoryProvider;

  private final Provider<HiyaAuthRepository> authRepositoryProvider;

  private final Provider<StoredLocalValues> storedLocalValuesProvider;

  private final Provider<IntercomRepository> intercomRepositoryProvider;

  private final Provider<AppLogging> appLoggingProvider;

  public LoginViewModel_Factory(Provider<ObrinorUserRepository> userRepositoryProvider,
      Provider<HiyaAuthRepository> authRepositoryProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider,
      Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<AppLogging> appLoggingProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.storedLocalValuesProvider = storedLocalValuesProvider;
    this.intercomRepositoryProvider = intercomRepositoryProvider;
    this.appLoggingProvider = appLoggingProvider;
  }

  @Override
  public LoginViewModel get() {
    // If any provider throws, construction stops here, before the view model exists.
    return newInstance(userRepositoryProvider.get(), authRepositoryProvider.get(), storedLocalValuesProvider.get(), intercomRepositoryProvider.get(), appLoggingProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<ObrinorUserRepository> userRepositoryProvider,
      Provider<HiyaAuthRepository> authRepositoryProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider,
      Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<AppLogging> appLoggingProvider) {
    return new LoginViewModel_Factory(userRepositoryProvider, authRepositoryProvider, storedLocalValuesProvider, intercomRepositoryProvider, appLoggingProvider);
  }

  public static LoginViewModel newInstance(ObrinorUserRepository userRepository,
      HiyaAuthRepository authRepository, StoredLocalValues storedLocalValues,
      IntercomRepository intercomRepository, AppLogging appLogging) {
    // No caching and no null checks: each call yields a distinct instance built from whatever it
    // was given.
    return new LoginViewModel(userRepository, authRepository, storedLocalValues, intercomRepository, appLogging);
  }
}
