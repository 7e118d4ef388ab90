/*
 * Builds a DocumentUploadDataSource from five dependencies: a remote upload service, the document
 * API, a document mapper, an assessment mapper and an upload-exception mapper. The constructor and
 * create only store the five providers, and nothing is fetched until get(). That method pulls one
 * value from each provider and passes them, in a fixed order, to newInstance. Since nothing is
 * cached, each get() makes a new data source and re-queries every provider, so any sharing of the
 * dependencies depends on how those providers behave.
 */
package com.renbelia.mobile.android.documentcapture.id.data;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.renbelia.mobile.android.documentcapture.data.AssessmentEntityToAssessmentResultMapper;
import com.renbelia.mobile.android.documentcapture.id.api.DocumentApi;
import com.renbelia.mobile.android.documentcapture.id.data.remote.DocumentUploadService;
import com.renbelia.mobile.android.documentcapture.id.mapper.DocumentEntityToDataMapper;
import com.renbelia.mobile.android.documentcapture.id.mapper.UploadExceptionToEntityMapper;

public final class IdDocumentRepository_Factory implements Factory<DocumentUploadDataSource> {

    /**
     * Supplies the remote upload service, passed first to the data source constructor.
     */
    private final Provider<DocumentUploadService> remoteServiceProvider;

    private final Provider<DocumentApi> documentApiProvider;

    private final Provider<DocumentEntityToDataMapper> documentMapperProvider;

    private final Provider<AssessmentEntityToAssessmentResultMapper> assessmentMapperProvider;

    /**
     * Supplies the mapper that turns upload exceptions into entities, passed last.
     */
    private final Provider<UploadExceptionToEntityMapper> uploadMapperProvider;

    public IdDocumentRepository_Factory(
            Provider<DocumentUploadService> remoteServiceProvider,
            Provider<DocumentApi> documentApiProvider,
            Provider<DocumentEntityToDataMapper> documentMapperProvider,
            Provider<AssessmentEntityToAssessmentResultMapper> assessmentMapperProvider,
            Provider<UploadExceptionToEntityMapper> uploadMapperProvider
    ) {
        this.remoteServiceProvider = remoteServiceProvider;
        this.documentApiProvider = documentApiProvider;
        this.documentMapperProvider = documentMapperProvider;
        this.assessmentMapperProvider = assessmentMapperProvider;
        this.uploadMapperProvider = uploadMapperProvider;
    }

    public static IdDocumentRepository_Factory create(
            Provider<DocumentUploadService> remoteServiceProvider,
            Provider<DocumentApi> documentApiProvider,
            Provider<DocumentEntityToDataMapper> documentMapperProvider,
            Provider<AssessmentEntityToAssessmentResultMapper> assessmentMapperProvider,
            Provider<UploadExceptionToEntityMapper> uploadMapperProvider
                                                     ) {
        // All five provider types differ, so a mistake in argument order fails to compile rather
        // than injecting the wrong object.
        return new IdDocumentRepository_Factory(remoteServiceProvider, documentApiProvider, documentMapperProvider, assessmentMapperProvider, uploadMapperProvider);
    }

    /**
     * Constructs the data source directly from ready dependencies; get() delegates here, so
     * provider-based and direct construction cannot drift apart.
     */
    public static DocumentUploadDataSource newInstance(DocumentUploadService remoteService,
                                                       DocumentApi documentApi,
                                                       DocumentEntityToDataMapper documentMapper,
                                                       AssessmentEntityToAssessmentResultMapper assessmentMapper,
                                                       UploadExceptionToEntityMapper uploadMapper
                                                      ) {
        return new DocumentUploadDataSource(remoteService, documentApi, documentMapper, assessmentMapper, uploadMapper);
    }

    /**
     * Asks all five providers in declaration order and returns a new DocumentUploadDataSource; an
     * exception from any provider propagates, and no object is built.
     */
    @Override
    public DocumentUploadDataSource get() {
        return newInstance(remoteServiceProvider.get(),
                documentApiProvider.get(),
                documentMapperProvider.get(),
                assessmentMapperProvider.get(),
                uploadMapperProvider.get()
        );
    }
}
