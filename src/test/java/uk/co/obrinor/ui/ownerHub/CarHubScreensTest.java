package uk.co.obrinor.ui.ownerHub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;

import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.threeten.bp.LocalDate;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.BackendCalls;
import uk.co.obrinor.ui.ownerSide.OwnerSideActivity;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.ui.AppScreens;
import uk.co.obrinor.ui.driverSide.DriverSideActivity;
import uk.co.obrinor.ui.login.LoginUserActivity;
import uk.co.obrinor.ui.ownerHub.actionOutcomePopups.OwnerCarErrorMessagePopupFragment;
import uk.co.obrinor.ui.ownerHub.availability.AvailabilityMenuFragment;
import uk.co.obrinor.ui.ownerHub.availability.OwnerHubAvailabilitySettingsFragment;
import uk.co.obrinor.ui.ownerHub.availability.OwnersCarCalendarFragment;
import uk.co.obrinor.ui.ownerHub.instantBook.OwnerHubInstantBookSetupFragment;
import uk.co.obrinor.ui.ownerHub.quickstart.OwnerHubQuickstartSetupFragment;
import uk.co.obrinor.ui.ownerHub.quickstart.OwnerKeyFragment;
import uk.co.obrinor.ui.ownerCarSharedScreens.instantBook.InstantBookSetupRequirementsFragment;
import uk.co.obrinor.ui.ownerCarSharedScreens.quickstart.QuickstartInstallationRequestFragment;

/** From the app's start, a car's menu: availability, instant book, quickstart request, owner key. */
@RunWith(RobolectricTestRunner.class)
public class CarHubScreensTest {

  @Before
  public void start() throws Exception {
    AppScreens.startStandIns();
  }

  @After
  public void stop() {
    StandIns.stopAll();
  }

  private static OwnersVehicleInfoActivity car(String email, String password, String plate) {
    // Logs in, opens the owner home, then opens the car's menu activity found by plate.
    return AppScreens.openCar(AppScreens.logIn(email, password, OwnerSideActivity.class), plate);
  }

  /** From the car menu, the availability calendar. */
  private static CalendarPickerView calendar(OwnersVehicleInfoActivity info) {
    // Goes car menu, then availability menu, then calendar; the picker view comes from the
    // calendar fragment once it is shown.
    AppScreens.click(info, R.id.owners_vehicle_menu_availability_background);
    AppScreens.click(AppScreens.shown(info, AvailabilityMenuFragment.class).requireView()
        .findViewById(R.id.availabilityMenuCalendarButton), "calendar");
    return AppScreens.shown(info, OwnersCarCalendarFragment.class).requireView()
        .findViewById(R.id.owners_car_availability_calendar_view);
  }

  /** Taps the calendar's cell of this day once the car's days are drawn on it, blocked or free as asked, and saves. */
  private static void toggle(OwnersVehicleInfoActivity info, CalendarPickerView calendar, LocalDate day, boolean blocked) {
    // A one-element array, so the lambda can store the found cell for use after the wait.
    CalendarCellView[] cell = new CalendarCellView[1];
    AppScreens.waitFor((blocked ? "blocked " : "free ") + day, () -> {
      // The picker is measured and laid out on every poll, so cells drawn after the car's days
      // load are created and collected anew each time.
      calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
      calendar.layout(0, 0, 1080, 2400);
      java.util.List<CalendarCellView> cells = new java.util.ArrayList<>();
      collect(calendar, cells);
      // The first selectable cell of the current month whose text equals the day number. Cells
      // from neighbouring months are excluded, so the same number from next month is not matched.
      cell[0] = cells.stream().filter(c -> c.isSelectable() && c.isCurrentMonth()
          && c.getDayOfMonthTextView().getText().toString().equals(String.valueOf(day.getDayOfMonth()))).findFirst().orElse(null);
      // the screen sets the cells' listeners once it has drawn the car's days
      return cell[0] != null && cell[0].getDayOfMonthTextView().hasOnClickListeners() && cell[0].isSelected() == blocked;
    });
    // The wait requires the selected state to equal blocked. For example, toggle(day, false) waits
    // until the day shows unselected, then taps it, which selects it, and saves.
    AppScreens.click(cell[0].getDayOfMonthTextView(), "day");
    AppScreens.click(info.findViewById(R.id.owners_car_availability_next_btn), "save");
  }

  /** The calendar's eleventh free day of the month shown, once drawn (the list-a-car walk blocks it). */
  public static CalendarCellView firstFreeDay(View calendar) {
    // Uses the same fixed layout as toggle, so the cells exist before they are collected.
    calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
    calendar.layout(0, 0, 1080, 2400);
    java.util.List<CalendarCellView> cells = new java.util.ArrayList<>();
    collect(calendar, cells);
    // Gives null when fewer than eleven such cells exist.
    return cells.stream().filter(c -> c.isSelectable() && c.isCurrentMonth() && !c.isSelected()).skip(10).findFirst().orElse(null);
  }

  /**
   * Depth-first walk; cells nested inside any view group are reached and added in drawing order.
   */
  private static void collect(View view, java.util.List<CalendarCellView> cells) {
    if (view instanceof CalendarCellView) cells.add((CalendarCellView) view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), cells);
    }
  }

  @Test
  public void theTripSettingsSave() {
    // The checks below read vehicle 201 from the backend.
    OwnersVehicleInfoActivity info = car("olly.owner@example.com", "OwnPass1!", "LN18ABC");
    AppScreens.click(info, R.id.owners_vehicle_menu_availability_background);
    AppScreens.click(AppScreens.shown(info, AvailabilityMenuFragment.class).requireView()
        .findViewById(R.id.availabilityMenuSettingsButton), "settings");
    View settings = AppScreens.shown(info, OwnerHubAvailabilitySettingsFragment.class).requireView();
    // A minimum trip of two days against a maximum of four hours is refused, and neither is kept.
    ((AutoCompleteTextView) settings.findViewById(R.id.availability_settings_duration_minimum_input)).getOnItemClickListener().onItemClick(null, null, 6, 6);
    ((AutoCompleteTextView) settings.findViewById(R.id.availability_settings_duration_maximum_input)).getOnItemClickListener().onItemClick(null, null, 5, 5);
    // The minimum and maximum picked above conflict, so saving shows the error popup.
    AppScreens.click(settings.findViewById(R.id.availability_settings_save_button), "save");
    AppScreens.shown(info, OwnerCarErrorMessagePopupFragment.class);
    // The stored minimum still reads its seeded 3600, so the refused save wrote nothing.
    assertEquals(3600, BackendCalls.asLoggedInUser().result("api/v1/vehicles/201").get("min_duration").getAsLong());
    AutoCompleteTextView notice = settings.findViewById(R.id.availability_settings_notice_period_input);
    notice.getOnItemClickListener().onItemClick(null, null, 6, 6); // "8 hours", as the dropdown hands it on
    AppScreens.click(settings.findViewById(R.id.availability_settings_save_button), "save");
    // 8 × 3600 = 28,800, the notice period the backend should hold once the save lands.
    AppScreens.waitFor("the notice period", () ->
        BackendCalls.asLoggedInUser().result("api/v1/vehicles/201").get("notice_period").getAsLong() == 8 * 3600);
  }

  /** The cars on the driver's search tab's map. */
  private static String cars(Fragment search) {
    // Looks up the results fragment inside the search tab's frame.
    Fragment results = search.getChildFragmentManager().findFragmentById(R.id.search_results_frame_layout);
    View cards = results == null || results.getView() == null ? null : results.getView().findViewById(R.id.search_results_map_recycler_view);
    // Gives an empty string until the results view exists, so the contains checks fail and the
    // wait keeps polling.
    return cards == null ? "" : AppScreens.rows((RecyclerView) cards).toString();
  }

  /** A member logs in on the app's log-in screen, on the same phone; the intent of the home it opens. */
  private static android.content.Intent logIn(String email, String password, Class<?> home) {
    // A fresh log-in activity is set up each time, and the log-in goes through its screen; the
    // returned intent is used to build the home activity.
    return AppScreens.logInOnTheLogInScreen(Robolectric.buildActivity(LoginUserActivity.class).setup().get(), email, password, home);
  }

  @Test
  public void aDriversSearchMissesTheCarOnDaysTheOwnerBlocksAndFindsItOnceFreed() throws Exception {
    OwnersVehicleInfoActivity info = car("olly.owner@example.com", "OwnPass1!", "LN18ABC");
    // Ten days ahead. Passing false waits for that day to show free and then taps it, so the day
    // becomes blocked.
    LocalDate day = LocalDate.now().plusDays(10);
    toggle(info, calendar(info), day, false);
    // Waits until the car's calendar JSON contains "block".
    AppScreens.waitFor("the block", () -> BackendCalls.asLoggedInUser().get("api/v1/vehicles/201/calendar").toString().contains("block"));

    // The driver's home is built from the intent returned by the log-in.
    DriverSideActivity home = Robolectric.buildActivity(DriverSideActivity.class, logIn("dana.driver@example.com", "DrivePass1!", DriverSideActivity.class)).setup().get();
    Fragment search = AppScreens.searchTab(home);
    AppScreens.searchLondon(home, search, day);
    // On the blocked day, the results must list the Prius and must not list the Golf.
    AppScreens.waitFor("the cars free then", () -> cars(search).contains("Toyota Prius") && !cars(search).contains("Volkswagen Golf"));

    // The owner logs in again before going back to the car menu, which is still in the first
    // activity.
    logIn("olly.owner@example.com", "OwnPass1!", OwnerSideActivity.class);
    info.getOnBackPressedDispatcher().onBackPressed();
    AppScreens.waitFor("the car menu", () -> info.findViewById(R.id.owners_vehicle_menu_availability_background) != null);
    // Passing true waits for the blocked cell and then taps it to free the day.
    toggle(info, calendar(info), day, true);
    // Waits until no block is left in the calendar JSON.
    AppScreens.waitFor("the day freed", () -> !BackendCalls.asLoggedInUser().get("api/v1/vehicles/201/calendar").toString().contains("block"));

    DriverSideActivity homeAgain = Robolectric.buildActivity(DriverSideActivity.class,
        logIn("dana.driver@example.com", "DrivePass1!", DriverSideActivity.class)).setup().get();
    Fragment again = AppScreens.searchTab(homeAgain);
    AppScreens.searchLondon(homeAgain, again, day);
    // A second driver home, with a new search, must now list the Golf.
    AppScreens.waitFor("the car found again", () -> cars(again).contains("Volkswagen Golf"));
  }

  private static int blocks() {
    // Splitting with limit -1 keeps trailing empty parts, so the count equals the number of
    // occurrences. For example, two blocks give three parts and a count of 2.
    return BackendCalls.asLoggedInUser().get("api/v1/vehicles/201/calendar").toString().split("\"block\"", -1).length - 1;
  }

  @Test
  public void theDayAfterABlockEndingAtMidnightIsFreeAndIsBlockedAndFreedOnOneVisit() {
    OwnersVehicleInfoActivity info = car("olly.owner@example.com", "OwnPass1!", "LN18ABC");
    LocalDate day = LocalDate.now().plusDays(10);
    org.threeten.bp.ZoneId uk = org.threeten.bp.ZoneId.of("Europe/London");
    // The block is posted straight to the backend, running from UK midnight of the day to UK
    // midnight of the next day, with the zone offset written into each time.
    BackendCalls.asLoggedInUser().call("POST", "api/v1/vehicles/201/calendar", "{\"block\":[{\"starts_at\":\""
        + day.atStartOfDay(uk).toOffsetDateTime() + "\",\"ends_at\":\"" + day.plusDays(1).atStartOfDay(uk).toOffsetDateTime() + "\"}]}");
    CalendarPickerView calendar = calendar(info);
    // The next day must show free before it is tapped, and the tap adds a second block.
    toggle(info, calendar, day.plusDays(1), false);
    AppScreens.waitFor("the second block", () -> blocks() == 2);
    View save = info.findViewById(R.id.owners_car_availability_next_btn);
    // Waits until the save button is disabled before the same calendar is toggled again.
    AppScreens.waitFor("the save done", () -> !save.isEnabled());
    toggle(info, calendar, day.plusDays(1), true);
    // Freeing that day leaves only the posted block.
    AppScreens.waitFor("the second block freed", () -> blocks() == 1);
  }

  /** The vehicles repository's update, called with the car's make, model, year, mileage and seats, keeps the car and sets its daily price. */
  @Test
  public void anUpdateThroughTheVehiclesRepositorySetsTheDailyPriceAndKeepsTheCar() {
    AppScreens.logIn("olly.owner@example.com", "OwnPass1!", OwnerSideActivity.class);
    com.google.gson.JsonObject before = BackendCalls.asLoggedInUser().result("api/v1/vehicles/201");
    // One more than the suggested daily price, so the check below cannot pass on the suggestion
    // alone.
    int price = before.getAsJsonObject("suggested_prices").get("daily").getAsInt() + 1;
    // Runs on the io scheduler; blockingGet waits for the update to finish, or rethrows its error.
    new uk.co.obrinor.repositories.VehiclesRepositoryImpl().updateVehicle(201L, "Volkswagen", "Golf", 2018, 42000, 5, (float) price, null)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
    com.google.gson.JsonObject after = BackendCalls.asLoggedInUser().result("api/v1/vehicles/201");
    assertEquals(price, after.getAsJsonObject("prices").get("daily").getAsInt());
    // Description and miles_per_day must come back unchanged after the update.
    assertEquals(before.get("description"), after.get("description"));
    assertEquals(before.get("miles_per_day"), after.get("miles_per_day"));
  }

  @Test
  public void instantBookIsRequestedOnceTheOwnerAcceptsItsRules() {
    OwnersVehicleInfoActivity info = car("olly.owner@example.com", "OwnPass1!", "LN18ABC");
    AppScreens.click(info, R.id.owners_vehicle_menu_instant_book_background);
    AppScreens.shown(info, OwnerHubInstantBookSetupFragment.class);
    // The primary button moves from the setup screen to the requirements screen.
    AppScreens.click(info, R.id.instantBookSetupContainerPrimaryButton);
    View rules = AppScreens.shown(info, InstantBookSetupRequirementsFragment.class).requireView();
    View send = info.findViewById(R.id.instantBookSetupContainerPrimaryButton);
    ((CheckBox) rules.findViewById(R.id.instantBookSetupRequirementsCheckbox01)).setChecked(true);
    ((CheckBox) rules.findViewById(R.id.instantBookSetupRequirementsCheckbox02)).setChecked(true);
    // With two of the three boxes ticked, the send button stays disabled.
    assertTrue("sent only with every rule accepted", !send.isEnabled());
    ((CheckBox) rules.findViewById(R.id.instantBookSetupRequirementsCheckbox03)).setChecked(true);
    AppScreens.click(send, "send request");
    // Polls until instant_book_permission reads "requested".
    AppScreens.waitFor("the request", () -> "requested".equals(
        BackendCalls.asLoggedInUser().result("api/v1/vehicles/201").get("instant_book_permission").getAsString()));
  }

  @Test
  public void aQuickstartInstallationIsRequested() {
    OwnersVehicleInfoActivity info = car("olly.owner@example.com", "OwnPass1!", "LN18ABC");
    android.widget.TextView quickstart = info.findViewById(R.id.owners_vehicle_menu_quickstart_subtitle);
    // Waits until the menu subtitle matches the NA6 string.
    AppScreens.waitFor("the car's quickstart state", () -> info.getString(R.string.NA6).contentEquals(quickstart.getText()));
    AppScreens.click(info, R.id.owners_vehicle_menu_quickstart_background);
    AppScreens.shown(info, OwnerHubQuickstartSetupFragment.class);
    AppScreens.click(info, R.id.quickstart_container_primary_button);
    // The container's primary button is pressed twice to reach the request screen.
    AppScreens.click(info, R.id.quickstart_container_primary_button);
    View request = AppScreens.shown(info, QuickstartInstallationRequestFragment.class).requireView();
    ((CheckBox) request.findViewById(R.id.quickstart_setup_checkbox)).setChecked(true);
    AppScreens.click(info, R.id.quickstart_container_primary_button);
    // has() is checked first, so the poll does not dereference a field the vehicle lacks.
    AppScreens.waitFor("the request", () -> BackendCalls.asLoggedInUser().result("api/v1/vehicles/201").has("qs_requested")
        && BackendCalls.asLoggedInUser().result("api/v1/vehicles/201").get("qs_requested").getAsBoolean());
  }

  @Test
  public void theOwnerKeyLocksAndUnlocksTheCar() {
    // A second seeded owner; this car's stored lock state is read as vehicle 204.
    OwnerSideActivity home = AppScreens.logIn("priya.owner@example.com", "OwnPass2!", OwnerSideActivity.class);
    OwnersVehicleInfoActivity info = AppScreens.openCar(home, "MC19NIS");
    android.widget.TextView quickstart = info.findViewById(R.id.owners_vehicle_menu_quickstart_subtitle);
    // Waits until the menu subtitle matches the NA3 string.
    AppScreens.waitFor("the car's key actions", () -> info.getString(R.string.NA3).contentEquals(quickstart.getText()));
    AppScreens.click(info, R.id.owners_vehicle_menu_quickstart_background);
    View key = AppScreens.shown(info, OwnerKeyFragment.class).requireView();
    // The off-booking group must be visible before the lock button is pressed.
    AppScreens.waitFor("the key buttons", () -> key.findViewById(R.id.owner_key_lock_button).isEnabled()
        && key.findViewById(R.id.owner_key_off_booking_group).getVisibility() == View.VISIBLE);
    AppScreens.click(key.findViewById(R.id.owner_key_lock_button), "lock");
    AppScreens.waitFor("locked", () -> "locked".equals(lockState()));
    // Each press waits for the next button to be enabled again before it is clicked.
    AppScreens.waitFor("the key buttons", () -> key.findViewById(R.id.owner_key_unlock_button).isEnabled());
    AppScreens.click(key.findViewById(R.id.owner_key_unlock_button), "unlock");
    AppScreens.waitFor("unlocked", () -> "unlocked".equals(lockState()));
    // Unlock and start unlocks the car too.
    AppScreens.waitFor("the key buttons", () -> key.findViewById(R.id.owner_key_lock_button).isEnabled());
    AppScreens.click(key.findViewById(R.id.owner_key_lock_button), "lock");
    AppScreens.waitFor("locked", () -> "locked".equals(lockState()));
    AppScreens.waitFor("the key buttons", () -> key.findViewById(R.id.owner_key_unlock_and_start_button).isEnabled());
    AppScreens.click(key.findViewById(R.id.owner_key_unlock_and_start_button), "unlock and start");
    AppScreens.waitFor("unlocked to start", () -> "unlocked".equals(lockState()));

    // Once a driver has picked the car up, the backend refuses the key, and the key screen opened then says why.
    long now = System.currentTimeMillis();
    // A booking for vehicle 204 is posted directly, ten minutes to three hours from now;
    // Instant.toString writes ISO-8601 times.
    String ref = BackendCalls.dana().call("POST", "api/v1/bookings", "{\"vehicle_id\":204,\"start_at\":\"" + java.time.Instant.ofEpochMilli(now + 600_000)
        + "\",\"end_at\":\"" + java.time.Instant.ofEpochMilli(now + 3 * 3600_000) + "\"}").getAsJsonObject("result").get("ref").getAsString();
    // The pickup agreement is posted with 1200 miles.
    BackendCalls.dana().call("POST", "api/v1/bookings/" + ref + "/agreement/pickup", "{\"miles\":1200}");
    AppScreens.waitFor("the key buttons", () -> key.findViewById(R.id.owner_key_lock_button).isEnabled());
    AppScreens.click(key.findViewById(R.id.owner_key_lock_button), "lock");
    View popup = AppScreens.shown(info, OwnerCarErrorMessagePopupFragment.class).requireView();
    assertTrue(AppScreens.texts(popup).toString(), AppScreens.texts(popup).toString().contains("out on a booking"));
    // The refused lock leaves the stored state at "unlocked".
    assertEquals("unlocked", lockState());
    // A new car menu is opened for the same plate and its key screen is checked.
    OwnersVehicleInfoActivity again = AppScreens.openCar(home, "MC19NIS");
    AppScreens.click(again, R.id.owners_vehicle_menu_quickstart_background);
    View reopened = AppScreens.shown(again, OwnerKeyFragment.class).requireView();
    // The on-booking message must show while the off-booking group is gone.
    AppScreens.waitFor("the car-on-booking message", () -> reopened.findViewById(R.id.owner_key_car_on_booking_message).isShown()
        && reopened.findViewById(R.id.owner_key_off_booking_group).getVisibility() == View.GONE);

    // The listing's GPS button, too, tells that the car is out rather than where it is.
    AppScreens.click(reopened.findViewById(R.id.owner_key_back_button), "back");
    AppScreens.click(again, R.id.owners_vehicle_menu_listing_background);
    AppScreens.click(AppScreens.shown(again, uk.co.obrinor.ui.ownerHub.listing.OwnerVehicleListingFragment.class).requireView()
        .findViewById(R.id.owner_hub_listing_location_button), "location");
    View gps = AppScreens.shown(again, uk.co.obrinor.ui.ownerHub.location.OwnerCarLocationMenuFragment.class).requireView()
        .findViewById(R.id.owner_car_location_menu_gps_location_button);
    AppScreens.waitFor("the GPS button", () -> gps.getVisibility() == View.VISIBLE);
    AppScreens.click(gps, "GPS location");
    // Pressing the GPS button must show the information popup.
    AppScreens.shown(again, InformationPopupFragment.class);
  }

  private static String lockState() {
    // Reads vehicle 204's stored record through BackendPeek.
    com.google.gson.JsonObject car = uk.co.obrinor.stubs.backend.BackendPeek.vehicle(204);
    // Null when the record has no lock_state.
    return car.has("lock_state") ? car.get("lock_state").getAsString() : null;
  }
}
