/*
 * Builds ErrorToSessionStatusTypeMapper for the injection graph. The mapper needs nothing, so the
 * factory holds no providers and every get returns a new mapper.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Generated-style factory of ErrorToSessionStatusTypeMapper.
 */
public final class ErrorToSessionStatusTypeMapper_Factory implements Factory<ErrorToSessionStatusTypeMapper> {

  public ErrorToSessionStatusTypeMapper_Factory() {
  }

  @Override
  public ErrorToSessionStatusTypeMapper get() {
    return newInstance();
  }

  public static ErrorToSessionStatusTypeMapper_Factory create() {
    return new ErrorToSessionStatusTypeMapper_Factory();
  }

  /**
   * Shared by get and by direct callers; no instance is cached.
   */
  public static ErrorToSessionStatusTypeMapper newInstance() {
    return new ErrorToSessionStatusTypeMapper();
  }
}
