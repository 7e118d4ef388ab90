/*
 * Builds DocumentSelectionViewModel objects for Dagger from seven Providers: a
 * DocumentViewModelHelperFactory, the SessionStatus, a mapper from DocumentResourceConfigEntity to
 * DocumentSelectionViewData, a DocumentTypeViewDataToEntityMapper, a mapper from Throwable to
 * YdsFailure, a DocumentFeatureErrorToSessionStatusTypeMapper and the
 * DocumentCaptureConfiguration. The constructor and create() only store the Providers. get()
 * resolves all of them in one call and passes them by position to newInstance(), which forwards
 * them unchanged to the view model constructor. Argument order is the same across the constructor,
 * create(), newInstance() and get().
 */
package com.renbelia.mobile.android.documentcapture.view.selection;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.documentcapture.domain.DocumentFeatureErrorToSessionStatusTypeMapper;
import com.renbelia.mobile.android.documentcapture.view.DocumentViewModelHelperFactory;
import com.renbelia.mobile.android.yotidocs.common.Mapper;
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailure;
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatus;
import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity;

public final class DocumentSelectionViewModel_Factory implements Factory {
    private final Provider configurationSource;
    private final Provider errorMapperSource;
    /**
     * Holds the Throwable-to-YdsFailure mapper. This field and resourceConfigMapperSource both
     * yield a raw Mapper, so the type system does not tell them apart.
     */
    private final Provider failureMapperSource;
    private final Provider resourceConfigMapperSource;
    private final Provider sessionStatusSource;
    private final Provider viewDataToEntityMapperSource;
    private final Provider viewModelHelperFactorySource;

    /**
     * The two Mapper Providers sit in the third and fifth positions. Swapping them would still
     * compile, because get() casts both to raw Mapper.
     */
    public DocumentSelectionViewModel_Factory(Provider viewModelHelperFactoryFactory, Provider sessionStatusFactory, Provider resourceConfigMapperFactory, Provider viewDataToEntityMapperFactory, Provider failureMapperFactory, Provider errorMapperFactory, Provider configurationFactory) {
        this.viewModelHelperFactorySource = viewModelHelperFactoryFactory;
        this.sessionStatusSource = sessionStatusFactory;
        this.resourceConfigMapperSource = resourceConfigMapperFactory;
        this.viewDataToEntityMapperSource = viewDataToEntityMapperFactory;
        this.failureMapperSource = failureMapperFactory;
        this.errorMapperSource = errorMapperFactory;
        this.configurationSource = configurationFactory;
    }

    public static DocumentSelectionViewModel_Factory create(Provider viewModelHelperFactoryFactory, Provider sessionStatusFactory, Provider resourceConfigMapperFactory, Provider viewDataToEntityMapperFactory, Provider failureMapperFactory, Provider errorMapperFactory, Provider configurationFactory) {
        return new DocumentSelectionViewModel_Factory(viewModelHelperFactoryFactory, sessionStatusFactory, resourceConfigMapperFactory, viewDataToEntityMapperFactory, failureMapperFactory, errorMapperFactory, configurationFactory);
    }

    public static DocumentSelectionViewModel newInstance(DocumentViewModelHelperFactory documentViewModelHelperFactory, SessionStatus sessionStatus, Mapper<DocumentResourceConfigEntity, DocumentSelectionViewData> mapper, DocumentTypeViewDataToEntityMapper documentTypeViewDataToEntityMapper, Mapper<Throwable, YdsFailure> mapper2, DocumentFeatureErrorToSessionStatusTypeMapper documentFeatureErrorToSessionStatusTypeMapper, DocumentCaptureConfiguration documentCaptureConfiguration) {
        return new DocumentSelectionViewModel(documentViewModelHelperFactory, sessionStatus, mapper, documentTypeViewDataToEntityMapper, mapper2, documentFeatureErrorToSessionStatusTypeMapper, documentCaptureConfiguration);
    }

    @Override
    public DocumentSelectionViewModel get() {
        // Generic type arguments are erased at run time, so both Mapper casts accept either
        // mapper, and a mix-up would only surface when the view model uses it. The other five
        // casts fail with ClassCastException if a Provider returns the wrong type.
        return newInstance((DocumentViewModelHelperFactory) this.viewModelHelperFactorySource.get(), (SessionStatus) this.sessionStatusSource.get(), (Mapper) this.resourceConfigMapperSource.get(), (DocumentTypeViewDataToEntityMapper) this.viewDataToEntityMapperSource.get(), (Mapper) this.failureMapperSource.get(), (DocumentFeatureErrorToSessionStatusTypeMapper) this.errorMapperSource.get(), (DocumentCaptureConfiguration) this.configurationSource.get());
    }
}
