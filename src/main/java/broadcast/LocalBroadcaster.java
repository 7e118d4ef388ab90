/*
 * Keeps one wrapper around LocalBroadcastManager for the application context and forwards sends,
 * registrations and unregistrations to it, so these broadcasts stay inside the process.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * In-process broadcasts between the SDK's services.
 */
public final class LocalBroadcaster {

    private static LocalBroadcaster instance;

    private final Context context;
    private final LocalBroadcastManager manager;

    private LocalBroadcaster(Context context) {
        this.context = context;
        manager = LocalBroadcastManager.getInstance(context);
    }

    public static synchronized LocalBroadcaster getInstance(Context context) {
        // The contexts are compared by reference. A call from an activity of the same app reuses
        // the instance, because only its application context is compared; a different application
        // context replaces the shared instance.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new LocalBroadcaster(context.getApplicationContext());
        }
        return instance;
    }

    public void sendBroadcast(Intent intent) {
        manager.sendBroadcast(intent);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }
}
