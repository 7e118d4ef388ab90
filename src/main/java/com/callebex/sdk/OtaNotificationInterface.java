package com.callebex.sdk;

import android.app.Notification;

/**
 * The notification the SDK's service shows while it runs in the foreground.
 */
public interface OtaNotificationInterface {

    Notification getNotification();

    void setNotification(Notification notification);
}
