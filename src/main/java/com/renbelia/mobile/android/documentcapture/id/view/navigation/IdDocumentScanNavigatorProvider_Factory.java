package com.renbelia.mobile.android.documentcapture.id.view.navigation;



import dagger.internal.Factory;

/**
 * The factory holds no state and is a single shared instance, but get() still returns a new
 * IdDocumentScanNavigatorProvider each time.
 */
public final class IdDocumentScanNavigatorProvider_Factory implements Factory<IdDocumentScanNavigatorProvider> {
  @Override
  public IdDocumentScanNavigatorProvider get() {
    return newInstance();
  }

  public static IdDocumentScanNavigatorProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IdDocumentScanNavigatorProvider newInstance() {
    return new IdDocumentScanNavigatorProvider();
  }

  private static final class InstanceHolder {
    private static final IdDocumentScanNavigatorProvider_Factory INSTANCE = new IdDocumentScanNavigatorProvider_Factory();
  }
}
