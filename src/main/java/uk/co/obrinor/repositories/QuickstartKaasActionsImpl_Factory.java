package uk.co.obrinor.repositories;

import dagger.internal.Factory;

import os.c_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickstartKaasActionsImpl_Factory implements Factory<QuickstartKaasActionsImpl> {
  private final c_2 bookingsRepositoryProvider;

  private final c_2 kaasRepositoryProvider;

  private final c_2 quickstartRepositoryProvider;

  public QuickstartKaasActionsImpl_Factory(
      c_2 bookingsRepositoryProvider,
      c_2 kaasRepositoryProvider,
      c_2 quickstartRepositoryProvider) {
    this.bookingsRepositoryProvider = bookingsRepositoryProvider;
    this.kaasRepositoryProvider = kaasRepositoryProvider;
    this.quickstartRepositoryProvider = quickstartRepositoryProvider;
  }

  @Override
  public QuickstartKaasActionsImpl get() {
    // The casts assume each provider yields the type its field name implies. A wrongly wired
    // provider fails here with ClassCastException, not when the factory is created.
    return newInstance((HiyaBookingsRepository) bookingsRepositoryProvider.get(),
        (KaasRepository) kaasRepositoryProvider.get(),
        (QuickstartRepository) quickstartRepositoryProvider.get());
  }

  public static QuickstartKaasActionsImpl_Factory create(
      c_2 bookingsRepositoryProvider,
      c_2 kaasRepositoryProvider,
      c_2 quickstartRepositoryProvider) {
    return new QuickstartKaasActionsImpl_Factory(bookingsRepositoryProvider, kaasRepositoryProvider, quickstartRepositoryProvider);
  }

  public static QuickstartKaasActionsImpl newInstance(HiyaBookingsRepository bookingsRepository,
      KaasRepository kaasRepository, QuickstartRepository quickstartRepository) {
    return new QuickstartKaasActionsImpl(bookingsRepository, kaasRepository, quickstartRepository);
  }
}
