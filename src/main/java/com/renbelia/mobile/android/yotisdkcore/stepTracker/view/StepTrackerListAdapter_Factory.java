/*
 * Supplies StepTrackerListAdapter with no dependencies. create() always returns the one factory
 * held in InstanceHolder, while get() and newInstance construct a new adapter on every call.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view;

import com.renbelia.mobile.android.yotisdkcore.fragmentinjection.StepTrackerListAdapter;

import dagger.internal.Factory;

public final class StepTrackerListAdapter_Factory
        implements Factory<StepTrackerListAdapter> {
    /**
     * Class initialization runs once, on the first create() call, and creates the shared factory.
     */
    private static final class InstanceHolder {
        private static final StepTrackerListAdapter_Factory INSTANCE =
                new StepTrackerListAdapter_Factory();
    }

    @Override
    public StepTrackerListAdapter get() {
        return newInstance();
    }

    public static StepTrackerListAdapter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static StepTrackerListAdapter newInstance() {
        return new StepTrackerListAdapter();
    }
}
