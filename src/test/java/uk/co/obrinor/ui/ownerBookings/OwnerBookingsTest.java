package uk.co.obrinor.ui.ownerBookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import uk.co.obrinor.AppController;
import uk.co.obrinor.R;
import uk.co.obrinor.models.helpers.BookingListState;
import uk.co.obrinor.models.helpers.HiyaBookingModel;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.ui.messaging.HiyaChatActivity;
import uk.co.obrinor.ui.AppScreens;
import uk.co.obrinor.ui.BackendCalls;
import uk.co.obrinor.ui.ownerBookings.list.OwnerBookingListViewModel;
import uk.co.obrinor.ui.ownerBookings.list.OwnerBookingsListFragment;
import uk.co.obrinor.ui.ownerBookings.list.OwnerHistoryBookingsListFragment;
import uk.co.obrinor.ui.ownerBookings.list.OwnerUpcomingBookingsListFragment;
import uk.co.obrinor.ui.ownerSide.OwnerSideActivity;

/** The owner's bookings, from the app's start as the seeded owner, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class OwnerBookingsTest {

  /**
   * Milliseconds, so DAY is 86,400,000 and the request times below fall on whole UTC days.
   */
  private static final long HOUR = 3_600_000L;
  private static final long DAY = 24 * HOUR;

  /**
   * Set by openAsOwner; every helper that reads the screen or the view models needs it set first.
   */
  private FragmentActivity app;

  @Before
  public void startStandIns() throws Exception {
    AppScreens.startStandIns();
  }

  @After
  public void stopStandIns() {
    StandIns.stopAll();
  }

  private void openAsOwner() {
    // The log-in comes before the activity starts, so the activity opens already signed in.
    AppScreens.logIn("olly.owner@example.com", "OwnPass1!");
    app = AppScreens.startApp(OwnerSideActivity.class);
    ((BottomNavigationView) app.findViewById(R.id.ownerSideBottomNav)).setSelectedItemId(R.id.menu_bottom_nav_bookings);
    // Opening the bookings tab through the bottom navigation must end on the list screen, or the
    // helpers that read its child fragments fail.
    AppScreens.shown(app, OwnerBookingsListFragment.class);
  }

  private OwnerBookingListViewModel lists() {
    // ViewModelProvider returns the same activity-scoped instance on each call, so repeated calls
    // read the same live lists.
    return new ViewModelProvider(app).get(OwnerBookingListViewModel.class);
  }

  private static HiyaBookingModel find(List<HiyaBookingModel> list, String ref) {
    // A list whose LiveData has no value yet gives null, the same as no match, so the waits that
    // call this just keep polling.
    if (list == null) return null;
    for (HiyaBookingModel b : list) if (ref.equals(b.getRef())) return b;
    return null;
  }

  private HiyaBookingModel upcoming(String ref) {
    HiyaBookingModel booking = find(lists().getPendingBookingListLiveData().getValue(), ref);
    // Pending requests are searched first and confirmed bookings second; null when the ref is in
    // neither list.
    return booking != null ? booking : find(lists().getConfirmedBookingListLiveData().getValue(), ref);
  }

  /** Taps a booking in the upcoming tab once it is listed, and returns the booking screen. */
  private OwnerBookingsFragment openUpcoming(String ref) {
    AppScreens.waitFor("the booking " + ref + " in the upcoming tab", () -> upcoming(ref) != null
        && AppScreens.screen(app) instanceof OwnerBookingsListFragment);
    // Child fragment 0 is taken to be the upcoming tab; the cast fails if the pager's fragments
    // come in another order.
    Fragment list = AppScreens.screen(app).getChildFragmentManager().getFragments().get(0);
    ((OwnerUpcomingBookingsListFragment) list).onBookingClick(upcoming(ref));
    return bookingScreen(ref);
  }

  /** The booking screen, once it has loaded the booking. */
  private OwnerBookingsFragment bookingScreen(String ref) {
    // Checking the loaded booking's ref as well as the screen type means a different booking held
    // by the shared view model cannot satisfy the wait.
    AppScreens.waitFor("the booking screen of " + ref, () -> AppScreens.screen(app) instanceof OwnerBookingsFragment
        && AppScreens.screen(app).getView() != null && booking().getHiyaBooking() != null
        && ref.equals(booking().getHiyaBooking().getRef()));
    return (OwnerBookingsFragment) AppScreens.screen(app);
  }

  /** The view model the booking screens share. */
  private OwnerBookingsViewModel booking() {
    // Scoped to the nested graph's back-stack entry, so every screen inside that graph shares one
    // instance. Navigation throws IllegalArgumentException when the graph is not on the back
    // stack, so this is only called while a booking screen is shown.
    return new ViewModelProvider(NavHostFragment.findNavController(AppScreens.screen(app))
        .getBackStackEntry(R.id.owner_booking_nested_graph)).get(OwnerBookingsViewModel.class);
  }

  private void back(Class<? extends Fragment> to) {
    // Goes back once, then polls until the top screen is an instance of the given class.
    app.onBackPressed();
    AppScreens.waitFor("back on " + to.getSimpleName(), () -> to.isInstance(AppScreens.screen(app)));
  }

  private static void confirm() {
    // Waits for the latest dialog to be a showing AlertDialog, then presses its positive button.
    AppScreens.waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
        && ShadowDialog.getLatestDialog().isShowing());
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
  }

  private void click(int id) {
    AppScreens.click(app, id);
  }

  @Test
  public void requestsAreAcceptedDeclinedWithAReasonAndMessageAndAConfirmedBookingIsCancelled() throws Exception {
    BackendCalls dana = BackendCalls.dana();
    // The current time is floored to UTC midnight and moved two days on. For example, at 1.5 days
    // after the epoch, (1 + 2) × DAY gives midnight of day 3, so the Golf request runs from 09:00
    // to 17:00 UTC that day.
    long day = (System.currentTimeMillis() / DAY + 2) * DAY;
    String golf = dana.request(201, day + 9 * HOUR, day + 17 * HOUR);
    // The van's trip starts at half past midnight, UK time.
    long vanStart = java.time.Instant.ofEpochMilli(day + DAY).atZone(java.time.ZoneOffset.UTC).toLocalDate()
        .atTime(0, 30).atZone(java.time.ZoneId.of("Europe/London")).toInstant().toEpochMilli();
    // The van runs from 00:30 UK time on the next day until three days after the base day.
    String van = dana.request(203, vanStart, day + 3 * DAY);
    // One whole day, starting four days after the base day.
    String prius = dana.request(202, day + 4 * DAY, day + 5 * DAY);
    openAsOwner();

    // The upcoming tab sorts them: two requests wait for the owner, the instant booking is confirmed.
    AppScreens.waitFor("the three bookings in the upcoming tab", () -> upcoming(golf) != null && upcoming(van) != null
        && upcoming(prius) != null);
    // The Golf and van requests make up the two pending entries, and the Prius is checked as the
    // first confirmed one.
    assertEquals(2, lists().getPendingBookingListLiveData().getValue().size());
    assertEquals(prius, lists().getConfirmedBookingListLiveData().getValue().get(0).getRef());
    // A start after midnight reads in 24-hour time: 00:30, not 24:30.
    RecyclerView pending = AppScreens.screen(app).getChildFragmentManager().getFragments().get(0).requireView()
        .findViewById(R.id.ownerUpcomingBookings_pending_recyclerview);
    // The rows are put in the failure message, so a failing run shows what the list actually drew.
    assertTrue(AppScreens.rows(pending).toString(), AppScreens.rows(pending).stream().anyMatch(row -> row.contains("00:30")));

    // Accepting the Golf request confirms it for the driver.
    openUpcoming(golf);
    click(R.id.booking_owner_primary_action_button);
    confirm();
    // Polls the booking's backend state until it reads 50.
    AppScreens.waitFor("the Golf request accepted", () -> dana.state(golf) == 50);
    back(OwnerBookingsListFragment.class);

    // Cancelling the confirmed Prius booking.
    lists().fetchUpcomingBookingList();
    openUpcoming(prius);
    click(R.id.booking_owner_primary_action_button);
    confirm();
    // Polls the booking's backend state until it reads 42.
    AppScreens.waitFor("the Prius booking cancelled", () -> dana.state(prius) == 42);
    back(OwnerBookingsListFragment.class);

    // Declining the van request: no reason chosen is refused, then a reason and a message.
    lists().fetchUpcomingBookingList();
    openUpcoming(van);
    // The van's allowance is shown per day, whatever the trip's length.
    String perDay = app.getString(R.string.miles_per_day, 100);
    AppScreens.waitFor("the van's allowance per day", () -> perDay.contentEquals(
        ((android.widget.TextView) app.findViewById(R.id.booking_owner_mileage_value)).getText()));
    // The thread id is read before declining; both the message check and the chat intent's extra
    // are compared with it.
    long thread = dana.get("api/v1/bookings/" + van).getAsJsonObject().get("message_thread_id").getAsLong();
    click(R.id.booking_owner_secondary_action_button);
    AppScreens.waitFor("the decline reasons", () -> AppScreens.screen(app) instanceof DeclineBookingReasonFragment);
    // A reason ticked and then unticked again is no reason.
    AppScreens.clickShown(app, R.id.carSoldCB);
    AppScreens.clickShown(app, R.id.carSoldCB);
    click(R.id.declineRequestButton);
    AppScreens.waitFor("the reason asked for", () -> "Please select a reason".equals(ShadowToast.getTextOfLatestToast()));
    // After the refused decline, the backend state still reads 15.
    assertEquals(15, dana.state(van));

    AppScreens.clickShown(app, R.id.carInGarageCB);
    click(R.id.declineRequestButton);
    // Once a reason is ticked, the decline goes through and the state moves to 31.
    AppScreens.waitFor("the van request declined", () -> dana.state(van) == 31);
    AppScreens.waitFor("the declined screen", () -> AppScreens.screen(app) instanceof BookingDeclinedFragment);
    click(R.id.contactDriverButton);
    AppScreens.waitFor("the message box", () -> app.findViewById(R.id.declineContactDriverTextInput) != null);
    ((EditText) app.findViewById(R.id.declineContactDriverTextInput)).setText("Sorry, the van is at the garage that week.");
    click(R.id.send_message);
    AppScreens.waitFor("the message in the van's thread", () -> dana.messages(thread).contains("Sorry, the van is at the garage that week."));
    // The next started intent must open the chat activity, with the thread id in "thread_id"; the
    // default of 0 used for a missing extra would fail the match.
    Intent chat = AppScreens.nextIntent();
    assertEquals(HiyaChatActivity.class.getName(), chat.getComponent().getClassName());
    assertEquals(thread, chat.getLongExtra("thread_id", 0));
  }

  @Test
  public void afterATripTheOwnerSeesItInHistoryReviewsTheDriverAndOpensTheirProfileAndThePhotos() throws Exception {
    BackendCalls dana = BackendCalls.dana();
    // The trip starts ten minutes from now and ends three hours from now.
    String trip = dana.request(202, System.currentTimeMillis() + 10 * 60_000L, System.currentTimeMillis() + 3 * HOUR);
    // Two hand-overs through the driver's calls, the first with true and 1200 and the second with
    // false and 1260.
    dana.handOver(trip, true, 1200);
    dana.handOver(trip, false, 1260);
    openAsOwner();

    // The history tab holds the finished trip among the completed bookings; loading more finds no more.
    ((androidx.viewpager.widget.ViewPager) app.findViewById(R.id.owner_bookings_list_outer_viewpager)).setCurrentItem(1);
    AppScreens.waitFor("the finished trip in the history tab", () ->
        find(lists().getCompletedBookingListLiveData().getValue(), trip) != null);
    HiyaBookingModel done = find(lists().getCompletedBookingListLiveData().getValue(), trip);
    // Child fragment 1 is taken to be the history tab.
    Fragment history = AppScreens.screen(app).getChildFragmentManager().getFragments().get(1);
    history.getView().findViewById(R.id.owner_history_bookings_completedLoadMoreButton).performClick();
    // peekContent reads the event without consuming it, so the check can run on every poll.
    AppScreens.waitFor("no more completed bookings", () -> lists().getNoMoreBookingsEventLiveData().getValue() != null
        && BookingListState.COMPLETED == lists().getNoMoreBookingsEventLiveData().getValue().peekContent());
    ((OwnerHistoryBookingsListFragment) history).onBookingClick(done);
    bookingScreen(trip);
    // Taken once while the booking screen is on top; the profile check below reads the driver's
    // reviews from this same instance.
    OwnerBookingsViewModel booking = booking();

    // The driver's profile with their reviews.
    click(R.id.booking_owner_profile_image_driver);
    AppScreens.waitFor("the driver's profile with their reviews", () ->
        AppScreens.screen(app) instanceof OtherUserDriverProfileForBookingFragment && booking.getDriverReviews() != null);
    back(OwnerBookingsFragment.class);

    // The pickup and drop-off photos.
    click(R.id.booking_owner_condition_photos);
    AppScreens.waitFor("the condition photos", () -> AppScreens.screen(app) instanceof OwnerBookingConditionPhotosFragment
        && AppScreens.screen(app).getView() != null);
    RecyclerView pickup = app.findViewById(R.id.booking_condition_photos_pickup_recyclerview);
    RecyclerView dropoff = app.findViewById(R.id.booking_condition_photos_dropoff_recyclerview);
    // Each adapter must hold exactly one item before the test goes back.
    AppScreens.waitFor("a pickup and a drop-off photo", () -> pickup.getAdapter() != null && pickup.getAdapter().getItemCount() == 1
        && dropoff.getAdapter() != null && dropoff.getAdapter().getItemCount() == 1);
    back(OwnerBookingsFragment.class);

    // The review of the driver.
    click(R.id.booking_owner_primary_action_button);
    AppScreens.waitFor("the review", () -> AppScreens.dialog(app, DialogFragment.class) != null
        && AppScreens.dialog(app, DialogFragment.class).getDialog() != null);
    Dialog review = AppScreens.dialog(app, DialogFragment.class).getDialog();
    // Submit starts disabled until ratings are set.
    assertTrue("no review without stars", !review.findViewById(R.id.dialog_review_from_owner_submit_button).isEnabled());
    ((RatingBar) review.findViewById(R.id.dialog_review_from_owner_rating_of_driver)).setRating(4f);
    ((RatingBar) review.findViewById(R.id.dialog_review_from_owner_rating_of_obrinor)).setRating(5f);
    review.findViewById(R.id.dialog_review_from_owner_submit_button).performClick();
    AppScreens.waitFor("the review kept on the booking", () ->
        dana.get("api/v1/bookings/" + trip).getAsJsonObject().get("reviewed_by_owner").getAsBoolean());
    // User 1's ratings must contain an entry with id 1 and a rating of 4.0, the driver rating set
    // above.
    String ratings = dana.get("api/v1/user/1/ratings").toString();
    assertTrue(ratings, ratings.contains("\"id\":1") && ratings.contains("\"rating\":4.0"));
  }
}
