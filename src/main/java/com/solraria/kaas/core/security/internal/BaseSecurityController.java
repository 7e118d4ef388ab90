/*
 * Abstract base for SecurityController implementations that holds the Android Context given when
 * it is built.
 */
package com.solraria.kaas.core.security.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import com.solraria.kaas.core.security.SecurityController;

public abstract class BaseSecurityController implements SecurityController {
    protected final Context context;

    /**
     * Package-private, so only subclasses in this package can call it.
     */
    BaseSecurityController(@NonNull Context context) {
        this.context = context;
    }
}
