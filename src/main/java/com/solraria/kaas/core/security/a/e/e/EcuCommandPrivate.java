package com.solraria.kaas.core.security.a.e.e;

import android.content.Context;

/**
 * Supplies {@link setEncodedCommand} instances on demand.
 *
 */
public interface EcuCommandPrivate {

    /**
     * Returns a {@link setEncodedCommand} for the given context and value.
     *
     * @param context the context
     * @param value the integer argument
     * @return {@link setEncodedCommand}
     */
    setEncodedCommand getSharedDeviceId(Context context, int value);
}
