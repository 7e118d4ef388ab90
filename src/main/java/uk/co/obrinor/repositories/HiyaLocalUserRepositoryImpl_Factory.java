/*
 * Dagger factory for HiyaLocalUserRepositoryImpl, which needs only a HiyaUserDao. get fetches the
 * DAO from its provider, casts it and passes it to newInstance, producing a new repository on
 * every call.
 */
package uk.co.obrinor.repositories;

import javax.inject.Provider;

import dagger.internal.Factory;

import uk.co.obrinor.localStorage.HiyaUserDao;

public final class HiyaLocalUserRepositoryImpl_Factory implements Factory {
  private final Provider hiyaUserDaoProvider;

  public HiyaLocalUserRepositoryImpl_Factory(Provider hiyaUserDaoProvider) {
    this.hiyaUserDaoProvider = hiyaUserDaoProvider;
  }

  @Override
  public HiyaLocalUserRepositoryImpl get() {
    return newInstance((HiyaUserDao) hiyaUserDaoProvider.get());
  }

  /**
   * Builds a new factory on each call rather than sharing one.
   */
  public static HiyaLocalUserRepositoryImpl_Factory create(
      Provider hiyaUserDaoProvider) {
    return new HiyaLocalUserRepositoryImpl_Factory(hiyaUserDaoProvider);
  }

  public static HiyaLocalUserRepositoryImpl newInstance(HiyaUserDao hiyaUserDao) {
    return new HiyaLocalUserRepositoryImpl(hiyaUserDao);
  }
}
