/*
 * Supplies SessionDependencies for Dagger by handing a SessionModule to a SessionModuleProvider.
 * The SessionModuleProvider is held directly and reused on every call, while dependenciesProvider
 * is read anew each time get() runs. The result is checked for null before it is returned.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.launcher.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.yotisdkcore.dependencies.SessionDependencies;
import com.renbelia.mobile.android.yotisdkcore.membersinjection.SessionModule;
import com.renbelia.mobile.android.yotisdkcore.membersinjection.SessionModuleProvider;

public final class StepTrackerModule_ProvidesStepTrackerDependencyProviderFactory implements Factory {
    /**
     * Held as the module object itself, not wrapped in a Provider, so every get() calls provide on
     * this same instance.
     */
    private final SessionModuleProvider stepTrackerModuleProvider;
    private final Provider dependenciesProvider;

    public StepTrackerModule_ProvidesStepTrackerDependencyProviderFactory(
            SessionModuleProvider stepTrackerModuleProvider,
            Provider dependenciesProvider) {
        this.stepTrackerModuleProvider = stepTrackerModuleProvider;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public SessionDependencies get() {
        // dependenciesProvider is raw, so its value is cast to SessionModule, and any other type
        // fails with ClassCastException.
        return providesStepTrackerDependencyProvider(stepTrackerModuleProvider, (SessionModule) dependenciesProvider.get());
    }

    public static StepTrackerModule_ProvidesStepTrackerDependencyProviderFactory create(
            SessionModuleProvider stepTrackerModuleProvider,
            Provider dependenciesProvider) {
        return new StepTrackerModule_ProvidesStepTrackerDependencyProviderFactory(
                stepTrackerModuleProvider,
                dependenciesProvider);
    }

    public static SessionDependencies providesStepTrackerDependencyProvider(
            SessionModuleProvider stepTrackerModuleProvider,
            SessionModule sessionModule) {
        // checkNotNullFromProvides returns a non-null value unchanged and throws
        // NullPointerException when provide returns null, so callers never receive a null
        // SessionDependencies.
        return Preconditions.checkNotNullFromProvides(stepTrackerModuleProvider.provide(sessionModule));
    }
}
