/*
 * Drives the car-listing wizard in Robolectric, with the StandIns started before each test and
 * stopped after. The three paths are: from the owner hub's add button; a refused new address; and
 * from sign-up, where the activity is destroyed and rebuilt partway through. Screens are read
 * through AppScreens.shown. The wizard moves on through next, which lets the main looper's clock
 * run before clicking the primary button, because the wizard drops taps within half a second of
 * the last one. Assertions cover both what the screens show and what the backend stored, read back
 * through BackendCalls or BackendPeek.
 */
package uk.co.obrinor.ui.listCar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.obrinor.ui.AppScreens.shown;
import static uk.co.obrinor.ui.AppScreens.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.AppScreens;
import uk.co.obrinor.ui.BackendCalls;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.ui.listCar.carDetails.ListCarPhotosFragment;
import uk.co.obrinor.ui.listCar.carDetails.ListCarRegoFragment;
import uk.co.obrinor.ui.listCar.eligibility.ListCarNotEligibleFragment;
import uk.co.obrinor.ui.ownerSide.OwnerSideActivity;

/** From the app's start, the owner home's tabs, its car list and its "add car": the registration check, the refused car, a new car added, save and exit. */
@RunWith(RobolectricTestRunner.class)
public class ListCarScreensTest {

  @Before
  public void start() throws Exception {
    AppScreens.startStandIns();
  }

  @After
  public void stop() {
    StandIns.stopAll();
  }

  /**
   * Runs the main looper 30 times with a 10 ms sleep between runs, about 300 ms in all, so results
   * that background threads post back are handled before the test reads the screen.
   */
  private static void idle() {
    for (int i = 0; i < 30; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
    }
  }

  /** The registration, and the answer to "is the car kept at your postcode?" (0: not asked). */
  private static void checkRegistration(ListCarActivity wizard, String registration, int answer) {
    // Fails unless the registration step is the one shown.
    View rego = shown(wizard, ListCarRegoFragment.class).requireView();
    ((TextView) rego.findViewById(R.id.list_car_rego_input)).setText(registration);
    // The sign-up test passes 0; its new member has no address yet, and the wizard asks for the
    // home address after this step.
    if (answer != 0) ((RadioButton) rego.findViewById(answer)).setChecked(true);
    next(wizard);
  }

  private static void type(View screen, int id, String text) {
    ((TextView) screen.findViewById(id)).setText(text);
    // Each edit is followed by idle, so whatever the edit triggers on the main looper has run
    // before the test goes on.
    idle();
  }

  private static void check(View screen, int id) {
    ((android.widget.CompoundButton) screen.findViewById(id)).setChecked(true);
    idle();
  }

  /** The wizard's primary button, a second after the last tap (it drops taps within half a second). */
  private static void next(ListCarActivity wizard) {
    // Advancing the looper clock by a second puts this click past the half-second window since the
    // previous tap.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    idle();
    wizard.findViewById(R.id.listCarActivityPrimaryButton).performClick();
  }

  @Test
  public void aRefusedRegistrationShowsWhyAndAnEligibleCarIsAddedToTheOwnersCars() {
    OwnerSideActivity home = AppScreens.logIn("olly.owner@example.com", "OwnPass1!", OwnerSideActivity.class);
    // The owner home's tabs: the Cars tab brings the car list back once another tab has been open.
    com.google.android.material.bottomnavigation.BottomNavigationView tabs = home.findViewById(R.id.ownerSideBottomNav);
    assertEquals(4, tabs.getMenu().size());
    tabs.setSelectedItemId(R.id.menu_bottom_nav_bookings);
    shown(home, uk.co.obrinor.ui.ownerBookings.list.OwnerBookingsListFragment.class);
    tabs.setSelectedItemId(R.id.menu_bottom_nav_onboarding);
    waitFor("the add button", () -> home.findViewById(R.id.owner_vehicles_list_add_button) != null);
    androidx.recyclerview.widget.RecyclerView cars = home.findViewById(R.id.owners_vehicle_list_recycler_view);
    // The test waits for the list to load before counting, so carsBefore is the owner's real count
    // rather than that of an empty adapter.
    waitFor("the owner's cars", () -> cars.getAdapter() != null && cars.getAdapter().getItemCount() > 0);
    // Baseline for the check that the list grows by one once the wizard's result comes back.
    int carsBefore = cars.getAdapter().getItemCount();
    home.findViewById(R.id.owner_vehicles_list_add_button).performClick();
    // Under Robolectric the add button's click only records the started intent; the wizard is
    // built from that intent below, so it gets the extras the hub set.
    Intent add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(ListCarActivity.class.getName(), add.getComponent().getClassName());
    // The refused-address test sets this same extra by hand, and the sign-up test sets it to
    // false.
    assertTrue(add.getBooleanExtra("OPEN_FROM_OWNERS_HUB", false));
    ListCarActivity wizard = Robolectric.buildActivity(ListCarActivity.class, add).setup().get();

    // OL05DER is expected to be refused, which leads to the not-eligible screen.
    checkRegistration(wizard, "OL05DER", R.id.list_car_rego_yes);
    View refused = shown(wizard, ListCarNotEligibleFragment.class).requireView();
    // The title is only required to be non-empty, so some reason was filled in.
    assertTrue(((TextView) refused.findViewById(R.id.list_car_not_eligible_screen_title)).getText().length() > 0);

    // Back returns from the refusal to the registration step for a second attempt.
    wizard.getOnBackPressedDispatcher().onBackPressed();
    // The car is kept away from the owner's home: where it is becomes one of the owner's addresses.
    checkRegistration(wizard, "AB19CDE", R.id.list_car_rego_no);
    View address = shown(wizard, uk.co.obrinor.ui.listCar.carDetails.VehicleAddressFragment.class).requireView();
    type(address, R.id.listCarAddressAddressLine1Input, "Unit 2, 8 Yard Road");
    type(address, R.id.listCarAddressCityInput, "London");
    type(address, R.id.listCarAddressPostcodeInput, "E1 6AN");
    next(wizard);
    View eligible = shown(wizard, ListCarEligibleFragment.class).requireView();
    ((android.widget.CheckBox) eligible.findViewById(R.id.list_car_eligible_checkbox)).setChecked(true);
    // On the photos step the car has been stored, so the backend's vehicle list must already show
    // it.
    next(wizard);
    shown(wizard, ListCarPhotosFragment.class);
    // matches() runs over the whole JSON text, so both values must be present, with the
    // registration before the postcode.
    waitFor("the new car in the owner's cars", () -> BackendCalls.asLoggedInUser()
        .get("api/v1/user/2/vehicles").toString().matches(".*AB19CDE.*E1 6AN.*"));

    wizard.findViewById(R.id.listCarSaveAndExitButton).performClick();
    waitFor("the wizard to close", wizard::isFinishing);
    // Back on the hub, the wizard's result reloads the owner's cars.
    shadowOf(home).receiveResult(add, shadowOf(wizard).getResultCode(), null);
    // The reloaded list must hold exactly one more car than before.
    waitFor("the new car in the hub's list", () -> cars.getAdapter().getItemCount() == carsBefore + 1);

    // A car kept at the owner's home postcode is added there.
    home.findViewById(R.id.owner_vehicles_list_add_button).performClick();
    // Built from the next started intent, so the hub's extras carry over as they did for the first
    // wizard.
    ListCarActivity second = Robolectric.buildActivity(ListCarActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    TextView question = shown(second, ListCarRegoFragment.class).requireView().findViewById(R.id.list_car_rego_location_question);
    // The location question is waited on until it names the owner's home postcode, which shows the
    // owner's details have loaded before it is answered.
    waitFor("the question with the owner's postcode", () -> question.getText().toString().contains("NW1 8NH"));
    // Answering yes goes straight to the eligibility step, with no address screen in between.
    checkRegistration(second, "KM21KIA", R.id.list_car_rego_yes);
    check(shown(second, ListCarEligibleFragment.class).requireView(), R.id.list_car_eligible_checkbox);
    next(second);
    shown(second, ListCarPhotosFragment.class);
    // With yes, the car is placed at the owner's home address, so its first line and postcode must
    // follow the registration in the JSON.
    waitFor("the car at the owner's home", () -> BackendCalls.asLoggedInUser()
        .get("api/v1/user/2/vehicles").toString().matches(".*KM21KIA.*4 Sample Street.*NW1 8NH.*"));

    // Back on the registration screen leaves a wizard opened from the hub.
    home.findViewById(R.id.owner_vehicles_list_add_button).performClick();
    ListCarActivity third = Robolectric.buildActivity(ListCarActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    shown(third, ListCarRegoFragment.class);
    // Back is sent through the dispatcher, so the wizard's own back handling decides whether it
    // finishes.
    third.getOnBackPressedDispatcher().onBackPressed();
    waitFor("the wizard to close", third::isFinishing);
  }

  /** A new address the backend refuses keeps its screen, with what was typed, and says why. */
  @Test
  public void aRefusedNewAddressStaysOnItsScreenAndSaysWhy() {
    // Only the owner's session is needed here; the home activity is not used.
    AppScreens.logIn("olly.owner@example.com", "OwnPass1!", OwnerSideActivity.class);
    // The wizard is started directly, with the same hub extra the add button sets.
    ListCarActivity wizard = Robolectric.buildActivity(ListCarActivity.class, new Intent(RuntimeEnvironment.getApplication(), ListCarActivity.class)
        .putExtra("OPEN_FROM_OWNERS_HUB", true)).setup().get();
    shown(wizard, ListCarRegoFragment.class);
    // Navigates straight to the new-address screen by its action, skipping the steps that lead
    // there.
    AppScreens.nav(wizard).navigate(R.id.action_listCar_openListCarAddNewLocationFragment);
    View place = shown(wizard, uk.co.obrinor.ui.listCar.address.ListCarAddNewLocationFragment.class).requireView();
    type(place, R.id.add_new_address_address_line_1_input, "Unit 2, 8 Yard Road");
    type(place, R.id.add_new_address_city_input, "London");
    // SW9 HE lacks the digit that opens a UK postcode's inward part, and the backend is expected
    // to refuse it.
    type(place, R.id.add_new_address_postcode_input, "SW9 HE");
    next(wizard);
    // The refusal appears as a dialog, so the test waits until the latest dialog is showing.
    waitFor("the refusal", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
        && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    // Idles further, so any navigation the refusal could cause has already happened before the
    // screen is checked.
    idle();
    assertTrue(AppScreens.screen(wizard) instanceof uk.co.obrinor.ui.listCar.address.ListCarAddNewLocationFragment);
    assertEquals("SW9 HE", ((TextView) place.findViewById(R.id.add_new_address_postcode_input)).getText().toString());
  }

  /**
   * From sign-up, a new owner: owner type, the key information, the registration, the
   * owner's home address, a new address where the car is kept, photo, description, parking; the app is stopped and the wizard reopens
   * at the step reached with what was saved; features, price, bank details, instant book,
   * stickers, no onboarding call, the finish and a day blocked in the calendar.
   */
  @Test
  public void fromSignUpTheWizardListsTheCarWithWhatWasEntered() {
    // A new member who signed up without an address logs in, then the sign-up opens the wizard.
    uk.co.obrinor.ui.login.LoginUserActivity login = Robolectric.buildActivity(uk.co.obrinor.ui.login.LoginUserActivity.class).setup().get();
    // Logs in through the real login screen, so the session belongs to the new member.
    type(login.getWindow().getDecorView(), R.id.loginUserEmailTextInput, "nina.new@example.com");
    type(login.getWindow().getDecorView(), R.id.loginUserPasswordTextInput, "NewPass1!");
    login.findViewById(R.id.loginUserSaveButton).performClick();
    // The log-in counts as done once the login screen starts its next activity; that activity is
    // not built, and the wizard is started by hand instead.
    waitFor("the log-in", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
    // With the hub extra false, the wizard opens on the owner-type step, whereas from the hub it
    // opened on the registration step.
    Intent signUp = new Intent(RuntimeEnvironment.getApplication(), ListCarActivity.class).putExtra("OPEN_FROM_OWNERS_HUB", false);
    // The controller is kept so the activity can later be taken through pause, save, stop and
    // destroy.
    org.robolectric.android.controller.ActivityController<ListCarActivity> started =
        Robolectric.buildActivity(ListCarActivity.class, signUp).setup();
    ListCarActivity wizard = started.get();
    View ownerType = shown(wizard, uk.co.obrinor.ui.listCar.keyInfo.BeforeWeListCarFragment.class).requireView();
    // The primary button starts disabled, so next does nothing until an owner type is checked.
    assertTrue("waits for the owner's answer", !wizard.findViewById(R.id.listCarActivityPrimaryButton).isEnabled());
    check(ownerType, R.id.before_we_list_car_statement_2);
    next(wizard);
    shown(wizard, uk.co.obrinor.ui.listCar.keyInfo.ListCarCommissisonFragment.class);
    next(wizard);
    shown(wizard, uk.co.obrinor.ui.listCar.keyInfo.ListCarDriversFragment.class);
    next(wizard);
    checkRegistration(wizard, "AB19CDE", 0);
    View home = shown(wizard, uk.co.obrinor.ui.listCar.address.OwnersHomeAddressFragment.class).requireView();
    type(home, R.id.owners_home_address_address_line_1_input, "3 New Street");
    type(home, R.id.owners_home_address_city_input, "London");
    type(home, R.id.owners_home_address_postcode_input, "N1 9GU");
    next(wizard);
    // Where the car is kept: a new address of the owner's, chosen.
    shown(wizard, uk.co.obrinor.ui.listCar.address.ListCarChooseAddressFragment.class).requireView()
        .findViewById(R.id.chooseCarLocationAddButton).performClick();
    // Tapping add on the choose-address screen opens the new-address form.
    View place = shown(wizard, uk.co.obrinor.ui.listCar.address.ListCarAddNewLocationFragment.class).requireView();
    type(place, R.id.add_new_address_address_line_1_input, "Unit 2, 8 Yard Road");
    type(place, R.id.add_new_address_city_input, "London");
    type(place, R.id.add_new_address_postcode_input, "SW9 8HE");
    // Saving the new address returns to the choose-address screen.
    next(wizard);
    android.widget.RadioGroup places = shown(wizard, uk.co.obrinor.ui.listCar.address.ListCarChooseAddressFragment.class)
        .requireView().findViewById(R.id.chooseCarLocationRadioGroup);
    // -1 is RadioGroup's value for no checked button, so this waits until the new address is
    // selected.
    waitFor("the new address chosen", () -> places.getCheckedRadioButtonId() != -1);
    next(wizard);
    check(shown(wizard, ListCarEligibleFragment.class).requireView(), R.id.list_car_eligible_checkbox);
    next(wizard);
    ListCarPhotosFragment photos = shown(wizard, ListCarPhotosFragment.class);
    android.net.Uri front = android.net.Uri.parse("content://media/external/images/front");
    // The content URI's stream is registered with the shadow resolver, so reading the photo
    // returns the bytes of "front".
    shadowOf(wizard.getContentResolver()).registerInputStream(front, new java.io.ByteArrayInputStream("front".getBytes()));
    // Hands the fragment the result a picker would return, with 5500 passed as the request code.
    photos.onActivityResult(5500, android.app.Activity.RESULT_OK, new Intent().setData(front));
    // The primary button turning enabled shows that the photo was taken up.
    waitFor("the photo", () -> wizard.findViewById(R.id.listCarActivityPrimaryButton).isEnabled());
    next(wizard);
    type(shown(wizard, uk.co.obrinor.ui.listCar.carDetails.ListCarDescriptionFragment.class).requireView(),
        R.id.list_car_description_text_input, "A tidy Fiesta");
    next(wizard);
    type(shown(wizard, uk.co.obrinor.ui.listCar.carDetails.ListCarParkingFragment.class).requireView(),
        R.id.list_car_parking_text_input, "Bay 4, behind the gate");
    next(wizard);
    shown(wizard, uk.co.obrinor.ui.listCar.carDetails.ListCarFeaturesFragment.class);

    // The app is stopped; started again, the wizard comes back with its steps up to the one reached.
    int steps = wizard.getSupportFragmentManager().findFragmentById(R.id.lc_navigation).getChildFragmentManager().getBackStackEntryCount();
    android.os.Bundle saved = new android.os.Bundle();
    // Takes the activity through the lifecycle of a stopped app, saving its state into the bundle
    // before it stops.
    started.pause().saveInstanceState(saved).stop().destroy();
    // A new activity with the same intent is set up from the saved bundle.
    ListCarActivity resumed = Robolectric.buildActivity(ListCarActivity.class, signUp).setup(saved).get();
    ListCarViewModel model = new androidx.lifecycle.ViewModelProvider(resumed).get(ListCarViewModel.class);
    // The view model reloads the saved car, and getVehicle stays null until it has.
    waitFor("the saved car", () -> model.getVehicle() != null);
    idle();
    assertEquals("the features step", Integer.valueOf(3), model.getWhichScreen());
    // The restored back stack must match its earlier depth, so restoring does not push the steps a
    // second time.
    assertEquals("the steps once", steps, resumed.getSupportFragmentManager().findFragmentById(R.id.lc_navigation).getChildFragmentManager().getBackStackEntryCount());
    // Back from features must reach the parking step with its saved text still there.
    resumed.getOnBackPressedDispatcher().onBackPressed();
    TextView parking = shown(resumed, uk.co.obrinor.ui.listCar.carDetails.ListCarParkingFragment.class).requireView()
        .findViewById(R.id.list_car_parking_text_input);
    assertEquals("Bay 4, behind the gate", parking.getText().toString());
    next(resumed);

    androidx.recyclerview.widget.RecyclerView features = shown(resumed,
        uk.co.obrinor.ui.listCar.carDetails.ListCarFeaturesFragment.class).requireView().findViewById(R.id.list_car_features_list_view);
    waitFor("the features", () -> features.getAdapter() != null && features.getAdapter().getItemCount() > 0);
    // RecyclerView creates item views only when laid out, so the list is measured 1080 wide and at
    // most 4000 tall and then laid out; without this, findViewHolderForAdapterPosition returns
    // null.
    features.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
    features.layout(0, 0, 1080, features.getMeasuredHeight());
    // Ticks the first feature; the stored car must later list exactly one feature.
    check(features.findViewHolderForAdapterPosition(0).itemView, R.id.vehicle_feature_checkbox);
    next(resumed);
    View price = shown(resumed, uk.co.obrinor.ui.listCar.carDetails.ListCarPricesFragment.class).requireView();
    // One tap on plus, which the end of the test checks as a daily price one above the suggested
    // price.
    price.findViewById(R.id.list_car_prices_plus_button).performClick();
    next(resumed);
    View bank = shown(resumed, OwnerBankAccountFragment.class).requireView();
    type(bank, R.id.list_car_bank_account_holders_name_input, "Olly Owner");
    type(bank, R.id.list_car_bank_account_number_input, "12345678");
    type(bank, R.id.list_car_bank_account_sort_code_input, "11-22-33");
    next(resumed);
    shown(resumed, uk.co.obrinor.ui.listCar.carDetails.ListCarInstantBookFragment.class);
    next(resumed);
    check(shown(resumed, uk.co.obrinor.ui.listCar.carDetails.ListCarStickersFragment.class).requireView(), R.id.listCarSmallStickerOption);
    next(resumed);
    check(shown(resumed, ListCarOnboardingCallFragment.class).requireView(), R.id.list_car_onboarding_call_not_required);
    next(resumed);
    // The finished screen's calendar entry opens the calendar step.
    shown(resumed, ListCarFinishedFragment.class).requireView().findViewById(R.id.owners_vehicle_info_availability_calendar).performClick();
    View calendar = shown(resumed, ListCarCalendarFragment.class).requireView().findViewById(R.id.owners_car_availability_calendar_view);
    // A one-element array lets the lambda store the day it found.
    com.squareup.timessquare.CalendarCellView[] day = new com.squareup.timessquare.CalendarCellView[1];
    // Waiting until firstFreeDay returns a cell also means the calendar has loaded.
    waitFor("a free day", () -> (day[0] = uk.co.obrinor.ui.ownerHub.CarHubScreensTest.firstFreeDay(calendar)) != null);
    day[0].getDayOfMonthTextView().performClick();
    // After a day is picked, next leads to the wizard closing, which is waited on below.
    next(resumed);
    waitFor("the wizard to close", resumed::isFinishing);

    // Finds the car by its registration among the user's vehicles; if it is missing, car stays
    // null and the next assertion throws.
    com.google.gson.JsonObject car = null;
    for (com.google.gson.JsonElement e : BackendCalls.asLoggedInUser().get("api/v1/user/4/vehicles")
        .getAsJsonArray()) {
      if ("AB19CDE".equals(e.getAsJsonObject().get("vrm").getAsString())) car = e.getAsJsonObject();
    }
    assertEquals("A tidy Fiesta", car.get("description").getAsString());
    assertEquals("Bay 4, behind the gate", car.get("parking_instructions").getAsString());
    assertEquals(1, car.getAsJsonArray("images").size());
    assertEquals(1, car.getAsJsonArray("features").size());
    // The stored daily price must equal the suggested daily price plus one, from the single plus
    // tap.
    assertEquals("one pound over the suggested price", car.getAsJsonObject("suggested_prices").get("daily").getAsInt() + 1,
        car.getAsJsonObject("prices").get("daily").getAsInt());
    assertEquals("SW9 8HE", car.getAsJsonArray("locations").get(0).getAsJsonObject().get("postcode").getAsString());
    // The instant-book step was passed without a change, and the stored permission is expected to
    // read requested.
    assertEquals("requested", car.get("instant_book_permission").getAsString());
    assertTrue(car.toString(), car.has("sticker"));
    // The car's calendar JSON must mention a block, from the day picked in the calendar step.
    assertTrue(BackendCalls.asLoggedInUser().get("api/v1/vehicles/" + car.get("id") + "/calendar").toString().contains("block"));
    // BackendPeek reads the stored user by email, covering the bank details and home address
    // entered in the wizard.
    com.google.gson.JsonObject owner = uk.co.obrinor.stubs.backend.BackendPeek.user("nina.new@example.com");
    // The account number comes back masked to its last four digits.
    assertEquals("****5678", owner.getAsJsonObject("bank_details").get("account_number").getAsString());
    assertEquals("3 New Street", owner.getAsJsonObject("primary_location").get("line1").getAsString());
  }
}
