/*
 * Supplies a CurrentActiveBookingDao to Dagger. get() asks the stored provider for a HiyaDatabase
 * and hands it to the static provide method, which delegates to DataModule.Companion and rejects a
 * null result. Nothing is cached, so every get() call repeats both the database lookup and the
 * module call.
 */
package uk.co.obrinor.data;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.obrinor.localStorage.CurrentActiveBookingDao;
import uk.co.obrinor.localStorage.HiyaDatabase;

public final class DataModule_Companion_ProvideCurrentActiveBookingDaoFactory implements Factory<CurrentActiveBookingDao> {
  private final Provider<HiyaDatabase> hiyaDatabaseProvider;

  public DataModule_Companion_ProvideCurrentActiveBookingDaoFactory(
      Provider<HiyaDatabase> hiyaDatabaseProvider) {
    this.hiyaDatabaseProvider = hiyaDatabaseProvider;
  }

  @Override
  public CurrentActiveBookingDao get() {
    return provideCurrentActiveBookingDao(hiyaDatabaseProvider.get());
  }

  public static DataModule_Companion_ProvideCurrentActiveBookingDaoFactory create(
      Provider<HiyaDatabase> hiyaDatabaseProvider) {
    return new DataModule_Companion_ProvideCurrentActiveBookingDaoFactory(hiyaDatabaseProvider);
  }

  public static CurrentActiveBookingDao provideCurrentActiveBookingDao(HiyaDatabase hiyaDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // null is never injected.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideCurrentActiveBookingDao(hiyaDatabase));
  }
}
