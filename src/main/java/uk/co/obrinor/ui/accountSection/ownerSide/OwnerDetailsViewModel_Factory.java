/*
 * Builds OwnerDetailsViewModel instances for dependency injection from eight providers, one per
 * constructor dependency. The factory holds the providers and asks each for a value only when get
 * is called. newInstance then passes the values in the constructor's own order. create and the
 * constructor do the same thing, so either can be used to wire the factory.
 */
package uk.co.obrinor.ui.accountSection.ownerSide;

import dagger.internal.Factory;

import uk.co.obrinor.localStorage.StoredLocalValues;
import uk.co.obrinor.repositories.FirebaseRepository;
import uk.co.obrinor.repositories.HiyaLocalUserRepository;
import uk.co.obrinor.repositories.HiyaVehicleRepository;
import uk.co.obrinor.repositories.ObrinorUserRepository;
import uk.co.obrinor.repositories.IntercomRepository;
import uk.co.obrinor.repositories.OccupationsRepository;
import uk.co.obrinor.repositories.YotiRepository;

import javax.inject.Provider;

public final class OwnerDetailsViewModel_Factory implements Factory<OwnerDetailsViewModel> {
  /**
   * Providers are stored unresolved, so no repository or stored value is fetched while the factory
   * is being built.
   */
  private final Provider<ObrinorUserRepository> userRepositoryProvider;

  private final Provider<OccupationsRepository> occupationsRepositoryProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  private final Provider<HiyaLocalUserRepository> localUserRepositoryProvider;

  private final Provider<YotiRepository> yotiRepositoryProvider;

  private final Provider<HiyaVehicleRepository> vehicleRepositoryProvider;

  private final Provider<StoredLocalValues> storedLocalValuesProvider;

  private final Provider<IntercomRepository> intercomRepositoryProvider;

  /**
   * The parameter order must match the order that get passes to newInstance. Swapping two
   * providers of the same type would compile but hand the wrong dependency to the view model.
   */
  public OwnerDetailsViewModel_Factory(Provider<ObrinorUserRepository> userRepositoryProvider,
      Provider<OccupationsRepository> occupationsRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<HiyaLocalUserRepository> localUserRepositoryProvider,
      Provider<YotiRepository> yotiRepositoryProvider,
      Provider<HiyaVehicleRepository> vehicleRepositoryProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider,
      Provider<IntercomRepository> intercomRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.occupationsRepositoryProvider = occupationsRepositoryProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.localUserRepositoryProvider = localUserRepositoryProvider;
    this.yotiRepositoryProvider = yotiRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.storedLocalValuesProvider = storedLocalValuesProvider;
    this.intercomRepositoryProvider = intercomRepositoryProvider;
  }

  /**
   * Calls every provider again on each call. Each call therefore builds a new view model, and a
   * provider that returns fresh objects gives each view model its own repositories.
   */
  @Override
  public OwnerDetailsViewModel get() {
    return newInstance(userRepositoryProvider.get(), occupationsRepositoryProvider.get(), firebaseRepositoryProvider.get(), localUserRepositoryProvider.get(), yotiRepositoryProvider.get(), vehicleRepositoryProvider.get(), storedLocalValuesProvider.get(), intercomRepositoryProvider.get());
  }

  /**
   * Static entry point equal to the constructor. It lets callers wire the factory without using
   * new directly.
   */
  public static OwnerDetailsViewModel_Factory create(
      Provider<ObrinorUserRepository> userRepositoryProvider,
      Provider<OccupationsRepository> occupationsRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<HiyaLocalUserRepository> localUserRepositoryProvider,
      Provider<YotiRepository> yotiRepositoryProvider,
      Provider<HiyaVehicleRepository> vehicleRepositoryProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider,
      Provider<IntercomRepository> intercomRepositoryProvider) {
    return new OwnerDetailsViewModel_Factory(userRepositoryProvider, occupationsRepositoryProvider, firebaseRepositoryProvider, localUserRepositoryProvider, yotiRepositoryProvider, vehicleRepositoryProvider, storedLocalValuesProvider, intercomRepositoryProvider);
  }

  /**
   * Builds the view model from values that are already resolved. get uses it, and callers holding
   * the dependencies themselves can call it to skip the providers.
   */
  public static OwnerDetailsViewModel newInstance(ObrinorUserRepository userRepository,
      OccupationsRepository occupationsRepository, FirebaseRepository firebaseRepository,
      HiyaLocalUserRepository localUserRepository, YotiRepository yotiRepository,
      HiyaVehicleRepository vehicleRepository, StoredLocalValues storedLocalValues,
      IntercomRepository intercomRepository) {
    return new OwnerDetailsViewModel(userRepository, occupationsRepository, firebaseRepository, localUserRepository, yotiRepository, vehicleRepository, storedLocalValues, intercomRepository);
  }
}
