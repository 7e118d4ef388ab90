package com.renbelia.mobile.android.yotisdkcore.stepTracker.launcher.di;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import com.renbelia.mobile.android.yotisdkcore.dependency.SessionDependencies;
import com.renbelia.mobile.android.yotisdkcore.membersinjection.SessionModule;
import com.renbelia.mobile.android.yotisdkcore.membersinjection.SessionModuleProvider;

/**
 * Supplies SessionDependencies by passing a SessionModule to SessionModuleProvider.provide.
 */
public final class StepTrackerModule_ProvidesStepTrackerDependencyProviderFactory implements e_2 {
    /**
     * This is held directly rather than behind a provider, so every get uses the same
     * SessionModuleProvider while the SessionModule is fetched anew each time.
     */
    private final SessionModuleProvider stepTrackerModuleProvider;
    private final c_2 dependenciesProvider;

    public StepTrackerModule_ProvidesStepTrackerDependencyProviderFactory(
            SessionModuleProvider stepTrackerModuleProvider,
            c_2 dependenciesProvider) {
        this.stepTrackerModuleProvider = stepTrackerModuleProvider;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public SessionDependencies get() {
        return providesStepTrackerDependencyProvider(stepTrackerModuleProvider, (SessionModule) dependenciesProvider.get());
    }

    public static StepTrackerModule_ProvidesStepTrackerDependencyProviderFactory create(
            SessionModuleProvider stepTrackerModuleProvider,
            c_2 dependenciesProvider) {
        return new StepTrackerModule_ProvidesStepTrackerDependencyProviderFactory(
                stepTrackerModuleProvider,
                dependenciesProvider);
    }

    public static SessionDependencies providesStepTrackerDependencyProvider(
            SessionModuleProvider stepTrackerModuleProvider,
            SessionModule dependenciesProvider) {
        // The value returned by i_2.d is cast to SessionDependencies, and any other type throws
        // ClassCastException.
        return (SessionDependencies) i_2.d(stepTrackerModuleProvider.provide(dependenciesProvider));
    }
}
