/*
 * Supplies MrzSerializer instances through one shared factory held in a lazily loaded holder
 * class, and get() returns a new serializer each time.
 */
package com.renbelia.mobile.android.documentcapture.id.data.remote;

import dagger.internal.Factory;
public final class MrzSerializer_Factory implements Factory {
  @Override
  public MrzSerializer get() {
    return newInstance();
  }

  public static MrzSerializer_Factory create() {
    return MrzSerializerHolder.INSTANCE;
  }

  public static MrzSerializer newInstance() {
    return new MrzSerializer();
  }

  private static final class MrzSerializerHolder {
    private static final MrzSerializer_Factory INSTANCE = new MrzSerializer_Factory();
  }
}
