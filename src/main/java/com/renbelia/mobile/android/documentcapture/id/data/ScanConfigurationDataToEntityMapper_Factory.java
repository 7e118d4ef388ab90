/*
 * Builds DocumentInfoMapper objects that wrap a DocumentTypeDataToEntityMapper. The provider is
 * kept at construction, and each get() fetches a document type mapper and passes it to
 * newInstance, which returns a new DocumentInfoMapper.
 */
package com.renbelia.mobile.android.documentcapture.id.data;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.renbelia.mobile.android.documentcapture.id.mapper.DocumentInfoMapper;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentTypeDataToEntityMapper;

public final class ScanConfigurationDataToEntityMapper_Factory implements Factory<DocumentInfoMapper> {

    private final Provider<DocumentTypeDataToEntityMapper> documentTypeMapperProvider;

    public ScanConfigurationDataToEntityMapper_Factory(Provider<DocumentTypeDataToEntityMapper> documentTypeMapperProvider) {
        this.documentTypeMapperProvider = documentTypeMapperProvider;
    }

    public static ScanConfigurationDataToEntityMapper_Factory create(Provider<DocumentTypeDataToEntityMapper> documentTypeMapperProvider) {
        return new ScanConfigurationDataToEntityMapper_Factory(documentTypeMapperProvider);
    }

    /**
     * Lets a caller with a document type mapper already in hand build the mapper directly; get()
     * uses the same path.
     */
    public static DocumentInfoMapper newInstance(DocumentTypeDataToEntityMapper documentTypeMapper) {
        return new DocumentInfoMapper(documentTypeMapper);
    }

    @Override
    public DocumentInfoMapper get() {
        // A new DocumentInfoMapper per call, built on whatever the provider returns at that
        // moment.
        return newInstance(documentTypeMapperProvider.get());
    }
}
