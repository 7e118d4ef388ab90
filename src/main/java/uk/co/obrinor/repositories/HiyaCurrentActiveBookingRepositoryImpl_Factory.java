package uk.co.obrinor.repositories;

import Ud.c_2;

import Wc.e_2;

import android.content.SharedPreferences;

import uk.co.obrinor.localStorage.CurrentActiveBookingDao;
import uk.co.obrinor.localStorage.CurrentActiveBookingExtraDetailsDao;

/**
 * Builds HiyaCurrentActiveBookingRepositoryImpl from three providers: the booking DAO, the
 * extra-details DAO and SharedPreferences.
 */
public final class HiyaCurrentActiveBookingRepositoryImpl_Factory implements e_2 {
  private final c_2 currentActiveBookingDaoProvider;

  private final c_2 currentActiveBookingExtraDetailsDaoProvider;

  private final c_2 sharedPreferencesProvider;

  /**
   * The providers are stored in constructor order, and get relies on that order.
   */
  public HiyaCurrentActiveBookingRepositoryImpl_Factory(
      c_2 currentActiveBookingDaoProvider,
      c_2 currentActiveBookingExtraDetailsDaoProvider,
      c_2 sharedPreferencesProvider) {
    this.currentActiveBookingDaoProvider = currentActiveBookingDaoProvider;
    this.currentActiveBookingExtraDetailsDaoProvider = currentActiveBookingExtraDetailsDaoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public HiyaCurrentActiveBookingRepositoryImpl get() {
    // Each provider is queried once per call, in order: booking DAO, extra-details DAO, then
    // SharedPreferences. Each result is cast, and a wrong type throws ClassCastException.
    return newInstance((CurrentActiveBookingDao) currentActiveBookingDaoProvider.get(), (CurrentActiveBookingExtraDetailsDao) currentActiveBookingExtraDetailsDaoProvider.get(), (SharedPreferences) sharedPreferencesProvider.get());
  }

  public static HiyaCurrentActiveBookingRepositoryImpl_Factory create(
      c_2 currentActiveBookingDaoProvider,
      c_2 currentActiveBookingExtraDetailsDaoProvider,
      c_2 sharedPreferencesProvider) {
    return new HiyaCurrentActiveBookingRepositoryImpl_Factory(currentActiveBookingDaoProvider, currentActiveBookingExtraDetailsDaoProvider, sharedPreferencesProvider);
  }

  /**
   * Builds directly, bypassing the providers.
   */
  public static HiyaCurrentActiveBookingRepositoryImpl newInstance(
      CurrentActiveBookingDao currentActiveBookingDao,
      CurrentActiveBookingExtraDetailsDao currentActiveBookingExtraDetailsDao,
      SharedPreferences sharedPreferences) {
    return new HiyaCurrentActiveBookingRepositoryImpl(currentActiveBookingDao, currentActiveBookingExtraDetailsDao, sharedPreferences);
  }
}
