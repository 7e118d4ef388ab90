/*
 * Builds an OcrResultEntityToDataMapper for Dagger from an address mapper and a document type
 * mapper, each read from its own provider on every get().
 */
package com.renbelia.mobile.android.documentcapture.id.data;

import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentTypeEntityToDataMapper;

import javax.inject.Provider;
import dagger.internal.Factory;
public final class OcrResultEntityToDataMapper_Factory implements Factory {
  private final Provider addressMapperProvider;

  private final Provider documentTypeMapperProvider;

  public OcrResultEntityToDataMapper_Factory(Provider addressMapperProvider, Provider documentTypeMapperProvider) {
    this.addressMapperProvider = addressMapperProvider;
    this.documentTypeMapperProvider = documentTypeMapperProvider;
  }

  @Override
  public OcrResultEntityToDataMapper get() {
    // Provider order matches newInstance's parameters, address mapper first and document type
    // mapper second; each raw result is cast and fails with ClassCastException on a wrong type.
    return newInstance((AddressEntityToDataMapper) addressMapperProvider.get(), (DocumentTypeEntityToDataMapper) documentTypeMapperProvider.get());
  }

  public static OcrResultEntityToDataMapper_Factory create(Provider addressMapperProvider, Provider documentTypeMapperProvider) {
    return new OcrResultEntityToDataMapper_Factory(addressMapperProvider, documentTypeMapperProvider);
  }

  /**
   * Builds the mapper directly when both mappers are already at hand.
   */
  public static OcrResultEntityToDataMapper newInstance(AddressEntityToDataMapper addressMapper, DocumentTypeEntityToDataMapper documentTypeMapper) {
    return new OcrResultEntityToDataMapper(addressMapper, documentTypeMapper);
  }
}
