package uk.co.obrinor.firebase;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The platform's side of a push: hands a message to the app's messaging service, and taps what it posts. */
public final class Push {
  private Push() {
  }

  /** Delivers a data message to a started service, as the platform would. */
  public static void deliver(String... keysAndValues) {
    RemoteMessage.Builder message = new RemoteMessage.Builder("platform");
    for (int i = 0; i < keysAndValues.length; i += 2) message.addData(keysAndValues[i], keysAndValues[i + 1]);
    Robolectric.buildService(ObriNorFirebaseMessagingService.class).create().get().onMessageReceived(message.build());
  }

  public static NotificationManager notifications() {
    return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
  }

  /** Delivers the message and returns the screen its notification opens (the top of the task it builds). */
  public static Intent deliverAndTap(String... keysAndValues) {
    notifications().cancelAll();
    deliver(keysAndValues);
    List<Notification> posted = shadowOf(notifications()).getAllNotifications();
    if (posted.size() != 1) throw new AssertionError(posted.size() + " notifications posted");
    Intent[] opened = shadowOf(posted.get(0).contentIntent).getSavedIntents();
    return opened[opened.length - 1];
  }
}
