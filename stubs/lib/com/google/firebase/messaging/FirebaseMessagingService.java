// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): the service the
// app extends to receive pushes and new device tokens. Nothing pushes here; tests (or a push
// stand-in) call onMessageReceived / onNewToken on a started service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
