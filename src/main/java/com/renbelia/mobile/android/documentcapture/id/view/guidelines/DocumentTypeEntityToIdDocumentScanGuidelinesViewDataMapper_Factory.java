/*
 * Supplies GuidelinesViewDataMapper objects, which need no dependencies. One shared factory serves
 * all callers, while get() still builds a fresh mapper on each call.
 */
package com.renbelia.mobile.android.documentcapture.id.view.guidelines;

import com.renbelia.mobile.android.documentcapture.id.injection.guidelines.GuidelinesViewDataMapper;

import dagger.internal.Factory;

public final class DocumentTypeEntityToIdDocumentScanGuidelinesViewDataMapper_Factory implements Factory<GuidelinesViewDataMapper> {
  @Override
  public GuidelinesViewDataMapper get() {
    return newInstance();
  }

  public static DocumentTypeEntityToIdDocumentScanGuidelinesViewDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GuidelinesViewDataMapper newInstance() {
    return new GuidelinesViewDataMapper();
  }

  /**
   * The JVM initialises this holder class only on the first create(). INSTANCE is therefore built
   * once, lazily, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final DocumentTypeEntityToIdDocumentScanGuidelinesViewDataMapper_Factory INSTANCE = new DocumentTypeEntityToIdDocumentScanGuidelinesViewDataMapper_Factory();
  }
}
