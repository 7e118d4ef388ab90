/*
 * Supplies ObjectiveRequirementsAdapter objects for Dagger. The adapter takes no constructor
 * arguments, so one shared factory from a lazily loaded holder class serves every create() call.
 */
package com.renbelia.mobile.android.documentcapture.view.selection;

import dagger.internal.Factory;
public final class ObjectiveRequirementsAdapter_Factory implements Factory {

    private static final class InstanceHolder {
        private static final ObjectiveRequirementsAdapter_Factory INSTANCE = new ObjectiveRequirementsAdapter_Factory();
    }

    public static ObjectiveRequirementsAdapter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ObjectiveRequirementsAdapter newInstance() {
        return new ObjectiveRequirementsAdapter();
    }

    @Override
    public ObjectiveRequirementsAdapter get() {
        // A new adapter is built on each call.
        return newInstance();
    }
}
