/*
 * Builds QuickstartKaasActionsImpl objects for Dagger. The three providers given to create or the
 * constructor are stored, and each get() pulls one value from every provider, casts it to the
 * repository type it needs and hands them to newInstance, which calls the constructor directly.
 * Nothing is cached here, so each get() gives a new object.
 */
package uk.co.obrinor.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The providers are raw types, so the casts in get() are unchecked and these warnings are
 * silenced.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickstartKaasActionsImpl_Factory implements Factory<QuickstartKaasActionsImpl> {
  private final Provider bookingsRepositoryProvider;

  private final Provider kaasRepositoryProvider;

  private final Provider quickstartRepositoryProvider;

  public QuickstartKaasActionsImpl_Factory(
      Provider bookingsRepositoryProvider,
      Provider kaasRepositoryProvider,
      Provider quickstartRepositoryProvider) {
    this.bookingsRepositoryProvider = bookingsRepositoryProvider;
    this.kaasRepositoryProvider = kaasRepositoryProvider;
    this.quickstartRepositoryProvider = quickstartRepositoryProvider;
  }

  @Override
  public QuickstartKaasActionsImpl get() {
    // Providers are read in constructor-argument order; a provider that yields the wrong type
    // fails here with a ClassCastException, not when create is called.
    return newInstance((HiyaBookingsRepository) bookingsRepositoryProvider.get(),
        (KaasRepository) kaasRepositoryProvider.get(),
        (QuickstartRepository) quickstartRepositoryProvider.get());
  }

  public static QuickstartKaasActionsImpl_Factory create(
      Provider bookingsRepositoryProvider,
      Provider kaasRepositoryProvider,
      Provider quickstartRepositoryProvider) {
    return new QuickstartKaasActionsImpl_Factory(bookingsRepositoryProvider, kaasRepositoryProvider, quickstartRepositoryProvider);
  }

  public static QuickstartKaasActionsImpl newInstance(HiyaBookingsRepository bookingsRepository,
      KaasRepository kaasRepository, QuickstartRepository quickstartRepository) {
    return new QuickstartKaasActionsImpl(bookingsRepository, kaasRepository, quickstartRepository);
  }
}
