package uk.co.obrinor.repositories.quickstart;

import provision.ValueProvider;

import binding.BindingFactory;

import uk.co.obrinor.repositories.HiyaBookingsRepository;
import uk.co.obrinor.repositories.KaasRepository;

/**
 * Depends on other repositories rather than the API directly. Because it takes their interfaces,
 * QuickstartKaasActionsImpl receives whichever implementation the providers return.
 */
public final class QuickstartKaasActionsImpl_Factory implements BindingFactory<QuickstartKaasActionsImpl> {
  private final ValueProvider<HiyaBookingsRepository> bookingsRepositoryProvider;

  private final ValueProvider<KaasRepository> kaasRepositoryProvider;

  private final ValueProvider<QuickstartRepository> quickstartRepositoryProvider;

  public QuickstartKaasActionsImpl_Factory(
      ValueProvider<HiyaBookingsRepository> bookingsRepositoryProvider,
      ValueProvider<KaasRepository> kaasRepositoryProvider,
      ValueProvider<QuickstartRepository> quickstartRepositoryProvider) {
    this.bookingsRepositoryProvider = bookingsRepositoryProvider;
    this.kaasRepositoryProvider = kaasRepositoryProvider;
    this.quickstartRepositoryProvider = quickstartRepositoryProvider;
  }

  @Override
  public QuickstartKaasActionsImpl get() {
    return newInstance(bookingsRepositoryProvider.get(), kaasRepositoryProvider.get(), quickstartRepositoryProvider.get());
  }

  public static QuickstartKaasActionsImpl_Factory create(
      ValueProvider<HiyaBookingsRepository> bookingsRepositoryProvider,
      ValueProvider<KaasRepository> kaasRepositoryProvider,
      ValueProvider<QuickstartRepository> quickstartRepositoryProvider) {
    return new QuickstartKaasActionsImpl_Factory(bookingsRepositoryProvider, kaasRepositoryProvider, quickstartRepositoryProvider);
  }

  public static QuickstartKaasActionsImpl newInstance(HiyaBookingsRepository bookingsRepository,
      KaasRepository kaasRepository, QuickstartRepository quickstartRepository) {
    return new QuickstartKaasActionsImpl(bookingsRepository, kaasRepository, quickstartRepository);
  }
}
