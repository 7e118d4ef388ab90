/*
 * Dagger factory that builds DriverBookingsListViewModel from two repository providers. The
 * providers are stored as given and queried only when get runs, so each get resolves both
 * repositories at that moment and constructs a new view model. create wraps a pair of providers
 * into a factory. newInstance constructs the view model directly from repositories the caller
 * already holds.
 */
package uk.co.obrinor.ui.driverBookings.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.obrinor.repositories.CurrentActiveBookingRepository;
import uk.co.obrinor.repositories.HiyaBookingsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DriverBookingsListViewModel_Factory implements Factory<DriverBookingsListViewModel> {
  private final Provider<HiyaBookingsRepository> bookingsRepositoryProvider;

  private final Provider<CurrentActiveBookingRepository> currentActiveBookingRepositoryProvider;

  public DriverBookingsListViewModel_Factory(
      Provider<HiyaBookingsRepository> bookingsRepositoryProvider,
      Provider<CurrentActiveBookingRepository> currentActiveBookingRepositoryProvider) {
    this.bookingsRepositoryProvider = bookingsRepositoryProvider;
    this.currentActiveBookingRepositoryProvider = currentActiveBookingRepositoryProvider;
  }

  @Override
  public DriverBookingsListViewModel get() {
    // Each call asks both providers again, so whether the repositories are shared between view
    // models depends on how those providers are scoped.
    return newInstance(bookingsRepositoryProvider.get(), currentActiveBookingRepositoryProvider.get());
  }

  public static DriverBookingsListViewModel_Factory create(
      Provider<HiyaBookingsRepository> bookingsRepositoryProvider,
      Provider<CurrentActiveBookingRepository> currentActiveBookingRepositoryProvider) {
    return new DriverBookingsListViewModel_Factory(bookingsRepositoryProvider, currentActiveBookingRepositoryProvider);
  }

  // Argument order matches the view model constructor: the bookings repository first, then the
  // current active booking repository.
  public static DriverBookingsListViewModel newInstance(HiyaBookingsRepository bookingsRepository,
      CurrentActiveBookingRepository currentActiveBookingRepository) {
    return new DriverBookingsListViewModel(bookingsRepository, currentActiveBookingRepository);
  }
}
