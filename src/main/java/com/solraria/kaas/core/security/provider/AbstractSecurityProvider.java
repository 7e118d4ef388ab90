package com.solraria.kaas.core.security.provider;

import android.content.Context;

import com.solraria.kaas.core.security.SecurityController;

/**
 * Base of the security controllers: the context they store and read their keys in.
 */
public abstract class AbstractSecurityProvider implements SecurityController {

    protected final Context context;

    protected AbstractSecurityProvider(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
