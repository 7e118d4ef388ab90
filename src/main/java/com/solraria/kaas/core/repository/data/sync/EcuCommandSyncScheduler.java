/*
 * Schedules background runs of EcuCommandSyncWorker with WorkManager. One method submits a single
 * run under one unique work name and the other submits a daily repeating run under a different
 * name, and both require a network connection. The constructor must first let the SDK component
 * inject the context, because the WorkManager handle is built from that context and both methods
 * use it.
 */
package com.solraria.kaas.core.repository.data.sync;

import Ud.a_2;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.solraria.kaas.core.repository.di.component.MiddlewareComponentBuilder;
import com.solraria.kaas.logging.Plop;

import java.util.concurrent.TimeUnit;

public final class EcuCommandSyncScheduler {

    /**
     * Package-visible so that EcuCommandSyncScheduler_MembersInjector can assign it directly from
     * its provider.
     */
    @a_2
    Context context;
    /**
     * Set once in the constructor and then shared by both scheduling methods.
     */
    private WorkManager workManager;

    public EcuCommandSyncScheduler() {

        workManager = null;
        // Injection is what fills context, so it has to run before the next line reads it.
        MiddlewareComponentBuilder.getKaasSdkComponent()
                .inject(this);
        workManager = WorkManager.f(context);
    }

    public final void scheduleImmediateSync() {

        Plop.d("Running the Ecu Command Synchronization Up Job");
        Constraints constraints = new Constraints.Builder()
                .b(NetworkType.CONNECTED) // require an internet connection
                .a();
        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(EcuCommandSyncWorker.class)
                .i(constraints)
                .a("ECU_COMMAND_SYNCHRO_IMMEDIATE")
                .b();


        // Under the REPLACE policy, pending work with the same unique name is replaced rather than
        // joined by a second copy.
        workManager.d("ECU_COMMAND_SYNCHRO_IMMEDIATE", ExistingWorkPolicy.REPLACE, oneTimeWorkRequest);

    }

    public final void schedulePeriodicSync() {

        Plop.d("Submitting the Ecu Command Synchronization Up Job");
        Constraints constraints = new Constraints.Builder()
                .b(NetworkType.CONNECTED) // require an internet connection
                .a();
        // A one-day repeat interval with a three-hour flex window lets each run fall within the
        // last three hours of its day-long period.
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(EcuCommandSyncWorker.class, 1, TimeUnit.DAYS, 3, TimeUnit.HOURS)
                .i(constraints)
                .k(12, TimeUnit.HOURS)
                .a("ECU_COMMAND_PERIODIC_SYNCHRONIZATION")
                .b();
        // REPLACE drops any existing periodic work with this name, so each call restarts the daily
        // schedule instead of adding a parallel one.
        workManager.c("ECU_COMMAND_PERIODIC_SYNCHRONIZATION", ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);


    }
}
