package uk.co.obrinor.data;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import uk.co.obrinor.localStorage.HiyaDatabase;
import uk.co.obrinor.localStorage.KaasLocalInfoDao;

/**
 * Holds a database provider, so unlike the stateless factories, create() builds a new factory on
 * every call.
 */
public final class DataModule_ProvideKaasLocalInfoDaoFactory implements e_2 {
  private final c_2 hiyaDatabaseProvider;

  public DataModule_ProvideKaasLocalInfoDaoFactory(c_2 hiyaDatabaseProvider) {
    this.hiyaDatabaseProvider = hiyaDatabaseProvider;
  }

  @Override
  public KaasLocalInfoDao get() {
    // The database is fetched from the provider on every get(), and only then is the DAO requested
    // from it.
    return provideKaasLocalInfoDao((HiyaDatabase) hiyaDatabaseProvider.get());
  }

  public static DataModule_ProvideKaasLocalInfoDaoFactory create(
      c_2 hiyaDatabaseProvider) {
    return new DataModule_ProvideKaasLocalInfoDaoFactory(hiyaDatabaseProvider);
  }

  public static KaasLocalInfoDao provideKaasLocalInfoDao(HiyaDatabase hiyaDatabase) {
    return (KaasLocalInfoDao) i_2.d(DataModule.provideKaasLocalInfoDao(hiyaDatabase));
  }
}
