/*
 * Supplies DocumentTypeEntityToViewDataMapper to the dependency graph; the mapper takes no
 * arguments, so the factory is stateless and each get() returns a new mapper from newInstance().
 */
package com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Generated-style factory of DocumentTypeEntityToViewDataMapper.
 */
public final class DocumentTypeEntityToViewDataMapper_Factory implements Factory<DocumentTypeEntityToViewDataMapper> {

  public DocumentTypeEntityToViewDataMapper_Factory() {
  }

  @Override
  public DocumentTypeEntityToViewDataMapper get() {
    return newInstance();
  }

  public static DocumentTypeEntityToViewDataMapper_Factory create() {
    return new DocumentTypeEntityToViewDataMapper_Factory();
  }

  /**
   * Can also be called directly where no factory is at hand.
   */
  public static DocumentTypeEntityToViewDataMapper newInstance() {
    return new DocumentTypeEntityToViewDataMapper();
  }
}
