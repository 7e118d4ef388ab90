package uk.co.obrinor.ui.accountSection.ownerSide;

import dq.e_2;

import uk.co.obrinor.localStorage.StoredLocalValues;
import uk.co.obrinor.repositories.FirebaseRepository;
import uk.co.obrinor.repositories.HiyaLocalUserRepository;
import uk.co.obrinor.repositories.HiyaVehicleRepository;
import uk.co.obrinor.repositories.ObrinorUserRepository;
import uk.co.obrinor.repositories.IntercomRepository;
import uk.co.obrinor.repositories.OccupationsRepository;
import uk.co.obrinor.repositories.YotiRepository;

import zr.c_2;

/**
 * Builds OwnerDetailsViewModel from eight dependency holders. The holders themselves are kept, not
 * their values, so nothing is resolved until get() runs.
 */
public final class OwnerDetailsViewModel_Factory implements e_2<OwnerDetailsViewModel> {
  private final c_2<ObrinorUserRepository> userRepositoryProvider;

  private final c_2<OccupationsRepository> occupationsRepositoryProvider;

  private final c_2<FirebaseRepository> firebaseRepositoryProvider;

  private final c_2<HiyaLocalUserRepository> localUserRepositoryProvider;

  private final c_2<YotiRepository> yotiRepositoryProvider;

  private final c_2<HiyaVehicleRepository> vehicleRepositoryProvider;

  private final c_2<StoredLocalValues> storedLocalValuesProvider;

  private final c_2<IntercomRepository> intercomRepositoryProvider;

  public OwnerDetailsViewModel_Factory(c_2<ObrinorUserRepository> userRepositoryProvider,
      c_2<OccupationsRepository> occupationsRepositoryProvider,
      c_2<FirebaseRepository> firebaseRepositoryProvider,
      c_2<HiyaLocalUserRepository> localUserRepositoryProvider,
      c_2<YotiRepository> yotiRepositoryProvider,
      c_2<HiyaVehicleRepository> vehicleRepositoryProvider,
      c_2<StoredLocalValues> storedLocalValuesProvider,
      c_2<IntercomRepository> intercomRepositoryProvider) {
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
   * Calls get() on every holder each time. Each call builds a new view model and fetches every
   * dependency again, in this fixed order.
   */
  @Override
  public OwnerDetailsViewModel get() {
    return newInstance(userRepositoryProvider.get(), occupationsRepositoryProvider.get(), firebaseRepositoryProvider.get(), localUserRepositoryProvider.get(), yotiRepositoryProvider.get(), vehicleRepositoryProvider.get(), storedLocalValuesProvider.get(), intercomRepositoryProvider.get());
  }

  /**
   * Takes the eight holders in the constructor's order. All eight types differ, so a misordered
   * call fails to compile.
   */
  public static OwnerDetailsViewModel_Factory create(
      c_2<ObrinorUserRepository> userRepositoryProvider,
      c_2<OccupationsRepository> occupationsRepositoryProvider,
      c_2<FirebaseRepository> firebaseRepositoryProvider,
      c_2<HiyaLocalUserRepository> localUserRepositoryProvider,
      c_2<YotiRepository> yotiRepositoryProvider,
      c_2<HiyaVehicleRepository> vehicleRepositoryProvider,
      c_2<StoredLocalValues> storedLocalValuesProvider,
      c_2<IntercomRepository> intercomRepositoryProvider) {
    return new OwnerDetailsViewModel_Factory(userRepositoryProvider, occupationsRepositoryProvider, firebaseRepositoryProvider, localUserRepositoryProvider, yotiRepositoryProvider, vehicleRepositoryProvider, storedLocalValuesProvider, intercomRepositoryProvider);
  }

  /**
   * Builds the view model straight from already resolved dependencies and skips the holders.
   * Arguments go to OwnerDetailsViewModel's constructor in this order, so any change to that
   * constructor must be mirrored here, in get() and in create().
   */
  public static OwnerDetailsViewModel newInstance(ObrinorUserRepository userRepository,
      OccupationsRepository occupationsRepository, FirebaseRepository firebaseRepository,
      HiyaLocalUserRepository localUserRepository, YotiRepository yotiRepository,
      HiyaVehicleRepository vehicleRepository, StoredLocalValues storedLocalValues,
      IntercomRepository intercomRepository) {
    return new OwnerDetailsViewModel(userRepository, occupationsRepository, firebaseRepository, localUserRepository, yotiRepository, vehicleRepository, storedLocalValues, intercomRepository);
  }
}
