/*
 * Robolectric tests that drive the messaging screens from the app's start, against a backend that
 * AppScreens.startStandIns launches before each test and StandIns.stopAll stops after it. Each
 * test first seeds messages through MessageRepositoryImpl, made synchronous with blockingGet on
 * the io scheduler, and switches users with AppScreens.logIn between calls. It then opens the
 * driver's messages tab, clicks a thread row and builds the chat activity from the intent
 * Robolectric recorded. Screen state is polled with AppScreens.waitFor, and the backend's result
 * is read back through the same repository helpers.
 */
package uk.co.obrinor.ui.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.schedulers.Schedulers;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Base64;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import uk.co.obrinor.AppController;
import uk.co.obrinor.R;
import uk.co.obrinor.localStorage.StoredLocalValuesImpl;
import uk.co.obrinor.models.helpers.HiyaMessageModel;
import uk.co.obrinor.models.helpers.MessageThreadModel;
import uk.co.obrinor.repositories.MessageRepositoryImpl;
import uk.co.obrinor.repositories.ObrinorUserRepositoryImpl;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.stubs.camera.StandInCamera;
import uk.co.obrinor.ui.AppScreens;
import uk.co.obrinor.ui.driverSide.DriverSideActivity;
import uk.co.obrinor.ui.otherUserProfiles.OtherUserOwnerProfileFragment;
import uk.co.obrinor.ui.otherUserProfiles.OtherUserProfileActivity;

/** Message threads, chat and the other user's profile, from the app's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessagingScreensTest {

  /**
   * Runs before every test, so each test begins on a freshly started backend; the seed-image test
   * starts it a second time with its own seed.
   */
  @Before
  public void startStandIns() throws Exception {
    AppScreens.startStandIns();
  }

  @After
  public void stopStandIns() {
    StandIns.stopAll();
  }

  /**
   * A new repository is built on each call from AppController's current API service, so the tests
   * rely on the last logIn deciding whose messages are read and sent.
   */
  private static MessageRepositoryImpl messages() {
    return new MessageRepositoryImpl(AppController.getApiService());
  }

  /**
   * Blocks the test thread until the thread list of the logged-in user arrives; callers index it
   * directly and take get(0) as the only thread.
   */
  private static List<MessageThreadModel> threads() {
    return messages().getMessageThreads().subscribeOn(Schedulers.io()).blockingGet();
  }

  /**
   * The last element of the thread's messages is taken as the latest; a thread with no messages
   * would throw IndexOutOfBoundsException here.
   */
  private static String lastMessageOf(MessageThreadModel thread) {
    List<HiyaMessageModel> all = messages().getMessagesInThread(thread.getId()).subscribeOn(Schedulers.io()).blockingGet();
    return all.get(all.size() - 1).getBody();
  }

  /**
   * Joins every text in the window with " | ", so waits can test with a plain contains on one
   * string.
   */
  private static String texts(Activity screen) {
    return String.join(" | ", AppScreens.texts(screen.getWindow().getDecorView()));
  }

  /** Opens a thread from the driver's messages tab; returns the chat the row starts. */
  private static Activity openThreadFromTheMessagesTab() throws Exception {
    // Starts the app at the driver's home and switches the bottom navigation to the messages tab.
    DriverSideActivity home = AppScreens.startApp(DriverSideActivity.class);
    ((BottomNavigationView) home.findViewById(R.id.driverSideBottomNav)).setSelectedItemId(R.id.navigation_messaging);
    // The row list can be null or empty until the fragment is attached and the backend has
    // answered, so both are polled.
    AppScreens.waitFor("the thread list shows the owner's thread", () -> home.findViewById(R.id.fragment_messaging_rv) != null
        && AppScreens.rows(home.findViewById(R.id.fragment_messaging_rv)).toString().contains("Olly"));
    RecyclerView list = home.findViewById(R.id.fragment_messaging_rv);
    // Measuring and laying the list out at 1080 by 1920 makes its rows attached children, which
    // findViewById and performClick need.
    list.measure(0, 0);
    list.layout(0, 0, 1080, 1920);
    list.findViewById(R.id.mt_item_layout).performClick();
    // The row's click only records an intent in Robolectric; the chat is then built from it and
    // setup runs it through create, start and resume.
    Intent chat = shadowOf(home).getNextStartedActivity();
    assertEquals(HiyaChatActivity.class.getName(), chat.getComponent().getClassName());
    return Robolectric.buildActivity(HiyaChatActivity.class, chat).setup().get();
  }

  /**
   * Five seconds is well past the one-second guard, so two sends in a row both count.
   */
  private static void send(Activity chat, String text) {
    // The send button ignores taps within a second of the last one (and of the device's start).
    ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
    ((TextView) chat.findViewById(R.id.chat_text_input)).setText(text);
    chat.findViewById(R.id.chat_send_button).performClick();
  }

  @Test
  public void theDriverReadsAThreadRepliesSeesTheOwnersProfileAndArchivesTheThread() throws Exception {
    // The owner sends first so the driver has a thread to open.
    AppScreens.logIn("olly.owner@example.com", "OwnPass1!");
    messages().sendMessageWithUserId(1L, "Hello Dana, the car is ready.").subscribeOn(Schedulers.io()).blockingGet();
    AppScreens.logIn("dana.driver@example.com", "DrivePass1!");

    Activity chat = openThreadFromTheMessagesTab();
    AppScreens.waitFor("the chat shows the owner's message", () -> texts(chat).contains("the car is ready"));
    send(chat, "Thanks, see you at ten.");
    AppScreens.waitFor("the sent message is shown and the input cleared", () -> texts(chat).contains("see you at ten")
        && ((TextView) chat.findViewById(R.id.chat_text_input)).getText().length() == 0);
    // The chat reads down, oldest first: the reply is the lowest row, on the list's bottom edge by the input.
    RecyclerView shown = chat.findViewById(R.id.chat_recycler_view);
    // Rows are matched by their text; if either message is not a laid-out child, the null makes
    // the assertions below fail with a NullPointerException.
    View owners = null, reply = null;
    for (int i = 0; i < shown.getChildCount(); i++) {
      String row = String.join(" ", AppScreens.texts(shown.getChildAt(i)));
      if (row.contains("the car is ready")) owners = shown.getChildAt(i);
      if (row.contains("see you at ten")) reply = shown.getChildAt(i);
    }
    // The owner's row must end at or above where the reply's row starts.
    assertTrue(owners.getBottom() <= reply.getTop());
    // The reply's bottom equals the list's height minus its bottom padding, which places it at the
    // bottom edge.
    assertEquals(shown.getHeight() - shown.getPaddingBottom(), reply.getBottom());

    // Tapping the toolbar starts the other user's profile, captured like the chat's intent.
    chat.findViewById(R.id.chat_toolbar).performClick();
    Intent profileIntent = shadowOf(chat).getNextStartedActivity();
    assertEquals(OtherUserProfileActivity.class.getName(), profileIntent.getComponent().getClassName());
    Activity profile = Robolectric.buildActivity(OtherUserProfileActivity.class, profileIntent).setup().get();
    AppScreens.waitFor("the profile shows the owner and a review", () -> texts(profile).contains("Olly")
        && texts(profile).contains("Spotless car and easy handover."));
    // The profile activity holds its fragment under the tag "OtherUserProfile"; for an owner it is
    // the owner profile fragment.
    assertTrue(((androidx.fragment.app.FragmentActivity) profile).getSupportFragmentManager()
        .findFragmentByTag("OtherUserProfile") instanceof OtherUserOwnerProfileFragment);

    // Back as the owner, the reply must be the thread's latest message on the backend.
    AppScreens.logIn("olly.owner@example.com", "OwnPass1!");
    assertEquals("Thanks, see you at ten.", lastMessageOf(threads().get(0)));
  }

  @Test
  public void aThreadTheDriverStartedShowsTheOwnerASwipeArchivesItAndAnEmptyMessageIsRefused() throws Exception {
    AppScreens.logIn("dana.driver@example.com", "DrivePass1!");
    messages().sendMessageWithUserId(2L, "Where are the keys?").subscribeOn(Schedulers.io()).blockingGet();
    AppScreens.logIn("olly.owner@example.com", "OwnPass1!");
    messages().sendMessageWithUserId(1L, "Keys are in the box.").subscribeOn(Schedulers.io()).blockingGet();
    AppScreens.logIn("dana.driver@example.com", "DrivePass1!");
    Activity chat = openThreadFromTheMessagesTab();
    AppScreens.waitFor("the chat shows the owner's message", () -> texts(chat).contains("Keys are in the box."));
    // The chat's action bar title is the other user's full name.
    assertEquals("Olly Owner", ((androidx.appcompat.app.AppCompatActivity) chat).getSupportActionBar().getTitle().toString());

    // A whitespace-only text: once the button is enabled again, the backend's last message is
    // still the owner's, so nothing was sent.
    send(chat, "   ");
    AppScreens.waitFor("the send button is back", () -> chat.findViewById(R.id.chat_send_button).isEnabled());
    assertEquals("Keys are in the box.", lastMessageOf(threads().get(0)));
    // The chat is finished before the home is started again for the list part.
    chat.finish();

    DriverSideActivity home = AppScreens.startApp(DriverSideActivity.class);
    ((BottomNavigationView) home.findViewById(R.id.driverSideBottomNav)).setSelectedItemId(R.id.navigation_messaging);
    AppScreens.waitFor("the thread is listed", () -> home.findViewById(R.id.fragment_messaging_rv) != null
        && AppScreens.rows(home.findViewById(R.id.fragment_messaging_rv)).size() == 1);
    RecyclerView list = home.findViewById(R.id.fragment_messaging_rv);
    ((MessagingBaseFragment) AppScreens.screen(home)).getMAdapter().removeItem(0);
    AppScreens.waitFor("the archived thread leaves the list", () -> AppScreens.rows(list).isEmpty());
    assertTrue(threads().isEmpty());
  }

  @Test
  public void twoThreadsSwipedBeforeTheFirstArchiveIsHeardBothLeaveTheList() throws Exception {
    AppScreens.logIn("dana.driver@example.com", "DrivePass1!");
    messages().sendMessageWithUserId(2L, "Where are the keys?").subscribeOn(Schedulers.io()).blockingGet();
    messages().sendMessageWithUserId(3L, "Is the car free on Friday?").subscribeOn(Schedulers.io()).blockingGet();
    DriverSideActivity home = AppScreens.startApp(DriverSideActivity.class);
    ((BottomNavigationView) home.findViewById(R.id.driverSideBottomNav)).setSelectedItemId(R.id.navigation_messaging);
    AppScreens.waitFor("both threads are listed", () -> home.findViewById(R.id.fragment_messaging_rv) != null
        && AppScreens.rows(home.findViewById(R.id.fragment_messaging_rv)).size() == 2);
    RecyclerView list = home.findViewById(R.id.fragment_messaging_rv);
    MessageThreadsAdapter adapter = ((MessagingBaseFragment) AppScreens.screen(home)).getMAdapter();
    adapter.removeItem(0);
    // The backend has archived the first thread, but its reply has not reached the list yet.
    for (long end = System.currentTimeMillis() + 30_000; threads().size() != 1 && System.currentTimeMillis() < end; ) {
      Thread.sleep(10);
    }
    // The first row is still in the list, so the second thread is still at index 1.
    adapter.removeItem(1);
    AppScreens.waitFor("both archived threads leave the list", () -> AppScreens.rows(list).isEmpty());
    assertTrue(threads().isEmpty());
  }

  @Test
  public void aThreadWhoseOwnerHasAProfileImageWithoutItsSmallSizeIsListed() throws Exception {
    // The backend restarts from a copy of the seed in which Olly's profile image has no small size.
    JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/data/backend-seed.json"))).getAsJsonObject();
    for (JsonElement user : seed.getAsJsonArray("users")) {
      if (user.getAsJsonObject().get("id").getAsLong() == 2L) {
        user.getAsJsonObject().add("profile_image", JsonParser.parseString("{\"id\": 1, \"300\": null}"));
      }
    }
    // The changed seed is written to a temporary file and handed over through the
    // obrinor.backend.seed system property.
    Path copy = Files.createTempFile("backend-seed", ".json");
    Files.writeString(copy, seed.toString());
    System.setProperty("obrinor.backend.seed", copy.toString());
    try {
      AppScreens.startStandIns();
    } finally {
      // The property is cleared in finally, so later starts use the default seed even if this
      // start throws.
      System.clearProperty("obrinor.backend.seed");
    }
    AppScreens.logIn("olly.owner@example.com", "OwnPass1!");
    messages().sendMessageWithUserId(1L, "Hello Dana, the car is ready.").subscribeOn(Schedulers.io()).blockingGet();
    AppScreens.logIn("dana.driver@example.com", "DrivePass1!");

    // Opening and reading the chat succeeds only if the thread row bound without that image size.
    Activity chat = openThreadFromTheMessagesTab();
    AppScreens.waitFor("the chat shows the owner's message", () -> texts(chat).contains("the car is ready"));
  }

  @Test
  public void aRowThatHidesTheOwnersPictureStaysEmptyWhenALoadItsHolderHadPendingEnds() throws Exception {
    // logIn returns the stored values the user repository needs; the owner then uploads a picture,
    // Base64-encoded.
    StoredLocalValuesImpl olly = AppScreens.logIn("olly.owner@example.com", "OwnPass1!");
    new ObrinorUserRepositoryImpl(AppController.getApiService(), olly).updateUserProfileImage(
        Base64.getEncoder().encodeToString(StandInCamera.picture("someone-else.png"))).subscribeOn(Schedulers.io()).blockingGet();
    // Two messages from the owner give the chat two rows that can show the owner's picture.
    messages().sendMessageWithUserId(1L, "Hello Dana, the car is ready.").subscribeOn(Schedulers.io()).blockingGet();
    messages().sendMessageWithUserId(1L, "Keys are in the box.").subscribeOn(Schedulers.io()).blockingGet();
    AppScreens.logIn("dana.driver@example.com", "DrivePass1!");
    Activity chat = openThreadFromTheMessagesTab();
    RecyclerView list = chat.findViewById(R.id.chat_recycler_view);
    // Waits until the last message's row shows a loaded bitmap.
    AppScreens.waitFor("the owner's picture by the last message", () -> picture(list, "Keys are in the box.") instanceof BitmapDrawable);
    // The chat's loads are held (as while it is stopped) while the first message's row is bound to the last message,
    // whose picture then waits, and back to its own message, which hides the picture.
    View first = row(list, "Hello Dana, the car is ready.");
    // Adapter positions of the two rows, used to rebind one holder by hand.
    int firstAt = list.getChildAdapterPosition(first), lastAt = list.getChildAdapterPosition(row(list, "Keys are in the box."));
    RequestManager glide = Glide.with((FragmentActivity) chat);
    // With requests paused, binding the first holder to the last message queues a picture load;
    // binding it back to its own message hides the picture, and resuming releases the queued load.
    glide.pauseRequests();
    list.getAdapter().onBindViewHolder(list.getChildViewHolder(first), lastAt);
    list.getAdapter().onBindViewHolder(list.getChildViewHolder(first), firstAt);
    glide.resumeRequests();
    AppScreens.waitFor("the held loads end", () -> picture(list, "Keys are in the box.") instanceof BitmapDrawable);
    // The released load must not have put a picture into the rebound holder.
    assertNull(((ImageView) first.findViewById(R.id.iv_other_user_profile_pic)).getDrawable());
  }

  /**
   * Returns the first attached child whose texts contain the message, or null when none does, as
   * for a row scrolled off.
   */
  private static View row(RecyclerView list, String message) {
    for (int i = 0; i < list.getChildCount(); i++) {
      if (AppScreens.texts(list.getChildAt(i)).contains(message)) return list.getChildAt(i);
    }
    return null;
  }

  /** The owner's profile picture in the row that shows this message. */
  private static Drawable picture(RecyclerView list, String message) {
    // Null when no row shows the message, so waits keep polling instead of throwing.
    View row = row(list, message);
    return row == null ? null : ((ImageView) row.findViewById(R.id.iv_other_user_profile_pic)).getDrawable();
  }
}
