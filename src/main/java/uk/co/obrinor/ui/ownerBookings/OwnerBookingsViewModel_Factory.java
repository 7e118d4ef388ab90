package uk.co.obrinor.ui.ownerBookings;

import Ud.c_2;

import dagger.internal.Factory;

import uk.co.obrinor.repositories.HiyaBookingsRepository;
import uk.co.obrinor.repositories.ObrinorUserRepository;

/**
 * get() asks both providers each time it is called and builds a new view model on every call.
 */
public final class OwnerBookingsViewModel_Factory implements Factory<OwnerBookingsViewModel> {
  private final c_2 bookingsRepositoryProvider;

  private final c_2 userRepositoryProvider;

  public OwnerBookingsViewModel_Factory(c_2 bookingsRepositoryProvider,
      c_2 userRepositoryProvider) {
    this.bookingsRepositoryProvider = bookingsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OwnerBookingsViewModel get() {
    // The casts are checked at run time. A provider yielding another type throws
    // ClassCastException here.
    return newInstance((HiyaBookingsRepository) bookingsRepositoryProvider.get(),
        (ObrinorUserRepository) userRepositoryProvider.get());
  }

  public static OwnerBookingsViewModel_Factory create(
      c_2 bookingsRepositoryProvider,
      c_2 userRepositoryProvider) {
    return new OwnerBookingsViewModel_Factory(bookingsRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Builds the view model straight from the given repositories, without the providers.
   */
  public static OwnerBookingsViewModel newInstance(HiyaBookingsRepository bookingsRepository,
      ObrinorUserRepository userRepository) {
    return new OwnerBookingsViewModel(bookingsRepository, userRepository);
  }
}
