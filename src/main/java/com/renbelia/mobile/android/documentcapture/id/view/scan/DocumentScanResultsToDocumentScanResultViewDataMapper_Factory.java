/*
 * Supplies DocumentScanResultMapper objects, which need no dependencies. create() always returns
 * the one factory held in the holder class, while get() constructs a separate mapper each time it
 * is called.
 */
package com.renbelia.mobile.android.documentcapture.id.view.scan;

import dagger.internal.Factory;

public final class DocumentScanResultsToDocumentScanResultViewDataMapper_Factory implements Factory<DocumentScanResultMapper> {
  @Override
  public DocumentScanResultMapper get() {
    return newInstance();
  }

  public static DocumentScanResultsToDocumentScanResultViewDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentScanResultMapper newInstance() {
    return new DocumentScanResultMapper();
  }

  /**
   * Initialised only on first access to INSTANCE.
   */
  private static final class InstanceHolder {
    private static final DocumentScanResultsToDocumentScanResultViewDataMapper_Factory INSTANCE = new DocumentScanResultsToDocumentScanResultViewDataMapper_Factory();
  }
}
