/*
 * Turns a provider of HiyaDatabase into a KaasLocalInfoDao by passing the database to DataModule;
 * the DAO is fetched anew on each get, with nothing cached here.
 */
package uk.co.obrinor.data;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.obrinor.localStorage.HiyaDatabase;
import uk.co.obrinor.localStorage.KaasLocalInfoDao;

public final class DataModule_ProvideKaasLocalInfoDaoFactory implements Factory {
  private final Provider hiyaDatabaseProvider;

  public DataModule_ProvideKaasLocalInfoDaoFactory(Provider hiyaDatabaseProvider) {
    this.hiyaDatabaseProvider = hiyaDatabaseProvider;
  }

  @Override
  public KaasLocalInfoDao get() {
    // The Provider is raw, so its result is cast; a provider yielding another type fails here with
    // ClassCastException.
    return provideKaasLocalInfoDao((HiyaDatabase) hiyaDatabaseProvider.get());
  }

  public static DataModule_ProvideKaasLocalInfoDaoFactory create(
      Provider hiyaDatabaseProvider) {
    return new DataModule_ProvideKaasLocalInfoDaoFactory(hiyaDatabaseProvider);
  }

  public static KaasLocalInfoDao provideKaasLocalInfoDao(HiyaDatabase hiyaDatabase) {
    return (KaasLocalInfoDao) Preconditions.checkNotNullFromProvides(DataModule.provideKaasLocalInfoDao(hiyaDatabase));
  }
}
