package com.renbelia.mobile.android.documentcapture.view.upload;

import Ud.c_2;

import Wc.e_2;

import com.renbelia.mobile.android.documentcapture.domain.IDocumentCleanupInteractor;
import com.renbelia.mobile.android.documentcapture.domain.ReduceDocumentImageSizeInteractor;
import com.renbelia.mobile.android.documentcapture.domain.UploadDocumentUseCase;
import com.renbelia.mobile.android.documentcapture.domain.model.IDocumentEntity;
import com.renbelia.mobile.android.yotidocs.common.Mapper;
import com.renbelia.mobile.android.yotidocs.common.SuspendMapper;
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailure;
import com.renbelia.mobile.android.yotisdkcore.core.data.ErrorToSessionStatusTypeMapper;
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatus;

public final class DocumentUploadViewModel_Factory implements e_2 {
    private final c_2 documentCleanupInteractorProvider;
    private final c_2 documentMapperProvider;
    private final c_2 errorStatusMapperProvider;
    private final c_2 failureMapperProvider;
    private final c_2 reduceImageSizeInteractorProvider;
    private final c_2 sessionStatusProvider;
    private final c_2 uploadDocumentUseCaseProvider;

    /**
     * Arguments are stored by position: use case, size reducer, cleanup interactor, document
     * mapper, session status, error-status mapper, failure mapper. Another order compiles and
     * fails only at the casts in get().
     */
    public DocumentUploadViewModel_Factory(c_2 provider, c_2 provider2, c_2 provider3, c_2 provider4, c_2 provider5, c_2 provider6, c_2 provider7) {
        this.uploadDocumentUseCaseProvider = provider;
        this.reduceImageSizeInteractorProvider = provider2;
        this.documentCleanupInteractorProvider = provider3;
        this.documentMapperProvider = provider4;
        this.sessionStatusProvider = provider5;
        this.errorStatusMapperProvider = provider6;
        this.failureMapperProvider = provider7;
    }

    public static DocumentUploadViewModel_Factory create(c_2 provider, c_2 provider2, c_2 provider3, c_2 provider4, c_2 provider5, c_2 provider6, c_2 provider7) {
        return new DocumentUploadViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Takes the same argument order as the constructor, so a view model can be built from values
     * already at hand.
     */
    public static DocumentUploadViewModel newInstance(UploadDocumentUseCase uploadDocumentUseCase, ReduceDocumentImageSizeInteractor<IDocumentEntity> reduceDocumentImageSizeInteractor, IDocumentCleanupInteractor iDocumentCleanupInteractor, SuspendMapper<IDocumentViewData, IDocumentEntity> suspendMapper, SessionStatus sessionStatus, ErrorToSessionStatusTypeMapper errorToSessionStatusTypeMapper, Mapper<Throwable, YdsFailure> mapper) {
        return new DocumentUploadViewModel(uploadDocumentUseCase, reduceDocumentImageSizeInteractor, iDocumentCleanupInteractor, suspendMapper, sessionStatus, errorToSessionStatusTypeMapper, mapper);
    }

    @Override
    public DocumentUploadViewModel get() {
        // Every dependency is fetched per call, so each get() returns a new view model. The casts
        // do not check generic type arguments, so a mapper with the wrong type parameters is not
        // caught here.
        return newInstance((UploadDocumentUseCase) this.uploadDocumentUseCaseProvider.get(), (ReduceDocumentImageSizeInteractor) this.reduceImageSizeInteractorProvider.get(), (IDocumentCleanupInteractor) this.documentCleanupInteractorProvider.get(), (SuspendMapper) this.documentMapperProvider.get(), (SessionStatus) this.sessionStatusProvider.get(), (ErrorToSessionStatusTypeMapper) this.errorStatusMapperProvider.get(), (Mapper) this.failureMapperProvider.get());
    }
}
