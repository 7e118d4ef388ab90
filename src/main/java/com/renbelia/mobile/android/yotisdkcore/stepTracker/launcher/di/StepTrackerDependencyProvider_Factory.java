/*
 * Builds a SessionModule for Dagger from two providers, one yielding a
 * DeleteSessionTokenRepositoryImpl and one a SessionConfigurationRepository. get() reads both,
 * casts them to those concrete classes and constructs a fresh SessionModule on each call.
 * SessionModule is the input type that the providesStepTrackerDependencyProvider factory consumes.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.launcher.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.SessionConfigurationRepository;
import com.renbelia.mobile.android.yotisdkcore.membersinjection.SessionModule;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.data.DeleteSessionTokenRepositoryImpl;

public final class StepTrackerDependencyProvider_Factory implements Factory {
    private final Provider stepTrackerDataProvider;
    private final Provider sessionConfigurationRepositoryProvider;

    public StepTrackerDependencyProvider_Factory(Provider stepTrackerDataProvider,
                                                 Provider sessionConfigurationRepositoryProvider) {
        this.stepTrackerDataProvider = stepTrackerDataProvider;
        this.sessionConfigurationRepositoryProvider = sessionConfigurationRepositoryProvider;
    }

    @Override
    public SessionModule get() {
        // The casts target concrete classes, not interfaces, so the bindings must supply these
        // exact implementations or subclasses of them, otherwise ClassCastException is thrown.
        return newInstance((DeleteSessionTokenRepositoryImpl) stepTrackerDataProvider.get(),
                (SessionConfigurationRepository) sessionConfigurationRepositoryProvider.get());
    }

    public static StepTrackerDependencyProvider_Factory create(Provider stepTrackerDataProvider,
                                                               Provider sessionConfigurationRepositoryProvider) {
        return new StepTrackerDependencyProvider_Factory(stepTrackerDataProvider, sessionConfigurationRepositoryProvider);
    }

    public static SessionModule newInstance(DeleteSessionTokenRepositoryImpl stepTrackerData,
                                            SessionConfigurationRepository sessionConfigurationRepository) {
        // The token repository implementation goes first and the configuration repository second,
        // matching the order of SessionModule's constructor.
        return new SessionModule(stepTrackerData, sessionConfigurationRepository);
    }
}
