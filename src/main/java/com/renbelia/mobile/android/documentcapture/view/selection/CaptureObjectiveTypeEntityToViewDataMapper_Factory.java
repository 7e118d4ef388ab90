/*
 * Supplies CaptureObjectiveTypeEntityToViewDataMapper objects through Dagger's Factory interface.
 * The mapper takes no dependencies, so one shared factory instance serves every request.
 */
package com.renbelia.mobile.android.documentcapture.view.selection;

import dagger.internal.Factory;
public final class CaptureObjectiveTypeEntityToViewDataMapper_Factory implements Factory {

    /**
     * The JVM initializes this holder class only when INSTANCE is first read, so the shared
     * factory is built on the first create() call.
     */
    private static final class InstanceHolder {
        private static final CaptureObjectiveTypeEntityToViewDataMapper_Factory INSTANCE = new CaptureObjectiveTypeEntityToViewDataMapper_Factory();
    }

    public static CaptureObjectiveTypeEntityToViewDataMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CaptureObjectiveTypeEntityToViewDataMapper newInstance() {
        return new CaptureObjectiveTypeEntityToViewDataMapper();
    }

    @Override
    public CaptureObjectiveTypeEntityToViewDataMapper get() {
        return newInstance();
    }
}
