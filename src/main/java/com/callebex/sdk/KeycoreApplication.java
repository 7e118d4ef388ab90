package com.callebex.sdk;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import android.app.NotificationChannel;
import com.callebex.sdk.core.tool.OtaLogger;

import timber.log.Timber;

/**
 * Base application that builds a default notification in onCreate. Until onCreate has run,
 * getNotification returns null.
 */
public class KeycoreApplication extends Application {

    private static final String NOTIFICATION_CHANNEL_ID = "CALLEBEX_SDK_NOTIFICATION_CHANNEL_ID";
    private static final String NOTIFICATION_CHANNEL_NAME = "CALLEBEX_SDK_NOTIFICATION_CHANNEL_NAME";
    public static final int NOTIFICATION_ID = 5198913;

    private Notification notification;

    /**
     * Get debug status
     * 
     * @return true if debug mode is enabled
     */
    public static boolean isInDebugMode() {
        return OtaLogger.isDebugMode();
    }

    /**
     * Add a logging tree
     * 
     * @param tree Tree to add to the logger
     */
    public static void addTree(Timber.Tree tree) {
        OtaLogger.addTree(tree);
    }

    /**
     * Set debug status
     * 
     * @param debugMode New debug status
     */
    public static void setDebugMode(boolean debugMode) {
        OtaLogger.setDebugMode(debugMode);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        /**
         * Create the default notification ( can be replaced by custom
         * notification )
         */
        NotificationCompat.Builder mBuilder =
            new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);

        NotificationManager mNotificationManager = (NotificationManager)
            getSystemService(Context.NOTIFICATION_SERVICE);

        /**
         * register the notification channel on Android O and above
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Notification channels exist only from API 26 (O). On older versions this call is
            // unavailable, so it must stay behind the version check.
            mNotificationManager.createNotificationChannel(
                new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT));

            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }

        // The notification is built once here. Later changes go through setNotification, which
        // replaces the whole object.
        notification = mBuilder.build();
    }

    /**
     * Get current retained notification object from this class
     * 
     * @return Notification object retained
     */
    public Notification getNotification() {
        return notification;
    }

    /**
     * Set notification
     * 
     * @param notification New Notification object
     * @throws java.lang.NullPointerException If given notification is null
     */
    public void setNotification(Notification notification) {

        // Rejecting null keeps getNotification non-null once onCreate has run, so callers need no
        // null check.
        if (notification == null) {
            throw new NullPointerException("Notification object cannot be null");
        }

        this.notification = notification;
    }
}
