package com.renbelia.mobile.android.remote.interceptor;

import Ud.c_2;

import Wc.e_2;

import com.renbelia.mobile.android.remote.model.Session;

/**
 * Each get() builds a new SessionIdInterceptor from the session the provider yields at that call,
 * not at construction.
 */
public final class SessionIdInterceptor_Factory implements e_2 {
    private final c_2 sessionProvider;

    public SessionIdInterceptor_Factory(c_2 provider) {
        this.sessionProvider = provider;
    }

    public static SessionIdInterceptor_Factory create(c_2 provider) {
        return new SessionIdInterceptor_Factory(provider);
    }

    public static SessionIdInterceptor newInstance(Session session) {
        return new SessionIdInterceptor(session);
    }

    @Override
    public SessionIdInterceptor get() {
        return newInstance((Session) this.sessionProvider.get());
    }
}
