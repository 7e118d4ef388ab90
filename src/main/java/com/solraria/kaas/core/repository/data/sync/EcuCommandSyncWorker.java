/*
 * Defines the worker that both EcuCommandSyncScheduler requests name as their work class.
 * WorkManager builds it from a context and work parameters and calls createWork once the network
 * constraint is met.
 */
package com.solraria.kaas.core.repository.data.sync;

import Ud.a_2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.solraria.kaas.core.repository.EcuCommandRepository;
import com.solraria.kaas.core.repository.net.RestApi;
import com.solraria.kaas.core.security.core.SecurityInitializer;

import sd.A_2;

public class EcuCommandSyncWorker extends RxWorker {

    @a_2
    RestApi restApi;

    private EcuCommandRepository ecuCommandRepository;

    protected EcuCommandSyncWorker() {
        super(null, null);
    }

    /**
     * WorkManager's default factory creates workers through this two-argument constructor.
     */
    public EcuCommandSyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public A_2<ListenableWorker.Result> createWork() {

        // The security layer is initialized with the application context before any other step of
        // the work.
        SecurityInitializer.initialize(getApplicationContext());
        throw null;
    }
}
