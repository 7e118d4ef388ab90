package uk.co.obrinor.repositories;

import Ud.c_2;

import Wc.e_2;

import uk.co.obrinor.localStorage.HiyaUserDao;

/**
 * Builds HiyaLocalUserRepositoryImpl from the DAO provider passed in, with no caching.
 */
public final class HiyaLocalUserRepositoryImpl_Factory implements e_2 {
  private final c_2 hiyaUserDaoProvider;

  public HiyaLocalUserRepositoryImpl_Factory(c_2 hiyaUserDaoProvider) {
    this.hiyaUserDaoProvider = hiyaUserDaoProvider;
  }

  @Override
  public HiyaLocalUserRepositoryImpl get() {
    // Asks the provider each time and casts the result to HiyaUserDao. A value of another type
    // throws ClassCastException.
    return newInstance((HiyaUserDao) hiyaUserDaoProvider.get());
  }

  public static HiyaLocalUserRepositoryImpl_Factory create(
      c_2 hiyaUserDaoProvider) {
    return new HiyaLocalUserRepositoryImpl_Factory(hiyaUserDaoProvider);
  }

  public static HiyaLocalUserRepositoryImpl newInstance(HiyaUserDao hiyaUserDao) {
    return new HiyaLocalUserRepositoryImpl(hiyaUserDao);
  }
}
