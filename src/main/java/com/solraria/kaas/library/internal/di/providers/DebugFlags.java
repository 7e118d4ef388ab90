/*
 * Reads the debug flag that an AppModule stored at construction.
 */
package com.solraria.kaas.library.internal.di.providers;

public abstract class DebugFlags implements Wc.e_2 {

    public static boolean isDebugEnabled(AppModule module) {
        return module.isDebugEnabled();
    }
}
