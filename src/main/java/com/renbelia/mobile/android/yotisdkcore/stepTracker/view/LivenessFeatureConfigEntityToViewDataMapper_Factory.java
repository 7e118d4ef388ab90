/*
 * Builds LivenessFeatureConfig from a Session, CaptureCameraProperties and UiSessionProperties.
 * The constructor and create() only store the three providers. get() resolves them in that order
 * and hands the values to newInstance, which calls the LivenessFeatureConfig constructor. Every
 * get() therefore returns a new config, whose parts are shared only as far as their bindings'
 * scopes allow.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view;

import com.renbelia.mobile.android.remote.model.Session;
import com.renbelia.mobile.android.yotisdkcore.feature.UiSessionProperties;
import com.renbelia.mobile.android.yotisdkcore.feature.liveness.domain.CaptureCameraProperties;
import com.renbelia.mobile.android.yotisdkcore.fragmentinjection.LivenessFeatureConfig;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LivenessFeatureConfigEntityToViewDataMapper_Factory
        implements Factory<LivenessFeatureConfig> {

    private final Provider<Session> sessionProvider;
    private final Provider<CaptureCameraProperties> captureCamePropertiesProvider;
    private final Provider<UiSessionProperties> uiSessionPropertiesProvider;

    public LivenessFeatureConfigEntityToViewDataMapper_Factory(
            Provider<Session> sessionProvider,
            Provider<CaptureCameraProperties> captureCamePropertiesProvider,
            Provider<UiSessionProperties> uiSessionPropertiesProvider) {
        this.sessionProvider = sessionProvider;
        this.captureCamePropertiesProvider = captureCamePropertiesProvider;
        this.uiSessionPropertiesProvider = uiSessionPropertiesProvider;
    }

    @Override
    public LivenessFeatureConfig get() {
        // The session, camera properties and UI properties are resolved left to right. An
        // exception from one provider stops the remaining ones, and no config is produced.
        return newInstance(sessionProvider.get(),
                captureCamePropertiesProvider.get(),
                uiSessionPropertiesProvider.get());
    }

    public static LivenessFeatureConfigEntityToViewDataMapper_Factory create(
            Provider<Session> sessionProvider,
            Provider<CaptureCameraProperties> captureCamePropertiesProvider,
            Provider<UiSessionProperties> uiSessionPropertiesProvider) {
        return new LivenessFeatureConfigEntityToViewDataMapper_Factory(sessionProvider,
                captureCamePropertiesProvider,
                uiSessionPropertiesProvider);
    }

    /**
     * The parameter order mirrors the order of the providers in get() and is the order in which
     * the LivenessFeatureConfig constructor receives them.
     */
    public static LivenessFeatureConfig newInstance(Session session,
                                                    CaptureCameraProperties captureCameraProperties,
                                                    UiSessionProperties uiSessionProperties) {
        return new LivenessFeatureConfig(session, captureCameraProperties, uiSessionProperties);
    }
}
