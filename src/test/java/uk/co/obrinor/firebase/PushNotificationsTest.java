package uk.co.obrinor.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.obrinor.AppController;
import uk.co.obrinor.R;
import uk.co.obrinor.models.helpers.HiyaAccessTokenModel;
import uk.co.obrinor.models.helpers.HiyaMessageModel;
import uk.co.obrinor.models.requestModels.SendBookingMessageRequestModel;
import uk.co.obrinor.repositories.AuthRepositoryImpl;
import uk.co.obrinor.repositories.MessageRepositoryImpl;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.stubs.backend.BackendServer;
import uk.co.obrinor.ui.accountSection.driverSide.ShareAndEarnDriverFragment;
import uk.co.obrinor.ui.accountSection.ownerSide.ShareAndEarnOwnerFragment;
import uk.co.obrinor.ui.accountSection.driverSide.DriverDetailsViewModel;
import uk.co.obrinor.ui.AppScreens;
import uk.co.obrinor.ui.driverSide.DriverSideActivity;
import uk.co.obrinor.ui.messaging.HiyaChatActivity;
import uk.co.obrinor.ui.ownerSide.OwnerSideActivity;
import uk.co.obrinor.ui.splashScreen.IntroActivity;

/** Push notifications: each kind opens its screen, a message in the foreground updates the badge, the token is registered and unregistered. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest {

  @Before
  public void startStandIns() throws Exception {
    AppScreens.startStandIns();
  }

  @After
  public void stopStandIns() {
    StandIns.stopAll();
  }

  /**
   * Replaces the shadow ActivityManager's process list with a single entry for this app's package,
   * pid and uid. IMPORTANCE_FOREGROUND or IMPORTANCE_CACHED is what a running-process check would
   * then see.
   */
  private static void appInForeground(boolean foreground) {
    RunningAppProcessInfo process = new RunningAppProcessInfo(RuntimeEnvironment.getApplication().getPackageName(),
        android.os.Process.myPid(), null);
    process.uid = android.os.Process.myUid();
    process.importance = foreground ? RunningAppProcessInfo.IMPORTANCE_FOREGROUND : RunningAppProcessInfo.IMPORTANCE_CACHED;
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setProcesses(List.of(process));
  }

  /**
   * Sends a full payload with booking ref, thread 77 and a title, and returns the class of the
   * screen at the top of the tap's task. deliverAndTap cancels earlier notifications first, so
   * calls can repeat within one test.
   */
  private static String open(String type, String role) {
    Intent opened = Push.deliverAndTap("notification_type", type, "role", role, "booking_ref", "FMAC01",
        "message_thread_id", "77", "title", "ObriNor");
    return opened.getComponent().getClassName();
  }

  @Test
  public void eachKindOfPushOpensItsScreen() {
    // In the background every push is posted as a notification, which is what the taps below need.
    appInForeground(false);
    assertEquals(HiyaChatActivity.class.getName(), open("new-message", "owner"));
    // For these two kinds the kind picks the side, not the payload's role: an owner-role
    // booking-accepted opens the driver side, and a driver-role booking-request opens the owner
    // side.
    assertEquals(DriverSideActivity.class.getName(), open("booking-accepted", "owner"));
    assertEquals(OwnerSideActivity.class.getName(), open("booking-request", "driver"));
    // dropoff-reminder follows the role, and the guest role falls back to the launcher.
    assertEquals(OwnerSideActivity.class.getName(), open("dropoff-reminder", "owner"));
    assertEquals(DriverSideActivity.class.getName(), open("dropoff-reminder", "driver"));
    assertEquals(IntroActivity.class.getName(), open("dropoff-reminder", "guest"));
    // referrals always opens the launcher; a later test follows the launcher on to the referral
    // screen of the logged-in side.
    assertEquals(IntroActivity.class.getName(), open("referrals", "driver"));
    assertEquals(DriverSideActivity.class.getName(), open("first-quickstart-booking", "owner"));
    assertEquals(DriverSideActivity.class.getName(), open("driver-account-verified", "driver"));
    // The misspelled key of older payloads is read too; an unknown kind opens the side of its role.
    assertEquals(OwnerSideActivity.class.getName(), Push.deliverAndTap("notfication_type", "booking-reminder",
        "title", "ObriNor").getComponent().getClassName());
    assertEquals(OwnerSideActivity.class.getName(), open("claim-update", "owner"));

    // This payload has no role; the tap still carries the booking ref and the kind as extras under
    // the keys checked below.
    Intent booking = Push.deliverAndTap("notification_type", "booking-extended", "booking_ref", "FMAC01", "title", "ObriNor");
    assertEquals("FMAC01", booking.getStringExtra("extra_booking_ref"));
    assertEquals("booking-extended", booking.getStringExtra("extra_key_notification_type"));
    Intent chat = Push.deliverAndTap("notification_type", "new-message", "message_thread_id", "77", "body", "Hi");
    // The thread id arrives as the string "77" and must reach the chat as a long; getLongExtra's
    // default of 0 would fail the check if it came as a string or not at all.
    assertEquals(77L, chat.getLongExtra("thread_id", 0));

    // A message without its thread has nowhere to open, so nothing is posted.
    Push.notifications().cancelAll();
    // deliver is used instead of deliverAndTap, because deliverAndTap throws unless exactly one
    // notification is posted.
    Push.deliver("notification_type", "new-message", "title", "ObriNor");
    assertTrue(shadowOf(Push.notifications()).getAllNotifications().isEmpty());
  }

  @Test
  public void twoPushesOfOneKindForOneRoleEachKeepTheirOwnTap() throws Exception {
    appInForeground(false);
    Push.notifications().cancelAll();
    Push.deliver("notification_type", "claim-update", "role", "owner", "title", "ObriNor");
    // The pause ensures that the two deliveries happen at different clock times.
    Thread.sleep(5);
    Push.deliver("notification_type", "claim-update", "role", "owner", "title", "ObriNor");
    List<android.app.Notification> posted = shadowOf(Push.notifications()).getAllNotifications();
    assertEquals(2, posted.size());
    // Sending the first tap must leave the second tap's PendingIntent uncancelled, which is
    // checked next.
    posted.get(0).contentIntent.send();
    assertTrue("the second push still opens its screen", !shadowOf(posted.get(1).contentIntent).isCanceled());
  }

  @Test
  public void aChatNotificationTappedWhileTheAppIsClosedOpensTheChatFromTheLauncher() {
    // The platform hands the notification's data to the launcher's chat route.
    AppScreens.logIn("dana.driver@example.com", "DrivePass1!");
    Intent tap = new Intent(RuntimeEnvironment.getApplication(), IntroActivity.class)
        .putExtra("open_messaging_from_notification", "true").putExtra("thread_id", "5");
    // setup drives the activity through create, start and resume; nextIntent then returns the next
    // activity the app started.
    Robolectric.buildActivity(IntroActivity.class, tap).setup();
    Intent chat = AppScreens.nextIntent();
    assertEquals(HiyaChatActivity.class.getName(), chat.getComponent().getClassName());
    // On this route the thread id stays the string "5", unlike the long extra set by a
    // notification tap.
    assertEquals("5", chat.getStringExtra("thread_id"));
    // The default true makes the check fail unless the app explicitly passes false for the
    // logged-in driver account.
    assertEquals(false, chat.getBooleanExtra("other_user_is_owner", true));
  }

  @Test
  public void aReferralsPushOpensTheReferralScreenOfTheUsersSide() throws Exception {
    AppScreens.logIn("dana.driver@example.com", "DrivePass1!");
    Intent tap = Push.deliverAndTap("notification_type", "referrals", "title", "ObriNor");
    // The tap opens the launcher; follow tracks the activities it starts until the driver side is
    // reached. waitFor polls until the referral fragment is shown and its texts include the offer.
    FragmentActivity driver = AppScreens.follow(Robolectric.buildActivity(IntroActivity.class, tap).setup().get(), DriverSideActivity.class);
    AppScreens.waitFor("the driver's referral screen shows its offer", () -> AppScreens.screen(driver)
        instanceof ShareAndEarnDriverFragment && String.join(" ", AppScreens.texts(driver.getWindow().getDecorView())).contains("£10"));

    // The owner push has the same payload and no role, so the logged-in account alone decides that
    // it reaches the owner's referral screen.
    AppScreens.logIn("olly.owner@example.com", "OwnPass1!");
    FragmentActivity owner = AppScreens.follow(Robolectric.buildActivity(IntroActivity.class,
        Push.deliverAndTap("notification_type", "referrals", "title", "ObriNor")).setup().get(), OwnerSideActivity.class);
    AppScreens.waitFor("the owner's referral screen opens", () -> AppScreens.screen(owner)
        instanceof ShareAndEarnOwnerFragment);
  }

  @Test
  public void aMessageArrivingWhileTheHomeIsOpenUpdatesTheMessagesBadge() throws Exception {
    AppScreens.logIn("dana.driver@example.com", "DrivePass1!");
    DriverSideActivity home = AppScreens.startApp(DriverSideActivity.class);
    BottomNavigationView tabs = home.findViewById(R.id.driverSideBottomNav);
    // No badge is expected before any message arrives.
    assertNull(tabs.getBadge(R.id.navigation_messaging));

    // The other account's token type and access token, joined by a space, form the Authorization
    // value for sending the message.
    HiyaAccessTokenModel olly = new AuthRepositoryImpl(AppController.getApiService())
        .getHiyaAccessToken("olly.owner@example.com", "OwnPass1!").subscribeOn(Schedulers.io()).blockingGet();
    SendBookingMessageRequestModel message = new SendBookingMessageRequestModel();
    // 1L is the user id under which the token test finds the driver account's device tokens.
    message.setUser_id(1L);
    message.setBody("The Golf is free on Saturday.");
    AppController.getApiService().sendMessageToMember(olly.getTokenType() + " " + olly.getAccessToken(), message)
        .subscribeOn(Schedulers.io()).blockingGet();

    // The foreground is set only after the message is stored, just before the push is delivered.
    appInForeground(true);
    Push.notifications().cancelAll();
    Push.deliver("notification_type", "new-message", "message_thread_id", "1", "body", "The Golf is free on Saturday.",
        "title", "Olly");
    assertTrue("in the foreground the message is only broadcast",
        shadowOf(Push.notifications()).getAllNotifications().isEmpty());
    // The badge is created asynchronously, so the check polls; getBadge stays null until a badge
    // exists.
    AppScreens.waitFor("the messages tab shows one unread thread", () -> tabs.getBadge(R.id.navigation_messaging) != null
        && tabs.getBadge(R.id.navigation_messaging).getNumber() == 1);
  }

  @Test
  public void aMessageArrivingWhileTheMessagesTabIsOpenMarksItsThreadUnread() throws Exception {
    MessageRepositoryImpl messages = new MessageRepositoryImpl(AppController.getApiService());
    AppScreens.logIn("olly.owner@example.com", "OwnPass1!");
    // The owner sends and the driver then reads, both through one repository; each logIn switches
    // the account it acts for.
    messages.sendMessageWithUserId(1L, "The Golf is free on Saturday.").subscribeOn(Schedulers.io()).blockingGet();
    AppScreens.logIn("dana.driver@example.com", "DrivePass1!");
    // get(0) takes the only thread the driver has after that one message.
    long threadId = messages.getMessageThreads().subscribeOn(Schedulers.io()).blockingGet().get(0).getId();
    // Reading the thread marks it read, so its row starts without the unread dot.
    HiyaMessageModel sent = messages.getMessagesInThread(threadId).subscribeOn(Schedulers.io()).blockingGet().get(0);

    DriverSideActivity home = AppScreens.startApp(DriverSideActivity.class);
    ((BottomNavigationView) home.findViewById(R.id.driverSideBottomNav)).setSelectedItemId(R.id.navigation_messaging);
    // findViewById returns null until the messaging tab's fragment has inflated its list, so both
    // conditions are polled.
    AppScreens.waitFor("the thread is listed", () -> home.findViewById(R.id.fragment_messaging_rv) != null
        && AppScreens.rows(home.findViewById(R.id.fragment_messaging_rv)).size() == 1);
    RecyclerView list = home.findViewById(R.id.fragment_messaging_rv);
    // The test binds row 0 into a holder it owns, so the dot shows the adapter's data at the
    // moment of binding.
    RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
    list.getAdapter().bindViewHolder(row, 0);
    assertEquals(View.GONE, row.itemView.findViewById(R.id.mt_item_dot_unread).getVisibility());

    appInForeground(true);
    Push.deliver("notification_type", "new-message", "message_thread_id", String.valueOf(threadId),
        "message_id", String.valueOf(sent.getId()), "body", "The Golf is free on Saturday.", "title", "Olly");
    AppScreens.waitFor("the thread's row shows the unread dot", () -> {
      // The holder is rebound on every poll, so changes the adapter receives after the push become
      // visible.
      list.getAdapter().bindViewHolder(row, 0);
      return row.itemView.findViewById(R.id.mt_item_dot_unread).getVisibility() == View.VISIBLE;
    });
  }

  @Test
  public void theTokenIsRegisteredAtTheHomeAndUnregisteredAtLogOut() throws Exception {
    BackendServer backend = StandIns.current().backend;
    AppScreens.logIn("dana.driver@example.com", "DrivePass1!");
    DriverSideActivity home = AppScreens.startApp(DriverSideActivity.class);
    // getResult does not wait for the task; it throws if the task has not completed.
    String token = FirebaseMessaging.getInstance().getToken().getResult();
    // Registration must show up both in the backend's device tokens for the driver and in the
    // token the app stores.
    AppScreens.waitFor("the device token is registered", () -> backend.deviceTokens(1L).contains(token)
        && token.equals(AppController.getInstance().getFCMToken()));

    // Calls onNewToken on a service built by Robolectric, as the platform does when the token
    // rotates; the earlier token is not expected to be removed.
    Robolectric.buildService(ObriNorFirebaseMessagingService.class).create().get().onNewToken("rotated-token");
    AppScreens.waitFor("a new token is registered too", () -> backend.deviceTokens(1L).contains("rotated-token"));

    // Logs out through the ViewModel scoped to the home activity. Only the first token is checked
    // as gone, along with an empty access token.
    new ViewModelProvider(home).get(DriverDetailsViewModel.class).logUserOut();
    AppScreens.waitFor("logging out unregisters the token", () -> !backend.deviceTokens(1L).contains(token)
        && AppController.getInstance().getAccessToken().isEmpty());
  }
}
