package com.renbelia.mobile.android.yotisdkcore.stepTracker.launcher.di;

import Ud.c_2;

import Wc.e_2;

import com.renbelia.mobile.android.yotisdkcore.core.data.SessionConfigurationRepository;
import com.renbelia.mobile.android.yotisdkcore.membersinjection.SessionModule;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.data.DeleteSessionTokenRepositoryImpl;

/**
 * Supplies a SessionModule built from a DeleteSessionTokenRepositoryImpl and a
 * SessionConfigurationRepository. A new module is constructed on every get.
 */
public final class StepTrackerDependencyProvider_Factory implements e_2 {
    /**
     * This provider must yield the concrete DeleteSessionTokenRepositoryImpl class, because get
     * casts its value to that class.
     */
    private final c_2 stepTrackerDataProvider;
    private final c_2 sessionConfigurationRepositoryProvider;

    public StepTrackerDependencyProvider_Factory(c_2 stepTrackerDataProvider,
                                                 c_2 sessionConfigurationRepositoryProvider) {
        this.stepTrackerDataProvider = stepTrackerDataProvider;
        this.sessionConfigurationRepositoryProvider = sessionConfigurationRepositoryProvider;
    }

    @Override
    public SessionModule get() {
        // The argument order matches the SessionModule constructor. Swapping the two providers
        // still compiles but throws ClassCastException here.
        return newInstance((DeleteSessionTokenRepositoryImpl) stepTrackerDataProvider.get(),
                (SessionConfigurationRepository) sessionConfigurationRepositoryProvider.get());
    }

    public static StepTrackerDependencyProvider_Factory create(c_2 stepTrackerDataProvider,
                                                               c_2 sessionConfigurationRepositoryProvider) {
        return new StepTrackerDependencyProvider_Factory(stepTrackerDataProvider, sessionConfigurationRepositoryProvider);
    }

    public static SessionModule newInstance(DeleteSessionTokenRepositoryImpl stepTrackerData,
                                            SessionConfigurationRepository sessionConfigurationRepository) {
        return new SessionModule(stepTrackerData, sessionConfigurationRepository);
    }
}
