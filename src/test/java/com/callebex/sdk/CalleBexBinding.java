package com.callebex.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Looper;

import com.callebex.sdk.service.CalleBexService;

import org.robolectric.Robolectric;

/**
 * Does what the system does on a device once a CalleBexApplication (or the app's application that
 * extends it) has bound the SDK's service: creates the service and hands its binder to the
 * application's connection. Robolectric itself hands a null binder.
 */
public final class CalleBexBinding {

    private CalleBexBinding() {
    }

    public static CalleBexService bind(CalleBexApplication app) {
        CalleBexService service = Robolectric.setupService(CalleBexService.class);
        for (ServiceConnection c : shadowOf(app).getBoundServiceConnections()) {
            c.onServiceConnected(new ComponentName(app, CalleBexService.class), service.onBind(null));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }
}
