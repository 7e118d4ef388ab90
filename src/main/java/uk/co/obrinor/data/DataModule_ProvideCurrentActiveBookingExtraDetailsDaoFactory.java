/*
 * Supplies a CurrentActiveBookingExtraDetailsDao to Dagger. get() resolves a HiyaDatabase from the
 * provider, then the static provide method calls
 * DataModule.provideCurrentActiveBookingExtraDetailsDao directly and rejects a null result.
 */
package uk.co.obrinor.data;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.obrinor.localStorage.CurrentActiveBookingExtraDetailsDao;
import uk.co.obrinor.localStorage.HiyaDatabase;

public final class DataModule_ProvideCurrentActiveBookingExtraDetailsDaoFactory implements Factory<CurrentActiveBookingExtraDetailsDao> {
  /**
   * Kept as a provider, so the database lookup is deferred to each get() call.
   */
  private final Provider<HiyaDatabase> hiyaDatabaseProvider;

  public DataModule_ProvideCurrentActiveBookingExtraDetailsDaoFactory(
      Provider<HiyaDatabase> hiyaDatabaseProvider) {
    this.hiyaDatabaseProvider = hiyaDatabaseProvider;
  }

  @Override
  public CurrentActiveBookingExtraDetailsDao get() {
    return provideCurrentActiveBookingExtraDetailsDao(hiyaDatabaseProvider.get());
  }

  public static DataModule_ProvideCurrentActiveBookingExtraDetailsDaoFactory create(
      Provider<HiyaDatabase> hiyaDatabaseProvider) {
    return new DataModule_ProvideCurrentActiveBookingExtraDetailsDaoFactory(hiyaDatabaseProvider);
  }

  public static CurrentActiveBookingExtraDetailsDao provideCurrentActiveBookingExtraDetailsDao(
      HiyaDatabase hiyaDatabase) {
    // Throws instead of returning null if the module yields no DAO.
    return Preconditions.checkNotNullFromProvides(DataModule.provideCurrentActiveBookingExtraDetailsDao(hiyaDatabase));
  }
}
