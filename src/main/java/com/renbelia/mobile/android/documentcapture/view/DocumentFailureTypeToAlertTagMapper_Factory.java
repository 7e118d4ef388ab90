/*
 * Produces DocumentFailureTypeToAlertTagMapper objects through Dagger's Factory interface. create
 * hands back one shared factory held lazily in InstanceHolder, and each get call constructs a new
 * mapper with no dependencies.
 */
package com.renbelia.mobile.android.documentcapture.view;

import dagger.internal.Factory;
public final class DocumentFailureTypeToAlertTagMapper_Factory implements Factory<DocumentFailureTypeToAlertTagMapper> {
  @Override
  public DocumentFailureTypeToAlertTagMapper get() {
    return newInstance();
  }

  public static DocumentFailureTypeToAlertTagMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentFailureTypeToAlertTagMapper newInstance() {
    return new DocumentFailureTypeToAlertTagMapper();
  }

  private static final class InstanceHolder {
    private static final DocumentFailureTypeToAlertTagMapper_Factory INSTANCE = new DocumentFailureTypeToAlertTagMapper_Factory();
  }
}
