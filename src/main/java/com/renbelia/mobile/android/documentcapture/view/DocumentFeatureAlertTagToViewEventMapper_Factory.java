/*
 * Gives Dagger a way to obtain DocumentFeatureAlertTagToViewEventMapper objects. The factory is a
 * lazily created singleton reached through create, while get builds a new dependency-free mapper
 * on every call, since newInstance always uses new.
 */
package com.renbelia.mobile.android.documentcapture.view;

import dagger.internal.Factory;
public final class DocumentFeatureAlertTagToViewEventMapper_Factory implements Factory<DocumentFeatureAlertTagToViewEventMapper> {
  @Override
  public DocumentFeatureAlertTagToViewEventMapper get() {
    return newInstance();
  }

  public static DocumentFeatureAlertTagToViewEventMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentFeatureAlertTagToViewEventMapper newInstance() {
    return new DocumentFeatureAlertTagToViewEventMapper();
  }

  private static final class InstanceHolder {
    private static final DocumentFeatureAlertTagToViewEventMapper_Factory INSTANCE = new DocumentFeatureAlertTagToViewEventMapper_Factory();
  }
}
