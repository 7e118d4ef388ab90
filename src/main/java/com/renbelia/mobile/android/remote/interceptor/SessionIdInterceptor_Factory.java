/*
 * Creates a SessionIdInterceptor around the Session that the held provider returns; get() resolves
 * that Session on every call and wraps it in a new interceptor through newInstance.
 */
package com.renbelia.mobile.android.remote.interceptor;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.remote.model.Session;

public final class SessionIdInterceptor_Factory implements Factory {
    private final Provider sessionProvider;

    public SessionIdInterceptor_Factory(Provider provider) {
        this.sessionProvider = provider;
    }

    public static SessionIdInterceptor_Factory create(Provider provider) {
        return new SessionIdInterceptor_Factory(provider);
    }

    /**
     * Direct construction path for callers that already hold a Session.
     */
    public static SessionIdInterceptor newInstance(Session session) {
        return new SessionIdInterceptor(session);
    }

    @Override
    public SessionIdInterceptor get() {
        return newInstance((Session) this.sessionProvider.get());
    }
}
