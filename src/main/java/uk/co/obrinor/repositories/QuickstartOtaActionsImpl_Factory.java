/*
 * Builds QuickstartOtaActionsImpl objects for Dagger from a quickstart repository provider and a
 * bookings repository provider. get() reads both providers, casts their values and passes them to
 * newInstance, which calls the constructor, so each call gives a new object.
 */
package uk.co.obrinor.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickstartOtaActionsImpl_Factory implements Factory<QuickstartOtaActionsImpl> {
  private final Provider quickstartRepositoryProvider;

  private final Provider bookingRepositoryProvider;

  public QuickstartOtaActionsImpl_Factory(
      Provider quickstartRepositoryProvider,
      Provider bookingRepositoryProvider) {
    this.quickstartRepositoryProvider = quickstartRepositoryProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  @Override
  public QuickstartOtaActionsImpl get() {
    // The cast happens on every get(); a provider of the wrong type throws ClassCastException here
    // rather than in create.
    return newInstance((QuickstartRepository) quickstartRepositoryProvider.get(),
        (HiyaBookingsRepository) bookingRepositoryProvider.get());
  }

  public static QuickstartOtaActionsImpl_Factory create(
      Provider quickstartRepositoryProvider,
      Provider bookingRepositoryProvider) {
    return new QuickstartOtaActionsImpl_Factory(quickstartRepositoryProvider, bookingRepositoryProvider);
  }

  public static QuickstartOtaActionsImpl newInstance(QuickstartRepository quickstartRepository,
      HiyaBookingsRepository bookingRepository) {
    return new QuickstartOtaActionsImpl(quickstartRepository, bookingRepository);
  }
}
