/*
 * Builds DocumentUploadViewModel instances from seven Providers held in fields. get asks every
 * Provider for a value, casts each to its constructor parameter type and passes them to
 * newInstance, so each get call constructs a new view model. create, the constructor and
 * newInstance all take the dependencies in one order: upload use case, image size reducer, cleanup
 * interactor, document mapper, session status, error-to-status mapper, failure mapper. newInstance
 * can also be called directly with ready values, bypassing the Providers.
 */
package com.renbelia.mobile.android.documentcapture.view.upload;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.documentcapture.domain.IDocumentCleanupInteractor;
import com.renbelia.mobile.android.documentcapture.domain.ReduceDocumentImageSizeInteractor;
import com.renbelia.mobile.android.documentcapture.domain.UploadDocumentUseCase;
import com.renbelia.mobile.android.documentcapture.domain.model.IDocumentEntity;
import com.renbelia.mobile.android.yotidocs.common.Mapper;
import com.renbelia.mobile.android.yotidocs.common.SuspendMapper;
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailure;
import com.renbelia.mobile.android.yotisdkcore.core.data.ErrorToSessionStatusTypeMapper;
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatus;

public final class DocumentUploadViewModel_Factory implements Factory {
    private final Provider documentCleanupInteractorProvider;
    private final Provider documentMapperProvider;
    private final Provider errorStatusMapperProvider;
    private final Provider failureMapperProvider;
    private final Provider reduceImageSizeInteractorProvider;
    private final Provider sessionStatusProvider;
    private final Provider uploadDocumentUseCaseProvider;

    /**
     * Fields are filled by argument position, and the Providers are raw, so passing them out of
     * order compiles and only fails with a ClassCastException when get runs.
     */
    public DocumentUploadViewModel_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        this.uploadDocumentUseCaseProvider = provider;
        this.reduceImageSizeInteractorProvider = provider2;
        this.documentCleanupInteractorProvider = provider3;
        this.documentMapperProvider = provider4;
        this.sessionStatusProvider = provider5;
        this.errorStatusMapperProvider = provider6;
        this.failureMapperProvider = provider7;
    }

    public static DocumentUploadViewModel_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        return new DocumentUploadViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * The document mapper is a SuspendMapper typed over IDocumentViewData and IDocumentEntity,
     * while the failure mapper is a plain Mapper typed over Throwable and YdsFailure; both go to
     * the view model unchanged.
     */
    public static DocumentUploadViewModel newInstance(UploadDocumentUseCase uploadDocumentUseCase, ReduceDocumentImageSizeInteractor<IDocumentEntity> reduceDocumentImageSizeInteractor, IDocumentCleanupInteractor iDocumentCleanupInteractor, SuspendMapper<IDocumentViewData, IDocumentEntity> suspendMapper, SessionStatus sessionStatus, ErrorToSessionStatusTypeMapper errorToSessionStatusTypeMapper, Mapper<Throwable, YdsFailure> mapper) {
        return new DocumentUploadViewModel(uploadDocumentUseCase, reduceDocumentImageSizeInteractor, iDocumentCleanupInteractor, suspendMapper, sessionStatus, errorToSessionStatusTypeMapper, mapper);
    }

    @Override
    public DocumentUploadViewModel get() {
        // All seven Provider calls happen on every get, in constructor-argument order, before the
        // view model is created.
        return newInstance((UploadDocumentUseCase) this.uploadDocumentUseCaseProvider.get(), (ReduceDocumentImageSizeInteractor) this.reduceImageSizeInteractorProvider.get(), (IDocumentCleanupInteractor) this.documentCleanupInteractorProvider.get(), (SuspendMapper) this.documentMapperProvider.get(), (SessionStatus) this.sessionStatusProvider.get(), (ErrorToSessionStatusTypeMapper) this.errorStatusMapperProvider.get(), (Mapper) this.failureMapperProvider.get());
    }
}
