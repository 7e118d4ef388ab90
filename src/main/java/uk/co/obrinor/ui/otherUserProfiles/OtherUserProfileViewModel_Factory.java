/*
 * Builds OtherUserProfileViewModel instances for Dagger. Each get() pulls a repository from the
 * stored provider and hands it to newInstance, so every call yields a new view model.
 */
package uk.co.obrinor.ui.otherUserProfiles;

import javax.inject.Provider;

import dagger.internal.Factory;

import uk.co.obrinor.repositories.ObrinorUserRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OtherUserProfileViewModel_Factory implements Factory<OtherUserProfileViewModel> {
  // Kept as a provider rather than a resolved repository, so the repository is fetched at each
  // get() call instead of once at construction.
  private final Provider<ObrinorUserRepository> userRepositoryProvider;

  public OtherUserProfileViewModel_Factory(Provider<ObrinorUserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OtherUserProfileViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static OtherUserProfileViewModel_Factory create(
      Provider<ObrinorUserRepository> userRepositoryProvider) {
    return new OtherUserProfileViewModel_Factory(userRepositoryProvider);
  }

  public static OtherUserProfileViewModel newInstance(ObrinorUserRepository userRepository) {
    return new OtherUserProfileViewModel(userRepository);
  }
}
