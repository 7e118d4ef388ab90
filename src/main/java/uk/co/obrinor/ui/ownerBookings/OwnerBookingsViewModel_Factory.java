/*
 * Builds an OwnerBookingsViewModel from two providers. Each get call asks both providers for a
 * repository and passes the pair to the constructor through newInstance.
 */
package uk.co.obrinor.ui.ownerBookings;

import javax.inject.Provider;

import dagger.internal.Factory;

import uk.co.obrinor.repositories.HiyaBookingsRepository;
import uk.co.obrinor.repositories.ObrinorUserRepository;

public final class OwnerBookingsViewModel_Factory implements Factory<OwnerBookingsViewModel> {
  /**
   * Raw providers; get casts their results to the repository types, so a provider yielding another
   * type fails there with ClassCastException.
   */
  private final Provider bookingsRepositoryProvider;

  private final Provider userRepositoryProvider;

  public OwnerBookingsViewModel_Factory(Provider bookingsRepositoryProvider,
      Provider userRepositoryProvider) {
    this.bookingsRepositoryProvider = bookingsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OwnerBookingsViewModel get() {
    return newInstance((HiyaBookingsRepository) bookingsRepositoryProvider.get(),
        (ObrinorUserRepository) userRepositoryProvider.get());
  }

  public static OwnerBookingsViewModel_Factory create(
      Provider bookingsRepositoryProvider,
      Provider userRepositoryProvider) {
    // create only wraps the providers; nothing is fetched until get is called.
    return new OwnerBookingsViewModel_Factory(bookingsRepositoryProvider, userRepositoryProvider);
  }

  public static OwnerBookingsViewModel newInstance(HiyaBookingsRepository bookingsRepository,
      ObrinorUserRepository userRepository) {
    return new OwnerBookingsViewModel(bookingsRepository, userRepository);
  }
}
