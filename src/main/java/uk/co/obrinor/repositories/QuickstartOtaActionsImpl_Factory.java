package uk.co.obrinor.repositories;

import dagger.internal.Factory;

import os.c_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickstartOtaActionsImpl_Factory implements Factory<QuickstartOtaActionsImpl> {
  private final c_2 quickstartRepositoryProvider;

  private final c_2 bookingRepositoryProvider;

  public QuickstartOtaActionsImpl_Factory(
      c_2 quickstartRepositoryProvider,
      c_2 bookingRepositoryProvider) {
    this.quickstartRepositoryProvider = quickstartRepositoryProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  @Override
  public QuickstartOtaActionsImpl get() {
    // These casts are unchecked, so a provider of the wrong type fails only when get() runs.
    return newInstance((QuickstartRepository) quickstartRepositoryProvider.get(),
        (HiyaBookingsRepository) bookingRepositoryProvider.get());
  }

  public static QuickstartOtaActionsImpl_Factory create(
      c_2 quickstartRepositoryProvider,
      c_2 bookingRepositoryProvider) {
    return new QuickstartOtaActionsImpl_Factory(quickstartRepositoryProvider, bookingRepositoryProvider);
  }

  public static QuickstartOtaActionsImpl newInstance(QuickstartRepository quickstartRepository,
      HiyaBookingsRepository bookingRepository) {
    return new QuickstartOtaActionsImpl(quickstartRepository, bookingRepository);
  }
}
