/*
 * Supplies a CurrentActiveBookingExtraDetailsDao to Dagger. On each get() it pulls a HiyaDatabase
 * from the injected provider and passes it to the static provide method, which calls
 * DataModule.Companion and checks the result for null.
 */
package uk.co.obrinor.data;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.obrinor.localStorage.CurrentActiveBookingExtraDetailsDao;
import uk.co.obrinor.localStorage.HiyaDatabase;

public final class DataModule_Companion_ProvideCurrentActiveBookingExtraDetailsDaoFactory implements Factory<CurrentActiveBookingExtraDetailsDao> {
  /**
   * The database is requested only when get() runs, not when the factory is constructed.
   */
  private final Provider<HiyaDatabase> hiyaDatabaseProvider;

  public DataModule_Companion_ProvideCurrentActiveBookingExtraDetailsDaoFactory(
      Provider<HiyaDatabase> hiyaDatabaseProvider) {
    this.hiyaDatabaseProvider = hiyaDatabaseProvider;
  }

  @Override
  public CurrentActiveBookingExtraDetailsDao get() {
    return provideCurrentActiveBookingExtraDetailsDao(hiyaDatabaseProvider.get());
  }

  public static DataModule_Companion_ProvideCurrentActiveBookingExtraDetailsDaoFactory create(
      Provider<HiyaDatabase> hiyaDatabaseProvider) {
    return new DataModule_Companion_ProvideCurrentActiveBookingExtraDetailsDaoFactory(hiyaDatabaseProvider);
  }

  public static CurrentActiveBookingExtraDetailsDao provideCurrentActiveBookingExtraDetailsDao(
      HiyaDatabase hiyaDatabase) {
    // A null DAO from the module fails here with an exception instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideCurrentActiveBookingExtraDetailsDao(hiyaDatabase));
  }
}
