/*
 * Builds UserRegistrationViewModel instances from six dependencies: the auth, email and user
 * repositories, stored local values, the Intercom repository and app logging. The providers are
 * stored once, through the constructor or the static create method. Each get() resolves all six in
 * a fixed order and passes them to newInstance, which is the only place here that calls the view
 * model constructor. The argument order in get and newInstance follows the view model
 * constructor's parameter order.
 */
package uk.co.obrinor.ui.registerUser;

import javax.inject.Provider;

import dagger.internal.Factory;

import uk.co.obrinor.localStorage.StoredLocalValues;
import uk.co.obrinor.repositories.AppLogging;
import uk.co.obrinor.repositories.EmailRepository;
import uk.co.obrinor.repositories.HiyaAuthRepository;
import uk.co.obrinor.repositories.ObrinorUserRepository;
import uk.co.obrinor.repositories.IntercomRepository;

public final class UserRegistrationViewModel_Factory implements Factory<UserRegistrationViewModel> {
  /**
   * There is one provider field for each constructor parameter. None of them is checked for null
   * here, so a null provider fails only when get() calls it.
   */
  private final Provider<HiyaAuthRepository> hiyaAuthRepositoryProvider;

  private final Provider<EmailRepository> emailRepositoryProvider;

  private final Provider<ObrinorUserRepository> userRepositoryProvider;

  private final Provider<StoredLocalValues> storedLocalValuesProvider;

  private final Provider<IntercomRepository> intercomRepositoryProvider;

  private final Provider<AppLogging> appLoggingProvider;

  public UserRegistrationViewModel_Factory(Provider<HiyaAuthRepository> hiyaAuthRepositoryProvider,
      Provider<EmailRepository> emailRepositoryProvider,
      Provider<ObrinorUserRepository> userRepositoryProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider,
      Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<AppLogging> appLoggingProvider) {
    this.hiyaAuthRepositoryProvider = hiyaAuthRepositoryProvider;
    this.emailRepositoryProvider = emailRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.storedLocalValuesProvider = storedLocalValuesProvider;
    this.intercomRepositoryProvider = intercomRepositoryProvider;
    this.appLoggingProvider = appLoggingProvider;
  }

  @Override
  public UserRegistrationViewModel get() {
    // The six providers are resolved left to right on every call, so if one throws, the providers
    // after it are not called and no view model is built.
    return newInstance(hiyaAuthRepositoryProvider.get(), emailRepositoryProvider.get(), userRepositoryProvider.get(), storedLocalValuesProvider.get(), intercomRepositoryProvider.get(), appLoggingProvider.get());
  }

  /**
   * Static equivalent of the constructor, so callers can wire the six providers without using new.
   */
  public static UserRegistrationViewModel_Factory create(
      Provider<HiyaAuthRepository> hiyaAuthRepositoryProvider,
      Provider<EmailRepository> emailRepositoryProvider,
      Provider<ObrinorUserRepository> userRepositoryProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider,
      Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<AppLogging> appLoggingProvider) {
    return new UserRegistrationViewModel_Factory(hiyaAuthRepositoryProvider, emailRepositoryProvider, userRepositoryProvider, storedLocalValuesProvider, intercomRepositoryProvider, appLoggingProvider);
  }

  /**
   * Builds the view model directly from already resolved instances, bypassing the providers.
   */
  public static UserRegistrationViewModel newInstance(HiyaAuthRepository hiyaAuthRepository,
      EmailRepository emailRepository, ObrinorUserRepository userRepository,
      StoredLocalValues storedLocalValues, IntercomRepository intercomRepository,
      AppLogging appLogging) {
    return new UserRegistrationViewModel(hiyaAuthRepository, emailRepository, userRepository, storedLocalValues, intercomRepository, appLogging);
  }
}
