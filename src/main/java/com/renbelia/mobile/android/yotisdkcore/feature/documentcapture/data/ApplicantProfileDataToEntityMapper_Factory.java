/*
 * Supplies ApplicantProfileDataToEntityMapper to the dependency graph; the mapper needs no
 * dependencies, so each get() returns a fresh instance from newInstance().
 */
package com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Generated-style factory of ApplicantProfileDataToEntityMapper.
 */
public final class ApplicantProfileDataToEntityMapper_Factory implements Factory<ApplicantProfileDataToEntityMapper> {

  public ApplicantProfileDataToEntityMapper_Factory() {
  }

  @Override
  public ApplicantProfileDataToEntityMapper get() {
    return newInstance();
  }

  /**
   * Each call returns a new factory, and the factory holds no state.
   */
  public static ApplicantProfileDataToEntityMapper_Factory create() {
    return new ApplicantProfileDataToEntityMapper_Factory();
  }

  public static ApplicantProfileDataToEntityMapper newInstance() {
    return new ApplicantProfileDataToEntityMapper();
  }
}
