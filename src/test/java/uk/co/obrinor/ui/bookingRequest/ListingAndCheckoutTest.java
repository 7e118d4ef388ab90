/*
 * Robolectric tests that log a driver in, open the driver home and go from a search listing to a
 * booking request. openTheSearchTab starts the StandIns backend, logs the driver in and only then
 * starts the app, keeping the activity in home; screen and text read from it, and stopStandIns
 * stops the backend afterwards. The first test also runs a whole trip through BackendCalls, so
 * that the reopened listing shows one hire. It then checks the reviews, sends the request and
 * queries both accounts' bookings through the repository. The second test picks a pickup two hours
 * away and expects the error popup, with checkout left disabled.
 */
package uk.co.obrinor.ui.bookingRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import uk.co.obrinor.AppController;
import uk.co.obrinor.R;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.localStorage.StoredLocalValuesImpl;
import uk.co.obrinor.models.helpers.HiyaBookingModel;
import uk.co.obrinor.models.helpers.UserTypeEnum;
import uk.co.obrinor.repositories.HiyaBookingsRepositoryImpl;
import uk.co.obrinor.ui.AppScreens;
import uk.co.obrinor.ui.BackendCalls;
import uk.co.obrinor.ui.driverSide.DriverSideActivity;
import uk.co.obrinor.ui.vehicleSearch.SearchResultsFragment;

/** The listing page and the booking request, from the search tab of the driver home. */
@RunWith(RobolectricTestRunner.class)
public class ListingAndCheckoutTest {

  /**
   * Set before each test and read by every helper and step; JUnit builds a new instance per test,
   * so no test sees another's activity.
   */
  private DriverSideActivity home;

  @Before
  public void openTheSearchTab() throws Exception {
    // The order matters: the backend comes first so logIn can reach it, and logIn comes before
    // startApp.
    AppScreens.startStandIns();
    AppScreens.logIn("dana.driver@example.com", "DrivePass1!");
    home = AppScreens.startApp(DriverSideActivity.class);
  }

  @After
  public void stopStandIns() throws Exception {
    StandIns.stopAll();
  }

  /**
   * Looked up again on every call, because navigation replaces the current fragment; a reference
   * kept across a navigate would point at a screen that has gone.
   */
  private Fragment screen() {
    return AppScreens.screen(home);
  }

  private String text(int id) {
    return ((TextView) screen().requireView().findViewById(id)).getText().toString();
  }

  /**
   * Logs the given account in and lists its bookings, blocking on the io scheduler until the
   * backend answers. An email beginning with "olly" is queried as OWNER and any other as DRIVER.
   * Because it logs in, the stored login afterwards belongs to the last account passed.
   */
  private static List<HiyaBookingModel> bookingsOf(String email, String password) {
    StoredLocalValuesImpl stored = AppScreens.logIn(email, password);
    return new HiyaBookingsRepositoryImpl(AppController.getApiService(), stored)
        .getListOfBookings(email.startsWith("olly") ? UserTypeEnum.OWNER : UserTypeEnum.DRIVER, null)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
  }

  /**
   * Bookings with no vehicle are skipped, and the id is boxed so that equals compares it with the
   * vehicle's id.
   */
  private static boolean hasBookingFor(List<HiyaBookingModel> bookings, long vehicleId) {
    return bookings.stream().anyMatch(b -> b.getVehicle() != null && Long.valueOf(vehicleId).equals(b.getVehicle().getId()));
  }

  @Test
  public void theListingShowsTheCarItsReviewsAndOwnerAndTheRequestReachesBothBookingLists() throws Exception {
    AppScreens.openListing(home, "Volkswagen Golf");
    AppScreens.waitFor("the owner and the price", () -> AppScreens.texts(screen().requireView()).contains("Olly")
        && !text(R.id.search_result_vehicle_price_shape_for_image).isEmpty());

    // Dana's trip in Olly's Prius, picked up and returned: the listing, opened again, counts the owner's hire.
    BackendCalls dana = BackendCalls.dana();
    // The trip starts 300,000 ms (five minutes) from now and ends 3 × 3,600,000 ms (three hours)
    // from now.
    String trip = dana.request(202, System.currentTimeMillis() + 300_000, System.currentTimeMillis() + 3 * 3600_000);
    dana.handOver(trip, true, 1200);
    dana.handOver(trip, false, 1250);
    // Going up to the results and tapping the row again loads the details screen anew, so the hire
    // count can reflect the trip just finished.
    AppScreens.nav(home).navigateUp();
    AppScreens.waitFor("back on the search's list", () -> screen() instanceof SearchResultsFragment && screen().getView() != null);
    // The results list sits inside a child fragment of the search screen, so its recycler view is
    // reached through the child fragment manager.
    AppScreens.clickRow(((SearchResultsFragment) screen()).getChildFragmentManager().findFragmentById(R.id.search_results_frame_layout)
        .requireView().findViewById(R.id.search_results_list_recycler_view), "Volkswagen Golf");
    AppScreens.waitFor("the owner's hire", () -> screen() instanceof SearchResultVehicleDetailsFragment
        && "1".equals(text(R.id.search_result_vehicle_details_number_of_hires)));

    screen().requireView().findViewById(R.id.search_result_vehicle_details_reviews_button).performClick();
    AppScreens.waitFor("the reviews", () -> screen() instanceof VehicleReviewsFragment);
    RecyclerView reviews = screen().requireView().findViewById(R.id.vehicle_reviews_reviews_recyclerview);
    AppScreens.waitFor("the car's review", () -> AppScreens.rows(reviews).stream().anyMatch(r -> r.contains("Spotless car")));
    AppScreens.nav(home).navigateUp();

    AppScreens.waitFor("back on the listing", () -> screen() instanceof SearchResultVehicleDetailsFragment);
    AppScreens.goToCheckout(home);
    Fragment declaration = AppScreens.sendRequest(home);
    // Unticked and ticked again while the request is on its way, the declaration does not give back the button.
    android.widget.CheckBox box = declaration.requireView().findViewById(R.id.checkout_declaration_checkbox);
    // Both changes happen while the request is still unanswered, and the button must stay disabled
    // after the box is ticked again.
    box.setChecked(false);
    box.setChecked(true);
    assertFalse(declaration.requireView().findViewById(R.id.bottom_sheet_checkout_primary_button).isEnabled());
    String sent = home.getString(R.string.booking_request_received_heading);
    AppScreens.waitFor("the request sent", () -> sent.equals(((TextView) declaration.requireView()
        .findViewById(R.id.bottom_sheet_checkout_result_title)).getText().toString()));

    // The request for vehicle 201 must show up both in the driver's list and, logged in as the
    // owner, in the owner's list.
    assertTrue(hasBookingFor(bookingsOf("dana.driver@example.com", "DrivePass1!"), 201));
    assertTrue(hasBookingFor(bookingsOf("olly.owner@example.com", "OwnPass1!"), 201));
  }

  @Test
  public void aPickupTheCarIsNotFreeForShowsTheDateError() throws Exception {
    // The van wants a day's notice.
    AppScreens.openListing(home, "Citroen Berlingo");
    AppScreens.goToCheckout(home);
    screen().requireView().findViewById(R.id.checkoutVehiclePickup).performClick();
    // Two hours ahead falls inside the day's notice, so the chosen start is refused.
    LocalDateTime soon = LocalDateTime.now().plusHours(2);
    AppScreens.pick(screen().getParentFragmentManager(), "StartDatePickerDialog", "StartTimePickerDialog",
        soon.toLocalDate(), soon.getHour());

    // The popup is a navigation destination, so the wait checks the controller's current id rather
    // than the fragment on show.
    AppScreens.waitFor("the date error", () -> AppScreens.nav(home).getCurrentDestination().getId() == R.id.driverSideErrorMessagePopupFragment);
    // The checkout fragment stays among the nav host's children beneath the popup, and its
    // checkout button must still be disabled.
    assertEquals(false, AppScreens.navHost(home).getChildFragmentManager().getFragments().stream()
        .filter(f -> f instanceof CheckoutVehicleFragment).findFirst().get()
        .requireView().findViewById(R.id.checkoutVehicleCheckoutButton).isEnabled());
  }
}
