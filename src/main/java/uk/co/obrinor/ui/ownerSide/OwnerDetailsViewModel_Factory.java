package uk.co.obrinor.ui.ownerSide;

import Ud.c_2;

import Wc.e_2;

import androidx.lifecycle.SavedStateHandle;

import uk.co.obrinor.localStorage.StoredLocalValues;
import uk.co.obrinor.repositories.AppLogging;
import uk.co.obrinor.repositories.FirebaseRepository;
import uk.co.obrinor.repositories.HiyaLocalUserRepository;
import uk.co.obrinor.repositories.ObrinorUserRepository;
import uk.co.obrinor.repositories.IntercomRepository;
import uk.co.obrinor.repositories.OccupationsRepository;
import uk.co.obrinor.repositories.YotiRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OwnerDetailsViewModel_Factory implements e_2 {
  private final c_2 userRepositoryProvider;

  private final c_2 occupationsRepositoryProvider;

  private final c_2 firebaseRepositoryProvider;

  private final c_2 localUserRepositoryProvider;

  private final c_2 yotiRepositoryProvider;

  private final c_2 storedLocalValuesProvider;

  private final c_2 intercomRepositoryProvider;

  private final c_2 appLoggingProvider;

  private final c_2 savedStateHandleProvider;

  public OwnerDetailsViewModel_Factory(c_2 userRepositoryProvider,
      c_2 occupationsRepositoryProvider,
      c_2 firebaseRepositoryProvider,
      c_2 localUserRepositoryProvider,
      c_2 yotiRepositoryProvider,
      c_2 storedLocalValuesProvider,
      c_2 intercomRepositoryProvider,
      c_2 appLoggingProvider,
      c_2 savedStateHandleProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.occupationsRepositoryProvider = occupationsRepositoryProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.localUserRepositoryProvider = localUserRepositoryProvider;
    this.yotiRepositoryProvider = yotiRepositoryProvider;
    this.storedLocalValuesProvider = storedLocalValuesProvider;
    this.intercomRepositoryProvider = intercomRepositoryProvider;
    this.appLoggingProvider = appLoggingProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public OwnerDetailsViewModel get() {
    // Each call builds a new view model and calls get() on all nine fields again. The casts are
    // checked only at run time, so swapping two fields of different target types still compiles
    // and fails here with ClassCastException.
    return newInstance((ObrinorUserRepository) userRepositoryProvider.get(), (OccupationsRepository) occupationsRepositoryProvider.get(), (FirebaseRepository) firebaseRepositoryProvider.get(), (HiyaLocalUserRepository) localUserRepositoryProvider.get(), (YotiRepository) yotiRepositoryProvider.get(), (StoredLocalValues) storedLocalValuesProvider.get(), (IntercomRepository) intercomRepositoryProvider.get(), (AppLogging) appLoggingProvider.get(), (SavedStateHandle) savedStateHandleProvider.get());
  }

  // Static equivalent of the constructor. It takes the same nine arguments in the same order.
  public static OwnerDetailsViewModel_Factory create(
      c_2 userRepositoryProvider,
      c_2 occupationsRepositoryProvider,
      c_2 firebaseRepositoryProvider,
      c_2 localUserRepositoryProvider,
      c_2 yotiRepositoryProvider,
      c_2 storedLocalValuesProvider,
      c_2 intercomRepositoryProvider,
      c_2 appLoggingProvider,
      c_2 savedStateHandleProvider) {
    return new OwnerDetailsViewModel_Factory(userRepositoryProvider, occupationsRepositoryProvider, firebaseRepositoryProvider, localUserRepositoryProvider, yotiRepositoryProvider, storedLocalValuesProvider, intercomRepositoryProvider, appLoggingProvider, savedStateHandleProvider);
  }

  // Builds the view model directly from ready values, with no c_2 fields involved.
  public static OwnerDetailsViewModel newInstance(ObrinorUserRepository userRepository,
      OccupationsRepository occupationsRepository, FirebaseRepository firebaseRepository,
      HiyaLocalUserRepository localUserRepository, YotiRepository yotiRepository,
      StoredLocalValues storedLocalValues, IntercomRepository intercomRepository,
      AppLogging appLogging, SavedStateHandle savedStateHandle) {
    return new OwnerDetailsViewModel(userRepository, occupationsRepository, firebaseRepository, localUserRepository, yotiRepository, storedLocalValues, intercomRepository, appLogging, savedStateHandle);
  }
}
