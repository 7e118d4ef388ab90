package com.renbelia.mobile.android.documentcapture.id.view.navigation;

import com.renbelia.mobile.android.documentcapture.id.navigation.DocumentScanRepository;

import dagger.internal.Factory;

/**
 * The factory holds no state and is a single shared instance, but get() still returns a new
 * DocumentScanRepository each time.
 */
public final class IdDocumentScanNavigatorProvider_Factory implements Factory<DocumentScanRepository> {
  @Override
  public DocumentScanRepository get() {
    return newInstance();
  }

  public static IdDocumentScanNavigatorProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentScanRepository newInstance() {
    return new DocumentScanRepository();
  }

  private static final class InstanceHolder {
    private static final IdDocumentScanNavigatorProvider_Factory INSTANCE = new IdDocumentScanNavigatorProvider_Factory();
  }
}
