/*
 * Supplies DocumentTypeDataToEntityMapper, which has no dependencies, so the factory keeps no
 * state and each get() builds a new mapper through newInstance().
 */
package com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Generated-style factory of DocumentTypeDataToEntityMapper.
 */
public final class DocumentTypeDataToEntityMapper_Factory implements Factory<DocumentTypeDataToEntityMapper> {

  public DocumentTypeDataToEntityMapper_Factory() {
  }

  @Override
  public DocumentTypeDataToEntityMapper get() {
    return newInstance();
  }

  /**
   * Each call returns a separate, interchangeable factory.
   */
  public static DocumentTypeDataToEntityMapper_Factory create() {
    return new DocumentTypeDataToEntityMapper_Factory();
  }

  public static DocumentTypeDataToEntityMapper newInstance() {
    return new DocumentTypeDataToEntityMapper();
  }
}
