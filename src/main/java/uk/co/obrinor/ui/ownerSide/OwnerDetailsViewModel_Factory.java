/*
 * Creates OwnerDetailsViewModel instances from nine injected providers, one for each constructor
 * dependency, from the repositories and local storage to logging and the SavedStateHandle. The
 * providers are stored once, through either the constructor or the static create method. Each get
 * call asks every provider for a value, casts it to its concrete type and passes the nine values
 * to newInstance in a fixed order. Because the providers are raw types, a provider that supplies
 * the wrong type is only caught as a ClassCastException when get runs, not when the factory is
 * built.
 */
package uk.co.obrinor.ui.ownerSide;

import javax.inject.Provider;

import dagger.internal.Factory;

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
public final class OwnerDetailsViewModel_Factory implements Factory {
  // The providers are held untyped. The field order mirrors the parameter order of the
  // constructor, create and newInstance, and the casts in get rely on each field feeding the
  // matching view model argument.
  private final Provider userRepositoryProvider;

  private final Provider occupationsRepositoryProvider;

  private final Provider firebaseRepositoryProvider;

  private final Provider localUserRepositoryProvider;

  private final Provider yotiRepositoryProvider;

  private final Provider storedLocalValuesProvider;

  private final Provider intercomRepositoryProvider;

  private final Provider appLoggingProvider;

  private final Provider savedStateHandleProvider;

  public OwnerDetailsViewModel_Factory(Provider userRepositoryProvider,
      Provider occupationsRepositoryProvider,
      Provider firebaseRepositoryProvider,
      Provider localUserRepositoryProvider,
      Provider yotiRepositoryProvider,
      Provider storedLocalValuesProvider,
      Provider intercomRepositoryProvider,
      Provider appLoggingProvider,
      Provider savedStateHandleProvider) {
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

  // Every call builds a fresh view model and calls get on all nine providers again, so whether two
  // view models share a repository depends only on what each provider returns. The argument order
  // must match newInstance, or the casts fail.
  @Override
  public OwnerDetailsViewModel get() {
    return newInstance((ObrinorUserRepository) userRepositoryProvider.get(), (OccupationsRepository) occupationsRepositoryProvider.get(), (FirebaseRepository) firebaseRepositoryProvider.get(), (HiyaLocalUserRepository) localUserRepositoryProvider.get(), (YotiRepository) yotiRepositoryProvider.get(), (StoredLocalValues) storedLocalValuesProvider.get(), (IntercomRepository) intercomRepositoryProvider.get(), (AppLogging) appLoggingProvider.get(), (SavedStateHandle) savedStateHandleProvider.get());
  }

  // This static counterpart of the constructor takes the same parameter order and adds no checks.
  // A null provider is accepted here and only fails once get calls it.
  public static OwnerDetailsViewModel_Factory create(
      Provider userRepositoryProvider,
      Provider occupationsRepositoryProvider,
      Provider firebaseRepositoryProvider,
      Provider localUserRepositoryProvider,
      Provider yotiRepositoryProvider,
      Provider storedLocalValuesProvider,
      Provider intercomRepositoryProvider,
      Provider appLoggingProvider,
      Provider savedStateHandleProvider) {
    return new OwnerDetailsViewModel_Factory(userRepositoryProvider, occupationsRepositoryProvider, firebaseRepositoryProvider, localUserRepositoryProvider, yotiRepositoryProvider, storedLocalValuesProvider, intercomRepositoryProvider, appLoggingProvider, savedStateHandleProvider);
  }

  // Builds the view model directly from ready values, with no Provider fields involved.
  public static OwnerDetailsViewModel newInstance(ObrinorUserRepository userRepository,
      OccupationsRepository occupationsRepository, FirebaseRepository firebaseRepository,
      HiyaLocalUserRepository localUserRepository, YotiRepository yotiRepository,
      StoredLocalValues storedLocalValues, IntercomRepository intercomRepository,
      AppLogging appLogging, SavedStateHandle savedStateHandle) {
    return new OwnerDetailsViewModel(userRepository, occupationsRepository, firebaseRepository, localUserRepository, yotiRepository, storedLocalValues, intercomRepository, appLogging, savedStateHandle);
  }
}
