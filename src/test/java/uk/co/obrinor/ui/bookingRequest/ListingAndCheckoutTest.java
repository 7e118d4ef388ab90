package uk.co.obrinor.ui.bookingRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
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
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import uk.co.obrinor.AppController;
import uk.co.obrinor.R;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.localStorage.StoredLocalValuesImpl;
import uk.co.obrinor.models.helpers.HiyaBookingModel;
import uk.co.obrinor.models.helpers.UserTypeEnum;
import uk.co.obrinor.repositories.HiyaBookingsRepositoryImpl;
import uk.co.obrinor.ui.driverSide.DriverApp;
import uk.co.obrinor.ui.driverSide.DriverSideActivity;
import uk.co.obrinor.ui.vehicleSearch.SearchResultsFragment;

/** The listing page and the booking request (J9), from the search tab of the driver home. */
@RunWith(RobolectricTestRunner.class)
public class ListingAndCheckoutTest {

  private DriverSideActivity home;

  @Before
  public void openTheSearchTab() throws Exception {
    StandIns.startAll();
    DriverApp.logIn("dana.driver@example.com", "DrivePass1!");
    home = (DriverSideActivity) DriverApp.startApp();
  }

  @After
  public void stopStandIns() throws Exception {
    StandIns.stopAll();
  }

  private Fragment screen() {
    return DriverApp.screen(home);
  }

  private String text(int id) {
    return ((TextView) screen().requireView().findViewById(id)).getText().toString();
  }

  private static List<HiyaBookingModel> bookingsOf(String email, String password) {
    DriverApp.logIn(email, password);
    StoredLocalValuesImpl stored = new StoredLocalValuesImpl(RuntimeEnvironment.getApplication()
        .getSharedPreferences("obrinor_prefs", Context.MODE_PRIVATE));
    return new HiyaBookingsRepositoryImpl(AppController.getApiService(), stored)
        .getListOfBookings(email.startsWith("olly") ? UserTypeEnum.OWNER : UserTypeEnum.DRIVER, null)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
  }

  private static boolean hasBookingFor(List<HiyaBookingModel> bookings, long vehicleId) {
    return bookings.stream().anyMatch(b -> b.getVehicle() != null && Long.valueOf(vehicleId).equals(b.getVehicle().getId()));
  }

  @Test
  public void theListingShowsTheCarItsReviewsAndOwnerAndTheRequestReachesBothBookingLists() throws Exception {
    DriverApp.openListing(home, "Volkswagen Golf");
    DriverApp.until("the owner and the price", () -> DriverApp.texts(screen().requireView()).contains("Olly")
        && !text(R.id.search_result_vehicle_price_shape_for_image).isEmpty());

    screen().requireView().findViewById(R.id.search_result_vehicle_details_reviews_button).performClick();
    DriverApp.until("the reviews", () -> screen() instanceof VehicleReviewsFragment);
    RecyclerView reviews = screen().requireView().findViewById(R.id.vehicle_reviews_reviews_recyclerview);
    DriverApp.until("the car's review", () -> DriverApp.rows(reviews).stream().anyMatch(r -> r.contains("Spotless car")));
    DriverApp.nav(home).navigateUp();

    DriverApp.until("back on the listing", () -> screen() instanceof SearchResultVehicleDetailsFragment);
    DriverApp.goToCheckout(home);
    Fragment declaration = DriverApp.sendRequest(home);
    String sent = home.getString(R.string.booking_request_received_heading);
    DriverApp.until("the request sent", () -> sent.equals(((TextView) declaration.requireView()
        .findViewById(R.id.bottom_sheet_checkout_result_title)).getText().toString()));

    assertTrue(hasBookingFor(bookingsOf("dana.driver@example.com", "DrivePass1!"), 201));
    assertTrue(hasBookingFor(bookingsOf("olly.owner@example.com", "OwnPass1!"), 201));
  }

  @Test
  public void aPickupTheCarIsNotFreeForShowsTheDateError() throws Exception {
    // The van wants a day's notice.
    DriverApp.openListing(home, "Citroen Berlingo");
    DriverApp.goToCheckout(home);
    screen().requireView().findViewById(R.id.checkoutVehiclePickup).performClick();
    LocalDateTime soon = LocalDateTime.now().plusHours(2);
    DriverApp.pick(screen().getParentFragmentManager(), "StartDatePickerDialog", "StartTimePickerDialog",
        soon.toLocalDate(), soon.getHour());

    DriverApp.until("the date error", () -> DriverApp.nav(home).getCurrentDestination().getId() == R.id.driverSideErrorMessagePopupFragment);
    assertEquals(false, DriverApp.navHost(home).getChildFragmentManager().getFragments().stream()
        .filter(f -> f instanceof CheckoutVehicleFragment).findFirst().get()
        .requireView().findViewById(R.id.checkoutVehicleCheckoutButton).isEnabled());
  }
}
