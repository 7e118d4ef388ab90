/*
 * Builds DocumentEntityToDataMapper objects from three dependency providers. The constructor and
 * create only store the providers, and nothing is fetched until get(), which pulls one value from
 * each provider and passes them to newInstance, which calls the mapper's constructor. Nothing is
 * cached, so every get() yields a new mapper and asks all three providers again.
 */
package com.renbelia.mobile.android.documentcapture.id.data;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.renbelia.mobile.android.documentcapture.data.PageInfoEntityToDataMapper;
import com.renbelia.mobile.android.documentcapture.id.mapper.DocumentEntityToDataMapper;
import com.renbelia.mobile.android.documentcapture.id.mapper.MrtdChipMapper;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentTypeEntityToDataMapper;

public final class DocumentEntityToDataMapper_Factory implements Factory<DocumentEntityToDataMapper> {

    private final Provider<PageInfoEntityToDataMapper> pageInfoMapperProvider;

    private final Provider<DocumentTypeEntityToDataMapper> documentTypeMapperProvider;
    /**
     * Supplies the MrtdChipMapper, which goes in as the mapper's third constructor argument.
     */
    private final Provider<MrtdChipMapper> documentMapperProvider;

    public DocumentEntityToDataMapper_Factory(
            Provider<PageInfoEntityToDataMapper> pageInfoMapperProvider,
            Provider<DocumentTypeEntityToDataMapper> documentTypeMapperProvider,
            Provider<MrtdChipMapper> documentMapperProvider
    ) {
        this.pageInfoMapperProvider = pageInfoMapperProvider;
        this.documentTypeMapperProvider = documentTypeMapperProvider;
        this.documentMapperProvider = documentMapperProvider;
    }

    /**
     * Takes the providers in the same order as the constructor; because the three provider types
     * all differ, a swapped pair fails to compile instead of wiring the wrong dependency.
     */
    public static DocumentEntityToDataMapper_Factory create(
            Provider<PageInfoEntityToDataMapper> pageInfoMapperProvider,
            Provider<DocumentTypeEntityToDataMapper> documentTypeMapperProvider,
            Provider<MrtdChipMapper> documentMapperProvider
                                                           ) {
        return new DocumentEntityToDataMapper_Factory(pageInfoMapperProvider,
                documentTypeMapperProvider,
                documentMapperProvider
        );
    }

    /**
     * Builds the mapper from dependencies already in hand, with no providers involved; get()
     * routes through here, so both paths construct it the same way.
     */
    public static DocumentEntityToDataMapper newInstance(PageInfoEntityToDataMapper pageInfoMapper,
                                                         DocumentTypeEntityToDataMapper documentTypeMapper,
                                                         MrtdChipMapper documentMapper
                                                        ) {
        return new DocumentEntityToDataMapper(pageInfoMapper,
                documentTypeMapper,
                documentMapper
        );
    }

    /**
     * Providers are asked left to right: page info first, then document type, then the chip
     * mapper. A provider that throws stops construction before the later ones are asked.
     */
    @Override
    public DocumentEntityToDataMapper get() {
        return newInstance(pageInfoMapperProvider.get(),
                documentTypeMapperProvider.get(),
                documentMapperProvider.get()
        );
    }
}
