/*
 * Exposes SessionStatusErrorMapper to Dagger through a no-argument factory kept as one lazily
 * created instance. Each get call still builds a new mapper.
 */
package com.renbelia.mobile.android.documentcapture.id.view.upload;

import dagger.internal.Factory;
import com.renbelia.mobile.android.documentcapture.id.adapter.SessionStatusErrorMapper;

public final class UploadErrorToSessionStatusTypeMapper_Factory implements Factory<SessionStatusErrorMapper> {

    public static UploadErrorToSessionStatusTypeMapper_Factory create() {
        return UploadErrorToSessionStatusTypeMapper_Factory.InstanceHolder.INSTANCE;
    }

    public static SessionStatusErrorMapper newInstance() {
        return new SessionStatusErrorMapper();
    }

    @Override
    public SessionStatusErrorMapper get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        /**
         * JVM class initialisation runs on first access from create, so exactly one factory exists
         * without explicit locking.
         */
        private static final UploadErrorToSessionStatusTypeMapper_Factory INSTANCE = new UploadErrorToSessionStatusTypeMapper_Factory();
    }
}
