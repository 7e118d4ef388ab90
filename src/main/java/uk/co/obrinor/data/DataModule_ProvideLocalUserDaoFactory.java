package uk.co.obrinor.data;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import uk.co.obrinor.localStorage.HiyaDatabase;
import uk.co.obrinor.localStorage.HiyaUserDao;

public final class DataModule_ProvideLocalUserDaoFactory implements e_2 {
  private final c_2 hiyaDatabaseProvider;

  public DataModule_ProvideLocalUserDaoFactory(c_2 hiyaDatabaseProvider) {
    this.hiyaDatabaseProvider = hiyaDatabaseProvider;
  }

  @Override
  public HiyaUserDao get() {
    // A provider that yields something other than HiyaDatabase fails here with ClassCastException,
    // not when the factory is built.
    return provideLocalUserDao((HiyaDatabase) hiyaDatabaseProvider.get());
  }

  public static DataModule_ProvideLocalUserDaoFactory create(
      c_2 hiyaDatabaseProvider) {
    return new DataModule_ProvideLocalUserDaoFactory(hiyaDatabaseProvider);
  }

  /**
   * Static form lets callers pass a database directly, without going through a provider.
   */
  public static HiyaUserDao provideLocalUserDao(HiyaDatabase hiyaDatabase) {
    return (HiyaUserDao) i_2.d(DataModule.provideLocalUserDao(hiyaDatabase));
  }
}
