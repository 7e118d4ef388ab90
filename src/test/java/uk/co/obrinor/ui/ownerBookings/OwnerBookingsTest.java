package uk.co.obrinor.ui.ownerBookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import uk.co.obrinor.AppController;
import uk.co.obrinor.R;
import uk.co.obrinor.models.helpers.BookingListState;
import uk.co.obrinor.models.helpers.HiyaBookingModel;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.ui.messaging.HiyaChatActivity;
import uk.co.obrinor.ui.ownerBookings.list.OwnerBookingListViewModel;
import uk.co.obrinor.ui.ownerBookings.list.OwnerHistoryBookingsListFragment;
import uk.co.obrinor.ui.ownerBookings.list.OwnerUpcomingBookingsListFragment;
import uk.co.obrinor.ui.ownerSide.OwnerSideActivity;

/** The owner's bookings (J31–J36), from the app's start as the seeded owner, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class OwnerBookingsTest {

  private static final long HOUR = 3_600_000L;
  private static final long DAY = 24 * HOUR;

  private FragmentActivity app;

  @Before
  public void startStandIns() throws Exception {
    OwnerApp.startStandIns();
  }

  @After
  public void stopStandIns() {
    StandIns.stopAll();
  }

  private void openAsOwner() {
    OwnerApp.logIn("olly.owner@example.com", "OwnPass1!");
    app = (FragmentActivity) OwnerApp.start();
    assertEquals(OwnerSideActivity.class, app.getClass());
    ((BottomNavigationView) app.findViewById(R.id.ownerSideBottomNav)).setSelectedItemId(R.id.menu_bottom_nav_bookings);
    OwnerApp.idle(800);
  }

  private OwnerBookingListViewModel lists() {
    return new ViewModelProvider(app).get(OwnerBookingListViewModel.class);
  }

  private static HiyaBookingModel find(List<HiyaBookingModel> list, String ref) {
    for (HiyaBookingModel b : list) if (ref.equals(b.getRef())) return b;
    return null;
  }

  /** Taps a booking in the upcoming tab and returns the booking screen. */
  private OwnerBookingsFragment openUpcoming(String ref) {
    Fragment list = OwnerApp.current(app).getChildFragmentManager().getFragments().get(0);
    HiyaBookingModel booking = find(lists().getPendingBookingListLiveData().getValue(), ref);
    if (booking == null) booking = find(lists().getConfirmedBookingListLiveData().getValue(), ref);
    ((OwnerUpcomingBookingsListFragment) list).onBookingClick(booking);
    OwnerApp.idle(800);
    return (OwnerBookingsFragment) OwnerApp.current(app);
  }

  private void back() {
    app.onBackPressed();
    OwnerApp.idle(600);
  }

  private static void confirm() {
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    OwnerApp.idle(800);
  }

  private void click(int id) {
    app.findViewById(id).performClick();
    OwnerApp.idle(800);
  }

  @Test
  public void requestsAreAcceptedDeclinedWithAReasonAndMessageAndAConfirmedBookingIsCancelled() throws Exception {
    Driver dana = Driver.dana();
    long day = (System.currentTimeMillis() / DAY + 2) * DAY;
    String golf = dana.request(201, day + 9 * HOUR, day + 17 * HOUR);
    String van = dana.request(203, day + DAY, day + 3 * DAY);
    String prius = dana.request(202, day + 4 * DAY, day + 5 * DAY);
    openAsOwner();

    // J31: the upcoming tab sorts them: two requests wait for the owner, the instant booking is confirmed.
    assertEquals(2, lists().getPendingBookingListLiveData().getValue().size());
    assertEquals(prius, lists().getConfirmedBookingListLiveData().getValue().get(0).getRef());

    // J32: accepting the Golf request confirms it for the driver.
    openUpcoming(golf);
    click(R.id.booking_owner_primary_action_button);
    confirm();
    assertEquals(50, dana.state(golf));
    back();

    // J32: cancelling the confirmed Prius booking.
    lists().fetchUpcomingBookingList();
    OwnerApp.idle(500);
    openUpcoming(prius);
    click(R.id.booking_owner_primary_action_button);
    confirm();
    assertEquals(42, dana.state(prius));
    back();

    // J33: declining the van request: no reason chosen is refused, then a reason and a message.
    lists().fetchUpcomingBookingList();
    OwnerApp.idle(500);
    openUpcoming(van);
    // J32: the van's allowance is shown per day, whatever the trip's length.
    assertEquals(app.getString(R.string.miles_per_day, 100),
        ((android.widget.TextView) app.findViewById(R.id.booking_owner_mileage_value)).getText().toString());
    long thread = dana.get("api/v1/bookings/" + van).getAsJsonObject().get("message_thread_id").getAsLong();
    click(R.id.booking_owner_secondary_action_button);
    assertEquals(DeclineBookingReasonFragment.class, OwnerApp.current(app).getClass());
    click(R.id.declineRequestButton);
    assertEquals("Please select a reason", ShadowToast.getTextOfLatestToast());
    assertEquals(15, dana.state(van));

    click(R.id.carInGarageCB);
    click(R.id.declineRequestButton);
    assertEquals(31, dana.state(van));
    assertEquals(BookingDeclinedFragment.class, OwnerApp.current(app).getClass());
    click(R.id.contactDriverButton);
    ((EditText) app.findViewById(R.id.declineContactDriverTextInput)).setText("Sorry, the van is at the garage that week.");
    click(R.id.send_message);
    assertTrue(dana.messages(thread).contains("Sorry, the van is at the garage that week."));
    Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(HiyaChatActivity.class.getName(), chat.getComponent().getClassName());
    assertEquals(thread, chat.getLongExtra("thread_id", 0));
  }

  @Test
  public void afterATripTheOwnerSeesItInHistoryReviewsTheDriverAndOpensTheirProfileAndThePhotos() throws Exception {
    Driver dana = Driver.dana();
    String trip = dana.request(202, System.currentTimeMillis() + 10 * 60_000L, System.currentTimeMillis() + 3 * HOUR);
    dana.handOver(trip, true, 1200);
    dana.handOver(trip, false, 1260);
    openAsOwner();

    // J31: the history tab holds the finished trip among the completed bookings; loading more finds no more.
    ((androidx.viewpager.widget.ViewPager) app.findViewById(R.id.owner_bookings_list_outer_viewpager)).setCurrentItem(1);
    OwnerApp.idle(800);
    HiyaBookingModel done = find(lists().getCompletedBookingListLiveData().getValue(), trip);
    assertTrue(done != null);
    Fragment history = OwnerApp.current(app).getChildFragmentManager().getFragments().get(1);
    history.getView().findViewById(R.id.owner_history_bookings_completedLoadMoreButton).performClick();
    OwnerApp.idle(800);
    assertEquals(BookingListState.COMPLETED, lists().getNoMoreBookingsEventLiveData().getValue().peekContent());
    ((OwnerHistoryBookingsListFragment) history).onBookingClick(done);
    OwnerApp.idle(800);
    assertEquals(OwnerBookingsFragment.class, OwnerApp.current(app).getClass());
    OwnerBookingsViewModel booking = new ViewModelProvider(NavHostFragment.findNavController(OwnerApp.current(app))
        .getBackStackEntry(R.id.owner_booking_nested_graph)).get(OwnerBookingsViewModel.class);

    // J35: the driver's profile with their reviews.
    click(R.id.booking_owner_profile_image_driver);
    assertEquals(OtherUserDriverProfileForBookingFragment.class, OwnerApp.current(app).getClass());
    assertTrue(booking.getDriverReviews() != null);
    back();

    // J36: the pickup and drop-off photos.
    click(R.id.booking_owner_condition_photos);
    assertEquals(OwnerBookingConditionPhotosFragment.class, OwnerApp.current(app).getClass());
    RecyclerView pickup = app.findViewById(R.id.booking_condition_photos_pickup_recyclerview);
    RecyclerView dropoff = app.findViewById(R.id.booking_condition_photos_dropoff_recyclerview);
    assertEquals(1, pickup.getAdapter().getItemCount());
    assertEquals(1, dropoff.getAdapter().getItemCount());
    back();

    // J34: the review of the driver.
    click(R.id.booking_owner_primary_action_button);
    Dialog review = ((DialogFragment) OwnerApp.current(app).getParentFragmentManager().getFragments().get(1)).getDialog();
    assertTrue("no review without stars", !review.findViewById(R.id.dialog_review_from_owner_submit_button).isEnabled());
    ((RatingBar) review.findViewById(R.id.dialog_review_from_owner_rating_of_driver)).setRating(4f);
    ((RatingBar) review.findViewById(R.id.dialog_review_from_owner_rating_of_obrinor)).setRating(5f);
    review.findViewById(R.id.dialog_review_from_owner_submit_button).performClick();
    OwnerApp.idle(800);
    String ratings = dana.get("api/v1/user/1/ratings").toString();
    assertTrue(ratings, ratings.contains("\"id\":1") && ratings.contains("\"rating\":4.0"));
    assertTrue(dana.get("api/v1/bookings/" + trip).getAsJsonObject().get("reviewed_by_owner").getAsBoolean());
  }
}
