/*
 * Builds OwnerBookingListViewModel objects for Dagger. Each get call asks the stored provider for
 * a HiyaBookingsRepository and passes it through newInstance into the view model constructor. A
 * new view model is made on every call.
 */
package uk.co.obrinor.ui.ownerBookings.list;

import javax.inject.Provider;

import dagger.internal.Factory;

import uk.co.obrinor.repositories.HiyaBookingsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OwnerBookingListViewModel_Factory implements Factory<OwnerBookingListViewModel> {
  // A provider is kept instead of a repository, so the repository is only fetched when get runs.
  private final Provider<HiyaBookingsRepository> bookingsRepositoryProvider;

  public OwnerBookingListViewModel_Factory(
      Provider<HiyaBookingsRepository> bookingsRepositoryProvider) {
    this.bookingsRepositoryProvider = bookingsRepositoryProvider;
  }

  @Override
  public OwnerBookingListViewModel get() {
    return newInstance(bookingsRepositoryProvider.get());
  }

  public static OwnerBookingListViewModel_Factory create(
      Provider<HiyaBookingsRepository> bookingsRepositoryProvider) {
    return new OwnerBookingListViewModel_Factory(bookingsRepositoryProvider);
  }

  // Static, so code that already holds a repository can build the view model without a provider or
  // a factory.
  public static OwnerBookingListViewModel newInstance(HiyaBookingsRepository bookingsRepository) {
    return new OwnerBookingListViewModel(bookingsRepository);
  }
}
