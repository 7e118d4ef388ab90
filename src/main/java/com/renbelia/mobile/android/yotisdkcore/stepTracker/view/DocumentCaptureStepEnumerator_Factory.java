/*
 * Supplies DocumentResourceFilter objects through a stateless factory; create() hands out one
 * shared factory, yet each get() still constructs a new DocumentResourceFilter.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view;

import com.renbelia.mobile.android.yotisdkcore.fragmentinjection.DocumentResourceFilter;

import dagger.internal.Factory;

public final class DocumentCaptureStepEnumerator_Factory
        implements Factory<DocumentResourceFilter> {

    /**
     * The JVM initializes this holder class only on first use, so INSTANCE is built exactly once,
     * when create() is first called.
     */
    private static final class InstanceHolder {
        private static final DocumentCaptureStepEnumerator_Factory INSTANCE =
                new DocumentCaptureStepEnumerator_Factory();
    }

    @Override
    public DocumentResourceFilter get() {
        return newInstance();
    }

    public static DocumentCaptureStepEnumerator_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DocumentResourceFilter newInstance() {
        return new DocumentResourceFilter();
    }
}
