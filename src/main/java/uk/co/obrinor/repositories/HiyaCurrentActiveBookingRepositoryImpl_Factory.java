/*
 * Dagger factory for HiyaCurrentActiveBookingRepositoryImpl. Its three dependencies are local: a
 * CurrentActiveBookingDao, a CurrentActiveBookingExtraDetailsDao and SharedPreferences, each
 * reached through its own provider.
 */
package uk.co.obrinor.repositories;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import uk.co.obrinor.localStorage.CurrentActiveBookingDao;
import uk.co.obrinor.localStorage.CurrentActiveBookingExtraDetailsDao;

public final class HiyaCurrentActiveBookingRepositoryImpl_Factory implements Factory {
  private final Provider currentActiveBookingDaoProvider;

  private final Provider currentActiveBookingExtraDetailsDaoProvider;

  private final Provider sharedPreferencesProvider;

  /**
   * The constructor and create take the providers in this fixed order. All three parameters share
   * the raw Provider type, so swapping two would still compile and would fail only when get casts
   * the results.
   */
  public HiyaCurrentActiveBookingRepositoryImpl_Factory(
      Provider currentActiveBookingDaoProvider,
      Provider currentActiveBookingExtraDetailsDaoProvider,
      Provider sharedPreferencesProvider) {
    this.currentActiveBookingDaoProvider = currentActiveBookingDaoProvider;
    this.currentActiveBookingExtraDetailsDaoProvider = currentActiveBookingExtraDetailsDaoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public HiyaCurrentActiveBookingRepositoryImpl get() {
    // Each call asks all three providers for a value, casts them to the two DAO types and
    // SharedPreferences, and builds a new repository. Whether the DAOs are shared between
    // repositories depends on what the providers return.
    return newInstance((CurrentActiveBookingDao) currentActiveBookingDaoProvider.get(), (CurrentActiveBookingExtraDetailsDao) currentActiveBookingExtraDetailsDaoProvider.get(), (SharedPreferences) sharedPreferencesProvider.get());
  }

  public static HiyaCurrentActiveBookingRepositoryImpl_Factory create(
      Provider currentActiveBookingDaoProvider,
      Provider currentActiveBookingExtraDetailsDaoProvider,
      Provider sharedPreferencesProvider) {
    return new HiyaCurrentActiveBookingRepositoryImpl_Factory(currentActiveBookingDaoProvider, currentActiveBookingExtraDetailsDaoProvider, sharedPreferencesProvider);
  }

  public static HiyaCurrentActiveBookingRepositoryImpl newInstance(
      CurrentActiveBookingDao currentActiveBookingDao,
      CurrentActiveBookingExtraDetailsDao currentActiveBookingExtraDetailsDao,
      SharedPreferences sharedPreferences) {
    return new HiyaCurrentActiveBookingRepositoryImpl(currentActiveBookingDao, currentActiveBookingExtraDetailsDao, sharedPreferences);
  }
}
