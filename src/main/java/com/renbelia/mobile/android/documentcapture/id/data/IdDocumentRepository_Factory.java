package com.renbelia.mobile.android.documentcapture.id.data;

import Wc.e_2;

import Ud.c_2;

import com.renbelia.mobile.android.documentcapture.data.AssessmentEntityToAssessmentResultMapper;
import com.renbelia.mobile.android.documentcapture.id.api.DocumentApi;
import com.renbelia.mobile.android.documentcapture.id.data.remote.DocumentUploadService;
import com.renbelia.mobile.android.documentcapture.id.mapper.DocumentEntityToDataMapper;
import com.renbelia.mobile.android.documentcapture.id.mapper.UploadExceptionToEntityMapper;

/**
 * Produces a new DocumentUploadDataSource on every get(), wired from five providers.
 */
public final class IdDocumentRepository_Factory implements e_2<DocumentUploadDataSource> {

    private final c_2<DocumentUploadService> remoteServiceProvider;

    private final c_2<DocumentApi> documentApiProvider;

    private final c_2<DocumentEntityToDataMapper> documentMapperProvider;

    private final c_2<AssessmentEntityToAssessmentResultMapper> assessmentMapperProvider;

    private final c_2<UploadExceptionToEntityMapper> uploadMapperProvider;

    public IdDocumentRepository_Factory(
            c_2<DocumentUploadService> remoteServiceProvider,
            c_2<DocumentApi> documentApiProvider,
            c_2<DocumentEntityToDataMapper> documentMapperProvider,
            c_2<AssessmentEntityToAssessmentResultMapper> assessmentMapperProvider,
            c_2<UploadExceptionToEntityMapper> uploadMapperProvider
    ) {
        // The providers are only stored here. The remote service, API and mappers are resolved
        // later, in get().
        this.remoteServiceProvider = remoteServiceProvider;
        this.documentApiProvider = documentApiProvider;
        this.documentMapperProvider = documentMapperProvider;
        this.assessmentMapperProvider = assessmentMapperProvider;
        this.uploadMapperProvider = uploadMapperProvider;
    }

    /**
     * Each call returns a separate factory object that shares the given providers.
     */
    public static IdDocumentRepository_Factory create(
            c_2<DocumentUploadService> remoteServiceProvider,
            c_2<DocumentApi> documentApiProvider,
            c_2<DocumentEntityToDataMapper> documentMapperProvider,
            c_2<AssessmentEntityToAssessmentResultMapper> assessmentMapperProvider,
            c_2<UploadExceptionToEntityMapper> uploadMapperProvider
                                                     ) {
        return new IdDocumentRepository_Factory(remoteServiceProvider, documentApiProvider, documentMapperProvider, assessmentMapperProvider, uploadMapperProvider);
    }

    /**
     * The arguments follow the DocumentUploadDataSource constructor. All five types differ, so
     * passing them in the wrong order fails to compile.
     */
    public static DocumentUploadDataSource newInstance(DocumentUploadService remoteService,
                                                       DocumentApi documentApi,
                                                       DocumentEntityToDataMapper documentMapper,
                                                       AssessmentEntityToAssessmentResultMapper assessmentMapper,
                                                       UploadExceptionToEntityMapper uploadMapper
                                                      ) {
        return new DocumentUploadDataSource(remoteService, documentApi, documentMapper, assessmentMapper, uploadMapper);
    }

    @Override
    public DocumentUploadDataSource get() {
        // Every call resolves all five providers again before building the data source.
        return newInstance(remoteServiceProvider.get(),
                documentApiProvider.get(),
                documentMapperProvider.get(),
                assessmentMapperProvider.get(),
                uploadMapperProvider.get()
        );
    }
}
