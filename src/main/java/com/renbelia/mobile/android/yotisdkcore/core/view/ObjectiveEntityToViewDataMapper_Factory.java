/*
 * Hands out ObjectiveEntityToViewDataMapper instances, which take no dependencies; each get or
 * newInstance returns a new mapper. The mapper holds no state, so separate instances map
 * identically.
 */
package com.renbelia.mobile.android.yotisdkcore.core.view;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Generated-style factory of ObjectiveEntityToViewDataMapper.
 */
public final class ObjectiveEntityToViewDataMapper_Factory implements Factory<ObjectiveEntityToViewDataMapper> {

  public ObjectiveEntityToViewDataMapper_Factory() {
  }

  @Override
  public ObjectiveEntityToViewDataMapper get() {
    return newInstance();
  }

  public static ObjectiveEntityToViewDataMapper_Factory create() {
    return new ObjectiveEntityToViewDataMapper_Factory();
  }

  public static ObjectiveEntityToViewDataMapper newInstance() {
    return new ObjectiveEntityToViewDataMapper();
  }
}
