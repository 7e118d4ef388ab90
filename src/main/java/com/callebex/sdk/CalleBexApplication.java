/*
 * Binds the app's main process to CalleBexService when the Application is created, and hands the
 * bound service to listeners once it connects. onCreate registers a logging listener and calls
 * bindService. onServiceConnected stores the service instance, sets isBounded and dispatches to
 * each pending ServiceStateCallback on the main thread, removing each one so it fires once.
 * Callbacks registered after the connection are dispatched at once, while earlier ones wait for
 * onServiceConnected. The synchronous getters return the stored service, which is null until the
 * first connection, and a disconnect starts a new bind.
 */
package com.callebex.sdk;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.callebex.sdk.core.tool.OtaLogger;
import com.callebex.sdk.service.Api;
import com.callebex.sdk.service.Ble;
import com.callebex.sdk.service.Core;
import com.callebex.sdk.service.Nfc;
import com.callebex.sdk.service.CalleBexService;
import com.callebex.sdk.service.core.callback.ServiceStateCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Application class giving access to the SDK services. It binds to
 * {@link CalleBexService} and dispatches it to the registered callbacks.
 * <p>
 * A default notification is created, a custom one can be set using
 * {@link #setNotification(android.app.Notification)}
 */
public class CalleBexApplication extends KeycoreApplication implements ICalleBexApplication,
                                                               OtaNotificationInterface {

    private static final String TAG = "CalleBexApplication";
    /**
     * Main-looper handler, so every onServiceReady call runs on the main thread whichever thread
     * called dispatchServiceState.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CalleBexService mCalleBexService;
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; it decides whether a new
     * listener is served at once or waits for the connection.
     */
    private boolean isBounded = false;
    /**
     * Pending one-shot listeners: each entry is removed once its onServiceReady has been posted,
     * so a callback must register again to hear about a later connection.
     */
    private ArrayList<ServiceStateCallback> serviceStateListeners = new ArrayList<>();
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // The cast throws if the binder belongs to another service. The catch below only
                // logs that case and leaves mCalleBexService unset.
                CalleBexService.SekorBinder binder = (CalleBexService.SekorBinder) service;
                if (binder != null) {
                    OtaLogger.log(Log.INFO, TAG, "onServiceConnected()");
                    mCalleBexService = binder.getService();
                    isBounded = true;
                    dispatchServiceState();
                } else {
                    OtaLogger.log(
                        Log.ERROR,
                        TAG,
                        "onServiceConnected() but could not get service instance from IBinder.class");
                }
            } catch (Exception e) {
                OtaLogger.log(Log.ERROR, TAG, "onServiceConnected() Binding another service ?");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            OtaLogger.log(
                Log.INFO,
                TAG,
                "Service has been disconnected, try to reconnect now...");
            isBounded = false;
            // Binding again with BIND_AUTO_CREATE asks the system to recreate the service;
            // listeners still pending are served by the next onServiceConnected.
            boundService();
        }
    };

    private void boundService() {
        Intent intent = new Intent(this, CalleBexService.class);
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    private void dispatchServiceState() {

        // Iterates over a copy because the loop removes each callback from serviceStateListeners,
        // and doing that while iterating the live list would throw
        // ConcurrentModificationException.
        ArrayList<ServiceStateCallback> cbs =
            (ArrayList<ServiceStateCallback>) serviceStateListeners.clone();

        for (final ServiceStateCallback callback : cbs) {

            if (callback == null) {
                return;
            }

            handler.post(new Runnable() {

                @Override
                public void run() {
                    // mCalleBexService is read when the runnable runs on the main thread, not when
                    // it was posted.
                    callback.onServiceReady(mCalleBexService);
                }
            });

            // Removal happens right after posting, before the runnable runs, so a second dispatch
            // before the main thread reaches it does not post the same callback twice.
            serviceStateListeners.remove(callback);
        }
    }

    private CalleBexService getCalleBexService() {

        if (mCalleBexService == null) {
            OtaLogger.log(Log.ERROR, TAG, "CalleBexService not yet ready...");
            return null;
        } else {
            return mCalleBexService;
        }
    }

    /**
     * This will prevent from service starting on other processes as user may
     * specify android:process in its application manifest
     * 
     * @return boolean true if onCreate is called from the app process
     */
    private boolean isApplicationMainProcess() {

        String myPackageName = getApplicationContext().getPackageName();

        int processId = android.os.Process.myPid();

        ActivityManager manager = (ActivityManager)
            getSystemService(Context.ACTIVITY_SERVICE);

        // Looks up the name of the process whose pid matches this one; with android:process set to
        // ":remote", a component's process is named after the package plus ":remote" and fails the
        // comparison below.
        List<ActivityManager.RunningAppProcessInfo> processes
            = manager.getRunningAppProcesses();

        // With no process list there is nothing to compare, so the main process is assumed and
        // binding goes ahead.
        if (processes == null || processes.isEmpty()) {
            return true;
        }

        String myProcess = "";

        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == processId) {
                myProcess = process.processName;
                break;
            }
        }

        // A pid missing from the list leaves myProcess empty, so the comparison with the package
        // name fails and onCreate skips binding.
        return myPackageName.equalsIgnoreCase(myProcess);
    }

    @Override
    public Api getApi() {
        // CalleBexService serves as the Api, Ble, Core and Nfc views alike, so all four getters
        // return the same instance, or null before the first connection.
        return getCalleBexService();
    }

    @Override
    public Ble getBle() {
        return getCalleBexService();
    }

    @Override
    public Core getCore() {
        return getCalleBexService();
    }

    @Override
    public Nfc getNfc() {
        return getCalleBexService();
    }

    @Override
    public Notification getNotification() {
        return super.getNotification();
    }

    @Override
    public void onCreate() {
        // super.onCreate builds the default notification before the process check, so it exists in
        // every process, bound or not.
        super.onCreate();

        if (!isApplicationMainProcess()) {
            OtaLogger.log(
                Log.WARN,
                TAG,
                "CalleBexApplication detected non regular thread start, not binding again to service");
            return;
        }

        // This logging callback makes the first connection produce an onServiceReady trace even
        // when no external listener has registered.
        serviceStateListeners.add(new ServiceStateCallback() {

            @Override
            public void onServiceReady(CalleBexService service) {
                OtaLogger.log(Log.WARN, TAG, "onServiceReady()");
            }
        });

        // isBounded is normally false here, so the usual path is a fresh bind; the dispatch branch
        // covers a connection that already exists.
        if (!isBounded) {
            boundService();
        } else {
            dispatchServiceState();
        }
    }

    @Override
    public void setNotification(Notification notification) {
        super.setNotification(notification);
    }

    @Override
    public void setOnListenService(ServiceStateCallback callback) {

        // Null callbacks are dropped here, which keeps serviceStateListeners free of nulls for
        // dispatchServiceState.
        if (callback == null) {
            return;
        }

        serviceStateListeners.add(callback);

        // When not yet bound, the callback stays queued and fires when onServiceConnected calls
        // dispatchServiceState.
        if (this.isBounded) {
            dispatchServiceState();
        }
    }

    @Override
    public void getApi(ServiceStateCallback callback) {
        // All four overloads register the same way. The listener receives the whole CalleBexService
        // whichever overload was called.
        setOnListenService(callback);
    }

    @Override
    public void getBle(ServiceStateCallback callback) {
        setOnListenService(callback);
    }

    @Override
    public void getCore(ServiceStateCallback callback) {
        setOnListenService(callback);
    }

    @Override
    public void getNfc(ServiceStateCallback callback) {
        setOnListenService(callback);
    }

}
