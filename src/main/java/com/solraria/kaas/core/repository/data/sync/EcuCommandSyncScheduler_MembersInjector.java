/*
 * Gives EcuCommandSyncScheduler its Context: injectMembers takes a value from the held provider
 * and writes it straight into the scheduler's package-visible field.
 */
package com.solraria.kaas.core.repository.data.sync;

import Lc.b_2;

import Ud.c_2;

import android.content.Context;

public final class EcuCommandSyncScheduler_MembersInjector implements b_2 {
    private c_2 contextProvider;

    public EcuCommandSyncScheduler_MembersInjector(c_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static void injectContext(EcuCommandSyncScheduler instance, Context context) {
        instance.context = context;
    }

    @Override
    public void injectMembers(Object instance) {
        // The cast throws ClassCastException for any object that is not an
        // EcuCommandSyncScheduler.
        EcuCommandSyncScheduler scheduler = (EcuCommandSyncScheduler) instance;
        injectContext(scheduler, (Context) contextProvider.get());
    }
}
