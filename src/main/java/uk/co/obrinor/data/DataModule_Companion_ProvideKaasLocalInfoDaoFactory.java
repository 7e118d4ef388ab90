/*
 * Supplies a KaasLocalInfoDao to Dagger. get() resolves a HiyaDatabase from the injected provider
 * and passes it to the static provide method, which calls
 * DataModule.Companion.provideKaasLocalInfoDao and throws if the DAO comes back null.
 */
package uk.co.obrinor.data;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.obrinor.localStorage.HiyaDatabase;
import uk.co.obrinor.localStorage.KaasLocalInfoDao;

public final class DataModule_Companion_ProvideKaasLocalInfoDaoFactory implements Factory<KaasLocalInfoDao> {
  private final Provider<HiyaDatabase> hiyaDatabaseProvider;

  public DataModule_Companion_ProvideKaasLocalInfoDaoFactory(
      Provider<HiyaDatabase> hiyaDatabaseProvider) {
    this.hiyaDatabaseProvider = hiyaDatabaseProvider;
  }

  @Override
  public KaasLocalInfoDao get() {
    // Both the database lookup and the module call run on every get(); this factory keeps no copy
    // of the result.
    return provideKaasLocalInfoDao(hiyaDatabaseProvider.get());
  }

  public static DataModule_Companion_ProvideKaasLocalInfoDaoFactory create(
      Provider<HiyaDatabase> hiyaDatabaseProvider) {
    return new DataModule_Companion_ProvideKaasLocalInfoDaoFactory(hiyaDatabaseProvider);
  }

  public static KaasLocalInfoDao provideKaasLocalInfoDao(HiyaDatabase hiyaDatabase) {
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideKaasLocalInfoDao(hiyaDatabase));
  }
}
