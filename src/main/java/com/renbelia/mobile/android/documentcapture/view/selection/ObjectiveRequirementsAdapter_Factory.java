package com.renbelia.mobile.android.documentcapture.view.selection;

import Wc.e_2;

public final class ObjectiveRequirementsAdapter_Factory implements e_2 {

    /**
     * One shared factory is created lazily on the first create(). get() still returns a new
     * adapter every call.
     */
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
        return newInstance();
    }
}
