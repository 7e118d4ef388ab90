/*
 * Builds StepTrackerViewModel from eight dependencies, keeping one Provider for each. The
 * constructor and create() only store the providers. get() resolves all of them in field order and
 * passes them to newInstance, which calls the StepTrackerViewModel constructor. Each get()
 * therefore builds a new view model. Through the providers for FinishSessionHelper and for the
 * session configuration mapper, it may also build those objects and the dependencies beneath them.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view;

import com.renbelia.mobile.android.analytics.core.AnalyticsTracker;
import com.renbelia.mobile.android.yotidocs.common.error.ExceptionToFailureMapper;
import com.renbelia.mobile.android.yotisdkcore.core.data.ErrorToSessionStatusTypeMapper;
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatus;
import com.renbelia.mobile.android.yotisdkcore.core.view.FeatureLauncherFactory;
import com.renbelia.mobile.android.yotisdkcore.mapper.SessionConfigurationEntityToViewDataMapper;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.domain.SessionConfigurationUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StepTrackerViewModel_Factory implements Factory<StepTrackerViewModel> {

    private final Provider<SessionConfigurationUseCase> useCaseProvider;
    /**
     * Resolved on every get(), so unless its binding is scoped, each view model receives its own
     * separate FinishSessionHelper.
     */
    private final Provider<FinishSessionHelper> finishSessionHelperProvider;
    /**
     * The SessionStatus handed to a view model is whatever this provider returns at the moment
     * get() runs.
     */
    private final Provider<SessionStatus> sessionStatusProvider;
    /**
     * This is the assembled SessionConfigurationEntityToViewDataMapper. Resolving it builds its document, liveness and
     * biometric consent parts, unless those are scoped elsewhere.
     */
    private final Provider<SessionConfigurationEntityToViewDataMapper> sessionConfigurationProvider;
    private final Provider<FeatureLauncherFactory> featureLauncherFactoryProvider;
    private final Provider<ErrorToSessionStatusTypeMapper> errorMapperProvider;
    private final Provider<ExceptionToFailureMapper> exceptionMapperProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * Only assigns the providers; no dependency is resolved and no view model is built until get()
     * is called.
     */
    public StepTrackerViewModel_Factory(Provider<SessionConfigurationUseCase> useCaseProvider,
                                        Provider<FinishSessionHelper> finishSessionHelperProvider,
                                        Provider<SessionStatus> sessionStatusProvider,
                                        Provider<SessionConfigurationEntityToViewDataMapper> sessionConfigurationProvider,
                                        Provider<FeatureLauncherFactory> featureLauncherFactoryProvider,
                                        Provider<ErrorToSessionStatusTypeMapper> errorMapperProvider,
                                        Provider<ExceptionToFailureMapper> exceptionMapperProvider,
                                        Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.useCaseProvider = useCaseProvider;
        this.finishSessionHelperProvider = finishSessionHelperProvider;
        this.sessionStatusProvider = sessionStatusProvider;
        this.sessionConfigurationProvider = sessionConfigurationProvider;
        this.featureLauncherFactoryProvider = featureLauncherFactoryProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.exceptionMapperProvider = exceptionMapperProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public StepTrackerViewModel get() {
        // Arguments are evaluated left to right, so the use case is resolved first and the
        // analytics tracker last. If, for example, resolving the session configuration mapper
        // throws, then the launcher factory, both error mappers and the tracker are never
        // requested, and no view model is built.
        return newInstance(useCaseProvider.get(),
                finishSessionHelperProvider.get(),
                sessionStatusProvider.get(),
                sessionConfigurationProvider.get(),
                featureLauncherFactoryProvider.get(),
                errorMapperProvider.get(),
                exceptionMapperProvider.get(),
                analyticsTrackerProvider.get());
    }

    /**
     * Static way to obtain the factory; it wraps the same eight providers that the constructor
     * takes.
     */
    public static StepTrackerViewModel_Factory create(
            Provider<SessionConfigurationUseCase> useCaseProvider,
            Provider<FinishSessionHelper> finishSessionHelperProvider,
            Provider<SessionStatus> sessionStatusProvider,
            Provider<SessionConfigurationEntityToViewDataMapper> sessionConfigurationProvider,
            Provider<FeatureLauncherFactory> featureLauncherFactoryProvider,
            Provider<ErrorToSessionStatusTypeMapper> errorMapperProvider,
            Provider<ExceptionToFailureMapper> exceptionMapperProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new StepTrackerViewModel_Factory(useCaseProvider,
                finishSessionHelperProvider,
                sessionStatusProvider,
                sessionConfigurationProvider,
                featureLauncherFactoryProvider,
                errorMapperProvider,
                exceptionMapperProvider,
                analyticsTrackerProvider);
    }

    /**
     * Lets a caller that already holds all eight dependencies build a StepTrackerViewModel without
     * providers. The argument order matches the order in get().
     */
    public static StepTrackerViewModel newInstance(SessionConfigurationUseCase useCase,
                                                   FinishSessionHelper finishSessionHelper,
                                                   SessionStatus sessionStatus,
                                                   SessionConfigurationEntityToViewDataMapper sessionConfiguration,
                                                   FeatureLauncherFactory featureLauncherFactory,
                                                   ErrorToSessionStatusTypeMapper errorMapper,
                                                   ExceptionToFailureMapper exceptionMapper,
                                                   AnalyticsTracker analyticsTracker) {
        return new StepTrackerViewModel(useCase,
                finishSessionHelper,
                sessionStatus,
                sessionConfiguration,
                featureLauncherFactory,
                errorMapper,
                exceptionMapper,
                analyticsTracker);
    }
}
