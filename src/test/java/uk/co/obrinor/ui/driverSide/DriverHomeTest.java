package uk.co.obrinor.ui.driverSide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Menu;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.schedulers.Schedulers;
import uk.co.obrinor.AppController;
import uk.co.obrinor.R;
import uk.co.obrinor.ui.AppScreens;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.repositories.MessageRepositoryImpl;
import uk.co.obrinor.ui.bookingRequest.SearchResultVehicleDetailsFragment;
import uk.co.obrinor.ui.vehicleSearch.SearchResultsFragment;

/** The driver home: reached from the app's start, its tabs and badges, the guest's home, a car's link. */
@RunWith(RobolectricTestRunner.class)
public class DriverHomeTest {

  @Before
  public void startStandIns() throws Exception {
    AppScreens.startStandIns();
  }

  @After
  public void stopStandIns() throws Exception {
    StandIns.stopAll();
    // requests still in flight fail once the servers stop: their popups show while this test's app is up
    Thread.sleep(300);
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  @Test
  public void aDriversStartOpensTheHomeOnTheSearchTabAndTheTabsSwitchScreens() throws Exception {
    AppScreens.logIn("dana.driver@example.com", "DrivePass1!");
    DriverSideActivity home = AppScreens.startApp(DriverSideActivity.class);

    assertEquals(R.id.navigation_search, AppScreens.nav(home).getCurrentDestination().getId());
    assertTrue(AppScreens.screen(home) instanceof SearchResultsFragment);
    BottomNavigationView tabs = home.findViewById(R.id.driverSideBottomNav);
    Menu menu = tabs.getMenu();
    assertEquals(4, menu.size());
    for (int i = 0; i < menu.size(); i++) assertTrue(menu.getItem(i).isEnabled());

    tabs.setSelectedItemId(R.id.navigation_messaging);
    AppScreens.waitFor("the messages tab", () -> AppScreens.nav(home).getCurrentDestination().getId() == R.id.navigation_messaging);
    tabs.setSelectedItemId(R.id.navigation_search);
    AppScreens.waitFor("back on the search tab", () -> AppScreens.screen(home) instanceof SearchResultsFragment);
  }

  @Test
  public void aGuestCanReachOnlyTheSearchTabAndSearchesAndOpensAListingWithoutAnAccount() throws Exception {
    // No log-in: the app's start opens the landing, whose "look around first" opens the guest's home.
    Activity landing = AppScreens.startApp(uk.co.obrinor.ui.IntroPreLoginActivity.class);
    landing.findViewById(R.id.preLoginSearchAsGuest).performClick();
    DriverSideActivity home = AppScreens.follow(landing, DriverSideActivity.class);

    Menu menu = ((BottomNavigationView) home.findViewById(R.id.driverSideBottomNav)).getMenu();
    assertTrue(menu.findItem(R.id.navigation_search).isEnabled());
    assertFalse(menu.findItem(R.id.navigation_bookings).isEnabled());
    assertFalse(menu.findItem(R.id.navigation_messaging).isEnabled());
    assertFalse(menu.findItem(R.id.navigation_account).isEnabled());

    // A car of the results opens its listing, which the backend quotes for the guest as it answered the search.
    AppScreens.openListing(home, "Volkswagen Golf");
    TextView price = AppScreens.screen(home).requireView().findViewById(R.id.search_result_vehicle_price_shape_for_image);
    AppScreens.waitFor("the guest's quote", () -> price.getText().length() > 0);
    // Its owner and the car's area are answered for the guest too, with no error over the listing.
    android.view.View listing = AppScreens.screen(home).requireView();
    AppScreens.waitFor("the owner and the car's area", () -> "Olly".contentEquals(((TextView) listing.findViewById(R.id.search_result_vehicle_owner_name)).getText())
        && "NW1".contentEquals(((TextView) listing.findViewById(R.id.vehicle_location_dropdown_postcode)).getText()));
    assertEquals(R.id.searchResultVehicleDetailsFragment, AppScreens.nav(home).getCurrentDestination().getId());
    // Its button asks the guest to sign up, and opens the sign-up.
    TextView button = AppScreens.screen(home).requireView().findViewById(R.id.search_result_vehicle_bottom_button);
    AppScreens.waitFor("the sign-up button", () -> button.getText().toString().equals(home.getString(R.string.sign_up_nav_bar)));
    button.performClick();
    AppScreens.follow(home, uk.co.obrinor.ui.registerUser.UserRegistrationActivity.class);
  }

  @Test
  public void anUnreadMessageShowsItsCountOnTheMessagesTab() throws Exception {
    AppScreens.logIn("olly.owner@example.com", "OwnPass1!");
    new MessageRepositoryImpl(AppController.getApiService()).sendMessageWithUserId(1L, "The car is ready for you.")
        .subscribeOn(Schedulers.io()).blockingGet();
    AppScreens.logIn("dana.driver@example.com", "DrivePass1!");
    DriverSideActivity home = AppScreens.startApp(DriverSideActivity.class);

    BottomNavigationView tabs = home.findViewById(R.id.driverSideBottomNav);
    AppScreens.waitFor("the messages badge", () -> tabs.getBadge(R.id.navigation_messaging) != null
        && tabs.getBadge(R.id.navigation_messaging).getNumber() == 1);
  }

  @Test
  public void aCarsLinkOpensItsListingOverTheSearchTab() throws Exception {
    AppScreens.logIn("dana.driver@example.com", "DrivePass1!");
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.carshare.example/car/201-101"));
    ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
    assertEquals(DriverSideActivity.class.getName(), handler.activityInfo.name);
    link.setClassName(RuntimeEnvironment.getApplication(), handler.activityInfo.name);
    DriverSideActivity home = Robolectric.buildActivity(DriverSideActivity.class, link).setup().get();

    AppScreens.waitFor("the car's listing", () -> AppScreens.screen(home) instanceof SearchResultVehicleDetailsFragment
        && ((TextView) AppScreens.screen(home).requireView().findViewById(R.id.search_result_vehicle_details_model))
            .getText().toString().contains("Volkswagen Golf"));
    // The owner comes from the car once it has loaded, as there is no search result to name them.
    AppScreens.waitFor("the owner", () -> AppScreens.texts(AppScreens.screen(home).requireView()).contains("Olly"));
    // The search tab stays under the listing, for the way back.
    assertEquals(R.id.navigation_search, AppScreens.nav(home).getBackStackEntry(R.id.navigation_search).getDestination().getId());
  }
}
