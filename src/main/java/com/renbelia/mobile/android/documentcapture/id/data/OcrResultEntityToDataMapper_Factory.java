package com.renbelia.mobile.android.documentcapture.id.data;

import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentTypeEntityToDataMapper;

import os.c_2;

import rq.e_2;

/**
 * Builds an OcrResultEntityToDataMapper from an address mapper and a document type mapper, both
 * fetched anew on each get().
 */
public final class OcrResultEntityToDataMapper_Factory implements e_2 {
  private final c_2 addressMapperProvider;

  private final c_2 documentTypeMapperProvider;

  public OcrResultEntityToDataMapper_Factory(c_2 addressMapperProvider, c_2 documentTypeMapperProvider) {
    this.addressMapperProvider = addressMapperProvider;
    this.documentTypeMapperProvider = documentTypeMapperProvider;
  }

  @Override
  public OcrResultEntityToDataMapper get() {
    // The address mapper goes first and the document type mapper second. Swapped providers make
    // these casts throw ClassCastException.
    return newInstance((AddressEntityToDataMapper) addressMapperProvider.get(), (DocumentTypeEntityToDataMapper) documentTypeMapperProvider.get());
  }

  public static OcrResultEntityToDataMapper_Factory create(c_2 addressMapperProvider, c_2 documentTypeMapperProvider) {
    return new OcrResultEntityToDataMapper_Factory(addressMapperProvider, documentTypeMapperProvider);
  }

  public static OcrResultEntityToDataMapper newInstance(AddressEntityToDataMapper addressMapper, DocumentTypeEntityToDataMapper documentTypeMapper) {
    return new OcrResultEntityToDataMapper(addressMapper, documentTypeMapper);
  }
}
