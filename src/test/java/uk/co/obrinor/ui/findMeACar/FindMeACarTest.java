/*
 * Exercises the find-me-a-car flow against the StandIns. Setup creates one opportunity. Each test
 * then logs in as the owner or the driver, opens the matching screen from a tapped push that
 * carries the booking ref, and clicks an answer. Finally it reads the booking's state code back
 * through BookingsRepositoryImpl. Where both sides answer, ownerAnswers runs before driverAnswers,
 * because the owner's acceptance is what moves the booking to OFFER_FOR_DRIVER. Each helper logs
 * in again, so the user switches between the two answers.
 */
package uk.co.obrinor.ui.findMeACar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import uk.co.obrinor.R;
import uk.co.obrinor.firebase.Push;
import uk.co.obrinor.models.helpers.BookingState;
import uk.co.obrinor.repositories.BookingsRepositoryImpl;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.ui.AppScreens;

/** Find me a car: the owner answers the platform's opportunity, the driver the offer that follows; each opened by its push. */
@RunWith(RobolectricTestRunner.class)
public class FindMeACarTest {

  /**
   * Booking ref returned by createOpportunity; every push built here and every state lookup is
   * keyed by it.
   */
  private String ref;
  /**
   * Pick-up instant of the opportunity, kept so driverAnswers can compare it with what the offer
   * screen shows.
   */
  private Instant start;

  @Before
  public void anOpportunityForOllysGolf() throws Exception {
    StandIns standIns = StandIns.startAll();
    // Truncating an Instant to days cuts at UTC midnight, so start is 19:00 UTC four days on; for
    // example, 10:30 UTC on the 3rd gives 19:00 UTC on the 7th.
    start = Instant.now().plus(Duration.ofDays(4)).truncatedTo(ChronoUnit.DAYS).plus(Duration.ofHours(19));
    ref = standIns.backend.createOpportunity(201L, 1L, start, start.plus(Duration.ofDays(2)));
  }

  @After
  public void stopStandIns() {
    StandIns.stopAll();
  }

  private int state() {
    // The lookup is subscribed on the io scheduler and blocked on, so each call returns the
    // current code and tests can compare it directly with BookingState codes.
    return new BookingsRepositoryImpl().getHiyaBookingDetails(ref).subscribeOn(Schedulers.io()).blockingGet().getState();
  }

  private static String texts(Activity screen) {
    // Joins every text under the window's decor view with " | ", so a contains() check finds a
    // name or heading anywhere on the screen.
    return String.join(" | ", AppScreens.texts(screen.getWindow().getDecorView()));
  }

  private Activity openedByPush(String type, Class<? extends Activity> expected) {
    Intent opened = Push.deliverAndTap("notification_type", type, "booking_ref", ref, "title", "Find me a car");
    // Fails early if the tapped push routes to a different activity than this push type should
    // open.
    assertEquals(expected.getName(), opened.getComponent().getClassName());
    // The activity is built with the exact intent the tap produced, so it sees whatever the push
    // carried.
    return Robolectric.buildActivity(expected, opened).setup().get();
  }

  private Activity ownerAnswers(int button) throws Exception {
    AppScreens.logIn("olly.owner@example.com", "OwnPass1!");
    Activity opportunity = openedByPush("new-opportunity", OwnerOpportunityActivity.class);
    // The driver's name appearing means the opportunity has loaded before the answer button is
    // clicked.
    AppScreens.waitFor("the opportunity shows the driver", () -> texts(opportunity).contains("Dana"));
    opportunity.findViewById(button).performClick();
    return opportunity;
  }

  private Activity driverAnswers(int button) throws Exception {
    AppScreens.logIn("dana.driver@example.com", "DrivePass1!");
    Activity offer = openedByPush("new-offer", DriverOpportunityActivity.class);
    // The owner's name appearing means the offer has loaded, so the pick-up field read next is
    // filled in.
    AppScreens.waitFor("the offer is shown", () -> texts(offer).contains("Olly"));
    // The booking's pick-up on the 24-hour clock (19:00, not 07:00).
    String pickup = ((android.widget.TextView) offer.findViewById(R.id.booking_details_dropdown_pickup)).getText().toString();
    // The full pick-up text is the failure message; only its last five characters are compared,
    // against start formatted as HH:mm in London time.
    assertEquals(pickup, java.time.format.DateTimeFormatter.ofPattern("HH:mm").withZone(java.time.ZoneId.of("Europe/London")).format(start), pickup.substring(pickup.length() - 5));
    offer.findViewById(button).performClick();
    // The latest dialog is taken to be the confirmation opened by the answer button, and its
    // positive button confirms the answer.
    AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The tests read the state right after this returns, so they rely on the answer having been
    // processed once the screen is finishing.
    AppScreens.waitFor("the offer screen closes", offer::isFinishing);
    return offer;
  }

  @Test
  public void theOwnerAcceptsAndTheDriverAcceptsTheOffer() throws Exception {
    Activity opportunity = ownerAnswers(R.id.opportunity_for_owner_button01);
    AppScreens.waitFor("the accepted answer is shown", () -> texts(opportunity).contains(
        opportunity.getString(R.string.find_me_a_car_owner_response_screen_accepted_heading)));
    assertEquals(BookingState.OFFER_FOR_DRIVER.getCode(), state());

    driverAnswers(R.id.driverOpportunityButton01);
    assertEquals(BookingState.CONFIRMED.getCode(), state());
    assertEquals("Booking request accepted", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void theDriverDeclinesTheOfferAndItIsNoLongerOffered() throws Exception {
    ownerAnswers(R.id.opportunity_for_owner_button01);
    // Here the state is polled rather than asserted once, because nothing on the screen is waited
    // on after the owner's click.
    AppScreens.waitFor("the offer is made", () -> state() == BookingState.OFFER_FOR_DRIVER.getCode());

    driverAnswers(R.id.driverOpportunityButton02);
    assertEquals(BookingState.DECLINED_BY_DRIVER.getCode(), state());

    // Tapping the same offer push again after the decline must show the go-back text instead of
    // the offer.
    Activity again = openedByPush("new-offer", DriverOpportunityActivity.class);
    AppScreens.waitFor("the offer is no longer available", () -> texts(again).contains(again.getString(R.string.go_back_string)));
  }

  @Test
  public void theOwnerDeclinesTheOpportunity() throws Exception {
    Activity opportunity = ownerAnswers(R.id.opportunity_for_owner_button02);
    AppScreens.waitFor("the declined answer is shown", () -> texts(opportunity).contains(
        opportunity.getString(R.string.find_me_a_car_owner_response_screen_rejected_heading)));
    assertEquals(BookingState.DECLINED_OPPORTUNITY.getCode(), state());
  }
}
