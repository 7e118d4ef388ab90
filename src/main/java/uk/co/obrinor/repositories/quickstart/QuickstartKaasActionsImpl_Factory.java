/*
 * Supplies QuickstartKaasActionsImpl instances that combine the bookings repository, the Kaas
 * repository and the Quickstart repository. Unlike the factories that take the API service and
 * local storage directly, this one depends on repository interfaces, whose concrete objects are
 * whatever the providers return.
 */
package uk.co.obrinor.repositories.quickstart;

import javax.inject.Provider;

import dagger.internal.Factory;

import uk.co.obrinor.repositories.HiyaBookingsRepository;
import uk.co.obrinor.repositories.KaasRepository;

public final class QuickstartKaasActionsImpl_Factory implements Factory<QuickstartKaasActionsImpl> {
  private final Provider<HiyaBookingsRepository> bookingsRepositoryProvider;

  private final Provider<KaasRepository> kaasRepositoryProvider;

  private final Provider<QuickstartRepository> quickstartRepositoryProvider;

  public QuickstartKaasActionsImpl_Factory(
      Provider<HiyaBookingsRepository> bookingsRepositoryProvider,
      Provider<KaasRepository> kaasRepositoryProvider,
      Provider<QuickstartRepository> quickstartRepositoryProvider) {
    this.bookingsRepositoryProvider = bookingsRepositoryProvider;
    this.kaasRepositoryProvider = kaasRepositoryProvider;
    this.quickstartRepositoryProvider = quickstartRepositoryProvider;
  }

  @Override
  public QuickstartKaasActionsImpl get() {
    // Every call resolves the bookings, Kaas and Quickstart providers in that order and builds a
    // new actions object from them.
    return newInstance(bookingsRepositoryProvider.get(), kaasRepositoryProvider.get(), quickstartRepositoryProvider.get());
  }

  public static QuickstartKaasActionsImpl_Factory create(
      Provider<HiyaBookingsRepository> bookingsRepositoryProvider,
      Provider<KaasRepository> kaasRepositoryProvider,
      Provider<QuickstartRepository> quickstartRepositoryProvider) {
    return new QuickstartKaasActionsImpl_Factory(bookingsRepositoryProvider, kaasRepositoryProvider, quickstartRepositoryProvider);
  }

  /**
   * Parameter order follows the constructor: bookings, Kaas, then Quickstart repository; the three
   * types differ, so a swapped order would not compile.
   */
  public static QuickstartKaasActionsImpl newInstance(HiyaBookingsRepository bookingsRepository,
      KaasRepository kaasRepository, QuickstartRepository quickstartRepository) {
    return new QuickstartKaasActionsImpl(bookingsRepository, kaasRepository, quickstartRepository);
  }
}
