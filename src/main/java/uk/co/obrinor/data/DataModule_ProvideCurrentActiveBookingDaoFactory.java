/*
 * Supplies a CurrentActiveBookingDao to Dagger. get() pulls a HiyaDatabase from the stored
 * provider and passes it to the static provide method, which calls DataModule directly rather than
 * its Companion.
 */
package uk.co.obrinor.data;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.obrinor.localStorage.CurrentActiveBookingDao;
import uk.co.obrinor.localStorage.HiyaDatabase;

public final class DataModule_ProvideCurrentActiveBookingDaoFactory implements Factory<CurrentActiveBookingDao> {
  private final Provider<HiyaDatabase> hiyaDatabaseProvider;

  public DataModule_ProvideCurrentActiveBookingDaoFactory(
      Provider<HiyaDatabase> hiyaDatabaseProvider) {
    this.hiyaDatabaseProvider = hiyaDatabaseProvider;
  }

  @Override
  public CurrentActiveBookingDao get() {
    return provideCurrentActiveBookingDao(hiyaDatabaseProvider.get());
  }

  public static DataModule_ProvideCurrentActiveBookingDaoFactory create(
      Provider<HiyaDatabase> hiyaDatabaseProvider) {
    return new DataModule_ProvideCurrentActiveBookingDaoFactory(hiyaDatabaseProvider);
  }

  public static CurrentActiveBookingDao provideCurrentActiveBookingDao(HiyaDatabase hiyaDatabase) {
    // The static method on DataModule itself is called here, not the one on DataModule.Companion;
    // the null check is the same.
    return Preconditions.checkNotNullFromProvides(DataModule.provideCurrentActiveBookingDao(hiyaDatabase));
  }
}
