package com.renbelia.mobile.android.documentcapture.id.data;

import Wc.e_2;

import Ud.c_2;

import com.renbelia.mobile.android.documentcapture.id.mapper.DocumentInfoMapper;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentTypeDataToEntityMapper;

/**
 * Builds a DocumentInfoMapper around a DocumentTypeDataToEntityMapper. Each get() creates a new
 * mapper.
 */
public final class ScanConfigurationDataToEntityMapper_Factory implements e_2<DocumentInfoMapper> {

    private final c_2<DocumentTypeDataToEntityMapper> documentTypeMapperProvider;

    /**
     * Only the provider is stored. The type mapper is resolved when get() runs.
     */
    public ScanConfigurationDataToEntityMapper_Factory(c_2<DocumentTypeDataToEntityMapper> documentTypeMapperProvider) {
        this.documentTypeMapperProvider = documentTypeMapperProvider;
    }

    public static ScanConfigurationDataToEntityMapper_Factory create(c_2<DocumentTypeDataToEntityMapper> documentTypeMapperProvider) {
        return new ScanConfigurationDataToEntityMapper_Factory(documentTypeMapperProvider);
    }

    /**
     * Builds the mapper directly from an existing type mapper, without a provider.
     */
    public static DocumentInfoMapper newInstance(DocumentTypeDataToEntityMapper documentTypeMapper) {
        return new DocumentInfoMapper(documentTypeMapper);
    }

    @Override
    public DocumentInfoMapper get() {
        return newInstance(documentTypeMapperProvider.get());
    }
}
