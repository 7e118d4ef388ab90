/*
 * Builds SplashScreenViewModel instances for dependency injection. The static create() stores
 * three providers, and each call to get() asks every provider for a value and passes the three to
 * newInstance(), which calls the constructor. The factory keeps no state beyond the providers.
 * Whether repeated get() calls share a repository, stored values or logger depends only on what
 * the providers return.
 */
package uk.co.obrinor.ui.splashScreen;

import javax.inject.Provider;

import dagger.internal.Factory;

import uk.co.obrinor.localStorage.StoredLocalValues;
import uk.co.obrinor.repositories.AppLogging;
import uk.co.obrinor.repositories.ObrinorUserRepository;

public final class SplashScreenViewModel_Factory implements Factory<SplashScreenViewModel> {
  /**
   * Each provider is asked again on every get(), not once at construction.
   */
  private final Provider<ObrinorUserRepository> userRepositoryProvider;

  private final Provider<StoredLocalValues> storedLocalValuesProvider;

  private final Provider<AppLogging> appLoggingProvider;

  public SplashScreenViewModel_Factory(Provider<ObrinorUserRepository> userRepositoryProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider,
      Provider<AppLogging> appLoggingProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.storedLocalValuesProvider = storedLocalValuesProvider;
    this.appLoggingProvider = appLoggingProvider;
  }

  @Override
  public SplashScreenViewModel get() {
    // Argument order must match the constructor: user repository, stored local values, then
    // logging.
    return newInstance(userRepositoryProvider.get(), storedLocalValuesProvider.get(), appLoggingProvider.get());
  }

  public static SplashScreenViewModel_Factory create(
      Provider<ObrinorUserRepository> userRepositoryProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider,
      Provider<AppLogging> appLoggingProvider) {
    return new SplashScreenViewModel_Factory(userRepositoryProvider, storedLocalValuesProvider, appLoggingProvider);
  }

  /**
   * Builds the view model directly from ready objects, without going through any provider.
   */
  public static SplashScreenViewModel newInstance(ObrinorUserRepository userRepository,
      StoredLocalValues storedLocalValues, AppLogging appLogging) {
    return new SplashScreenViewModel(userRepository, storedLocalValues, appLogging);
  }
}
