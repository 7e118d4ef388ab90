/*
 * Gets a HiyaUserDao from DataModule for the database that the held provider yields, asking both
 * the provider and DataModule again on every get.
 */
package uk.co.obrinor.data;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.obrinor.localStorage.HiyaDatabase;
import uk.co.obrinor.localStorage.HiyaUserDao;

public final class DataModule_ProvideLocalUserDaoFactory implements Factory {
  private final Provider hiyaDatabaseProvider;

  public DataModule_ProvideLocalUserDaoFactory(Provider hiyaDatabaseProvider) {
    this.hiyaDatabaseProvider = hiyaDatabaseProvider;
  }

  @Override
  public HiyaUserDao get() {
    return provideLocalUserDao((HiyaDatabase) hiyaDatabaseProvider.get());
  }

  public static DataModule_ProvideLocalUserDaoFactory create(
      Provider hiyaDatabaseProvider) {
    return new DataModule_ProvideLocalUserDaoFactory(hiyaDatabaseProvider);
  }

  public static HiyaUserDao provideLocalUserDao(HiyaDatabase hiyaDatabase) {
    // A null DAO from DataModule throws NullPointerException here instead of reaching the code
    // that injected it.
    return (HiyaUserDao) Preconditions.checkNotNullFromProvides(DataModule.provideLocalUserDao(hiyaDatabase));
  }
}
