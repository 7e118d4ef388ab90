/*
 * Creates OwnerBookingListViewModel for Dagger. Each call to get takes a bookings repository from
 * the provider and passes it to newInstance, so every call builds a new view model. create wraps a
 * provider in this factory, and newInstance builds a view model straight from a repository.
 */
package uk.co.obrinor.ui.ownerBookings;

import javax.inject.Provider;

import dagger.internal.Factory;

import uk.co.obrinor.repositories.HiyaBookingsRepository;

public final class OwnerBookingListViewModel_Factory implements Factory<OwnerBookingListViewModel> {
  private final Provider<HiyaBookingsRepository> bookingsRepositoryProvider;

  public OwnerBookingListViewModel_Factory(
      Provider<HiyaBookingsRepository> bookingsRepositoryProvider) {
    this.bookingsRepositoryProvider = bookingsRepositoryProvider;
  }

  @Override
  public OwnerBookingListViewModel get() {
    // The repository is fetched on each call, so the provider's own scoping decides whether view
    // models share one instance.
    return newInstance(bookingsRepositoryProvider.get());
  }

  public static OwnerBookingListViewModel_Factory create(
      Provider<HiyaBookingsRepository> bookingsRepositoryProvider) {
    return new OwnerBookingListViewModel_Factory(bookingsRepositoryProvider);
  }

  public static OwnerBookingListViewModel newInstance(HiyaBookingsRepository bookingsRepository) {
    return new OwnerBookingListViewModel(bookingsRepository);
  }
}
