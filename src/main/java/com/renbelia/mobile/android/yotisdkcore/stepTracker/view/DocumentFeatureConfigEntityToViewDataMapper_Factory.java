/*
 * Builds DocumentFeatureConfig from eight dependencies, each held as its own Provider. The
 * constructor and create() only store those providers. get() resolves them in turn and hands the
 * results to newInstance, which passes them positionally to the DocumentFeatureConfig constructor.
 * Because the providers are resolved again on each get(), every call produces a new
 * DocumentFeatureConfig, and whether its parts are shared between calls rests on the scopes of
 * their bindings.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view;

import com.renbelia.mobile.android.common.ui.components.utils.IDemonymProvider;
import com.renbelia.mobile.android.remote.model.Session;
import com.renbelia.mobile.android.yotisdkcore.core.view.ObjectiveEntityToViewDataMapper;
import com.renbelia.mobile.android.yotisdkcore.feature.UiSessionProperties;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.ImageSizeReductionConfigurationEntity;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeEntityToViewDataMapper;
import com.renbelia.mobile.android.yotisdkcore.feature.liveness.domain.DocumentCaptureProperties;
import com.renbelia.mobile.android.yotisdkcore.fragmentinjection.DocumentFeatureConfig;
import com.renbelia.mobile.android.yotisdkcore.fragmentinjection.DocumentResourceFilter;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DocumentFeatureConfigEntityToViewDataMapper_Factory
        implements Factory<DocumentFeatureConfig> {
    private final Provider<DocumentTypeEntityToViewDataMapper> documentTypeMapperProvider;
    private final Provider<ObjectiveEntityToViewDataMapper> objectiveMapperProvider;
    /**
     * Holds the DocumentResourceFilter binding, which newInstance receives as its
     * documentResourceFilter parameter and passes on third.
     */
    private final Provider<DocumentResourceFilter> stepEnumeratorProvider;
    private final Provider<IDemonymProvider> demonymProviderProvider;
    private final Provider<Session> sessionProvider;
    private final Provider<DocumentCaptureProperties> documentCapturePropertiesProvider;
    /**
     * The outer javax.inject.Provider resolves a value of the nested
     * ImageSizeReductionConfigurationEntity.Provider type, which is a separate type. That value is
     * passed on as the seventh constructor argument like any other dependency.
     */
    private final Provider<ImageSizeReductionConfigurationEntity.Provider> imageSizeReductionProvider;
    private final Provider<UiSessionProperties> uiSessionPropertiesProvider;

    /**
     * Only assigns the providers; nothing is resolved here, so creating the factory constructs
     * none of the eight dependencies.
     */
    public DocumentFeatureConfigEntityToViewDataMapper_Factory(
            Provider<DocumentTypeEntityToViewDataMapper> documentTypeMapperProvider,
            Provider<ObjectiveEntityToViewDataMapper> objectiveMapperProvider,
            Provider<DocumentResourceFilter> stepEnumeratorProvider,
            Provider<IDemonymProvider> demonymProviderProvider,
            Provider<Session> sessionProvider,
            Provider<DocumentCaptureProperties> documentCapturePropertiesProvider,
            Provider<ImageSizeReductionConfigurationEntity.Provider> imageSizeReductionProvider,
            Provider<UiSessionProperties> uiSessionPropertiesProvider) {
        this.documentTypeMapperProvider = documentTypeMapperProvider;
        this.objectiveMapperProvider = objectiveMapperProvider;
        this.stepEnumeratorProvider = stepEnumeratorProvider;
        this.demonymProviderProvider = demonymProviderProvider;
        this.sessionProvider = sessionProvider;
        this.documentCapturePropertiesProvider = documentCapturePropertiesProvider;
        this.imageSizeReductionProvider = imageSizeReductionProvider;
        this.uiSessionPropertiesProvider = uiSessionPropertiesProvider;
    }

    @Override
    public DocumentFeatureConfig get() {
        // Java evaluates arguments left to right, so the providers are resolved in field order,
        // from the document type mapper to the UI session properties. If one of them throws, the
        // later providers are never called and no DocumentFeatureConfig is built.
        return newInstance(documentTypeMapperProvider.get(),
                objectiveMapperProvider.get(),
                stepEnumeratorProvider.get(),
                demonymProviderProvider.get(),
                sessionProvider.get(),
                documentCapturePropertiesProvider.get(),
                imageSizeReductionProvider.get(),
                uiSessionPropertiesProvider.get());
    }

    /**
     * Static entry point that wraps the eight providers in a new factory and does no work beyond
     * the constructor.
     */
    public static DocumentFeatureConfigEntityToViewDataMapper_Factory create(
            Provider<DocumentTypeEntityToViewDataMapper> documentTypeMapperProvider,
            Provider<ObjectiveEntityToViewDataMapper> objectiveMapperProvider,
            Provider<DocumentResourceFilter> stepEnumeratorProvider,
            Provider<IDemonymProvider> demonymProviderProvider,
            Provider<Session> sessionProvider,
            Provider<DocumentCaptureProperties> documentCapturePropertiesProvider,
            Provider<ImageSizeReductionConfigurationEntity.Provider> imageSizeReductionProvider,
            Provider<UiSessionProperties> uiSessionPropertiesProvider) {
        return new DocumentFeatureConfigEntityToViewDataMapper_Factory(documentTypeMapperProvider,
                objectiveMapperProvider,
                stepEnumeratorProvider,
                demonymProviderProvider,
                sessionProvider,
                documentCapturePropertiesProvider,
                imageSizeReductionProvider,
                uiSessionPropertiesProvider);
    }

    /**
     * Forwards the values positionally, in the same order in which get() resolves them. A caller
     * that already holds all eight dependencies can build a DocumentFeatureConfig here without any
     * providers.
     */
    public static DocumentFeatureConfig newInstance(
            DocumentTypeEntityToViewDataMapper documentTypeMapper,
            ObjectiveEntityToViewDataMapper objectiveMapper,
            DocumentResourceFilter documentResourceFilter,
            IDemonymProvider demonymProvider,
            Session session,
            DocumentCaptureProperties documentCaptureProperties,
            ImageSizeReductionConfigurationEntity.Provider imageSizeReductionProvider,
            UiSessionProperties uiSessionProperties) {
        return new DocumentFeatureConfig(documentTypeMapper,
                objectiveMapper,
                documentResourceFilter,
                demonymProvider,
                session,
                documentCaptureProperties,
                imageSizeReductionProvider,
                uiSessionProperties);
    }
}
