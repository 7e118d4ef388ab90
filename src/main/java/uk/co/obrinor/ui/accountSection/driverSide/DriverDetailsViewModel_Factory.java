/*
 * Builds DriverDetailsViewModel instances for Dagger by holding one javax.inject Provider per
 * constructor dependency and resolving all ten only when a view model is requested. A caller first
 * obtains a factory through create or the constructor. It then calls get, which pulls a value from
 * every provider and passes them in a fixed order to newInstance, which runs the view model
 * constructor. The factory keeps no state beyond the providers, so get can be called repeatedly
 * and each call constructs a separate view model.
 */
package uk.co.obrinor.ui.accountSection.driverSide;

import javax.inject.Provider;

import dagger.internal.Factory;

import uk.co.obrinor.localStorage.StoredLocalValues;
import uk.co.obrinor.repositories.AppLogging;
import uk.co.obrinor.repositories.CurrentActiveBookingRepository;
import uk.co.obrinor.repositories.FirebaseRepository;
import uk.co.obrinor.repositories.HiyaLocalUserRepository;
import uk.co.obrinor.repositories.ObrinorUserRepository;
import uk.co.obrinor.repositories.IntercomRepository;
import uk.co.obrinor.repositories.KaasRepository;
import uk.co.obrinor.repositories.OccupationsRepository;
import uk.co.obrinor.repositories.YotiRepository;

/**
 * Implements Dagger's Factory, which is itself a Provider, so this object can be handed anywhere a
 * Provider of DriverDetailsViewModel is expected.
 */
public final class DriverDetailsViewModel_Factory implements Factory<DriverDetailsViewModel> {
  /**
   * Providers are stored instead of the dependencies, so nothing is resolved until get runs; each
   * field pairs with the constructor argument of the same name.
   */
  private final Provider<ObrinorUserRepository> userRepositoryProvider;

  private final Provider<OccupationsRepository> occupationsRepositoryProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  private final Provider<CurrentActiveBookingRepository> currentActiveBookingRepositoryProvider;

  private final Provider<HiyaLocalUserRepository> localUserRepositoryProvider;

  private final Provider<YotiRepository> yotiRepositoryProvider;

  private final Provider<KaasRepository> kaasRepositoryProvider;

  private final Provider<StoredLocalValues> storedLocalValuesProvider;

  private final Provider<IntercomRepository> intercomRepositoryProvider;

  private final Provider<AppLogging> appLoggingProvider;

  /**
   * Stores the providers exactly as given with no null checks, so a null provider only surfaces as
   * a NullPointerException when get first dereferences it.
   */
  public DriverDetailsViewModel_Factory(Provider<ObrinorUserRepository> userRepositoryProvider,
      Provider<OccupationsRepository> occupationsRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<CurrentActiveBookingRepository> currentActiveBookingRepositoryProvider,
      Provider<HiyaLocalUserRepository> localUserRepositoryProvider,
      Provider<YotiRepository> yotiRepositoryProvider,
      Provider<KaasRepository> kaasRepositoryProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider,
      Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<AppLogging> appLoggingProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.occupationsRepositoryProvider = occupationsRepositoryProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.currentActiveBookingRepositoryProvider = currentActiveBookingRepositoryProvider;
    this.localUserRepositoryProvider = localUserRepositoryProvider;
    this.yotiRepositoryProvider = yotiRepositoryProvider;
    this.kaasRepositoryProvider = kaasRepositoryProvider;
    this.storedLocalValuesProvider = storedLocalValuesProvider;
    this.intercomRepositoryProvider = intercomRepositoryProvider;
    this.appLoggingProvider = appLoggingProvider;
  }

  @Override
  public DriverDetailsViewModel get() {
    // Resolves the providers left to right in field order, which matches the view model's
    // parameter order. Every get call repeats all ten lookups, so whether dependencies are shared
    // between view models is decided by each provider, not here.
    return newInstance(userRepositoryProvider.get(), occupationsRepositoryProvider.get(), firebaseRepositoryProvider.get(), currentActiveBookingRepositoryProvider.get(), localUserRepositoryProvider.get(), yotiRepositoryProvider.get(), kaasRepositoryProvider.get(), storedLocalValuesProvider.get(), intercomRepositoryProvider.get(), appLoggingProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor; arguments must be passed in the same
   * ten-slot order as the fields.
   */
  public static DriverDetailsViewModel_Factory create(
      Provider<ObrinorUserRepository> userRepositoryProvider,
      Provider<OccupationsRepository> occupationsRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<CurrentActiveBookingRepository> currentActiveBookingRepositoryProvider,
      Provider<HiyaLocalUserRepository> localUserRepositoryProvider,
      Provider<YotiRepository> yotiRepositoryProvider,
      Provider<KaasRepository> kaasRepositoryProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider,
      Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<AppLogging> appLoggingProvider) {
    return new DriverDetailsViewModel_Factory(userRepositoryProvider, occupationsRepositoryProvider, firebaseRepositoryProvider, currentActiveBookingRepositoryProvider, localUserRepositoryProvider, yotiRepositoryProvider, kaasRepositoryProvider, storedLocalValuesProvider, intercomRepositoryProvider, appLoggingProvider);
  }

  /**
   * Constructs the view model directly from already-resolved dependencies, so callers that hold
   * instances rather than providers can skip the factory object.
   */
  public static DriverDetailsViewModel newInstance(ObrinorUserRepository userRepository,
      OccupationsRepository occupationsRepository, FirebaseRepository firebaseRepository,
      CurrentActiveBookingRepository currentActiveBookingRepository,
      HiyaLocalUserRepository localUserRepository, YotiRepository yotiRepository,
      KaasRepository kaasRepository, StoredLocalValues storedLocalValues,
      IntercomRepository intercomRepository, AppLogging appLogging) {
    return new DriverDetailsViewModel(userRepository, occupationsRepository, firebaseRepository, currentActiveBookingRepository, localUserRepository, yotiRepository, kaasRepository, storedLocalValues, intercomRepository, appLogging);
  }
}
