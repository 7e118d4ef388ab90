/*
 * Hands out DocumentCaptureGuidelines objects, which take no constructor arguments. A single
 * lazily created factory instance is shared, yet get() and newInstance build a new guidelines
 * object on every call.
 */
package com.renbelia.mobile.android.documentcapture.id.view.scan;

import com.renbelia.mobile.android.documentcapture.id.injection.scan.DocumentCaptureGuidelines;

import dagger.internal.Factory;

public final class DocumentCaptureGuidelinesProvider_Factory implements Factory<DocumentCaptureGuidelines> {
  @Override
  public DocumentCaptureGuidelines get() {
    return newInstance();
  }

  public static DocumentCaptureGuidelinesProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentCaptureGuidelines newInstance() {
    return new DocumentCaptureGuidelines();
  }

  private static final class InstanceHolder {
    private static final DocumentCaptureGuidelinesProvider_Factory INSTANCE = new DocumentCaptureGuidelinesProvider_Factory();
  }
}
