/*
 * Supplies the HiyaUserDao binding through the module method named provideLocalUserDao. get()
 * resolves a HiyaDatabase from the provider, passes it to that method on DataModule.Companion and
 * rejects a null result.
 */
package uk.co.obrinor.data;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.obrinor.localStorage.HiyaDatabase;
import uk.co.obrinor.localStorage.HiyaUserDao;

public final class DataModule_Companion_ProvideLocalUserDaoFactory implements Factory<HiyaUserDao> {
  private final Provider<HiyaDatabase> hiyaDatabaseProvider;

  public DataModule_Companion_ProvideLocalUserDaoFactory(
      Provider<HiyaDatabase> hiyaDatabaseProvider) {
    this.hiyaDatabaseProvider = hiyaDatabaseProvider;
  }

  @Override
  public HiyaUserDao get() {
    return provideLocalUserDao(hiyaDatabaseProvider.get());
  }

  public static DataModule_Companion_ProvideLocalUserDaoFactory create(
      Provider<HiyaDatabase> hiyaDatabaseProvider) {
    return new DataModule_Companion_ProvideLocalUserDaoFactory(hiyaDatabaseProvider);
  }

  /**
   * Can be called without a factory instance when a database is already in hand. The same null
   * check applies.
   */
  public static HiyaUserDao provideLocalUserDao(HiyaDatabase hiyaDatabase) {
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideLocalUserDao(hiyaDatabase));
  }
}
