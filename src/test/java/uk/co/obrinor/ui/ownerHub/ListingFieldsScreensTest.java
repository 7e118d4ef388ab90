/*
 * Robolectric tests that drive the owner side of the app from log-in through a car's listing
 * editor, filling each field screen and then polling the backend's vehicle record until the saved
 * value appears. Each test logs in, opens one car by registration, taps the listing menu, and
 * moves between field screens with open(), which needs the listing fragment to be showing. Screens
 * that close after saving are waited on until they detach, so the next open() finds the listing
 * again. What start() sets up through AppScreens is stopped after every test.
 */
package uk.co.obrinor.ui.ownerHub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.AppScreens;
import uk.co.obrinor.ui.BackendCalls;
import uk.co.obrinor.ui.ownerSide.OwnerSideActivity;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.ui.ownerHub.listing.OwnerCarFeaturesFragment;
import uk.co.obrinor.ui.ownerHub.listing.OwnerCarPhotosFragment;
import uk.co.obrinor.ui.ownerHub.listing.OwnerVehicleInstructionsFragment;
import uk.co.obrinor.ui.ownerHub.listing.OwnerVehicleListingFragment;
import uk.co.obrinor.ui.ownerHub.listing.OwnersHubDailyPriceFragment;
import uk.co.obrinor.ui.ownerHub.listing.OwnersHubMileageAllowanceFragment;

/** From the app's start, as the seeded owner: the listing editor's fields saved through their screens. */
@RunWith(RobolectricTestRunner.class)
public class ListingFieldsScreensTest {

  /**
   * Runs before every test; paired with stop(), so whatever AppScreens.startStandIns sets up lives
   * for exactly one test and is not shared between tests.
   */
  @Before
  public void start() throws Exception {
    AppScreens.startStandIns();
  }

  @After
  public void stop() {
    StandIns.stopAll();
  }

  /**
   * Requires the listing fragment to be shown, since AppScreens.shown looks it up on the activity;
   * the name goes along with the click, and the listing's view is returned, though callers here
   * ignore it.
   */
  private static View open(OwnersVehicleInfoActivity info, int button, String name) {
    View listing = AppScreens.shown(info, OwnerVehicleListingFragment.class).requireView();
    AppScreens.click(listing.findViewById(button), name);
    return listing;
  }

  @Test
  public void instructionsMileageDailyPriceAndFeaturesAreSaved() {
    OwnersVehicleInfoActivity info = AppScreens.openCar(
        AppScreens.logIn("olly.owner@example.com", "OwnPass1!", OwnerSideActivity.class), "AB19CDX");
    // The listing menu must be opened first, because every open() call below starts from the
    // listing fragment.
    AppScreens.click(info, R.id.owners_vehicle_menu_listing_background);

    open(info, R.id.owner_hub_listing_vehicle_instructions_button, "instructions");
    View instructions = AppScreens.shown(info, OwnerVehicleInstructionsFragment.class).requireView();
    ((TextView) instructions.findViewById(R.id.owner_vehicle_key_instructions_text_input)).setText("Key box by the door, code 1234.");
    AppScreens.click(instructions.findViewById(R.id.owner_vehicle_instructions_save_button), "save instructions");
    // The car opened as AB19CDX is read back as api/v1/vehicles/205; the whole record is turned to
    // text and searched, so the wait ends once the typed instructions appear anywhere in it.
    AppScreens.waitFor("the saved instructions", () -> BackendCalls.asLoggedInUser().result("api/v1/vehicles/205")
        .toString().contains("Key box by the door, code 1234."));

    open(info, R.id.owner_hub_listing_mileage_allowance_button, "mileage");
    OwnersHubMileageAllowanceFragment sheet = AppScreens.shown(info, OwnersHubMileageAllowanceFragment.class);
    View mileage = sheet.requireView();
    ((TextView) mileage.findViewById(R.id.mileage_allowance_text_input)).setText("175");
    AppScreens.click(mileage.findViewById(R.id.mileage_allowance_save_button), "save mileage");
    // The check is a plain substring of the whole record, so "175" passes wherever it appears in
    // the vehicle's JSON.
    AppScreens.waitFor("the saved mileage", () -> BackendCalls.asLoggedInUser().result("api/v1/vehicles/205").toString().contains("175"));
    // The mileage sheet must detach before the next open(), which needs the listing to be showing
    // again.
    AppScreens.waitFor("the sheet to close", () -> !sheet.isAdded());

    open(info, R.id.owner_hub_listing_daily_price_button, "daily price");
    OwnersHubDailyPriceFragment priceScreen = AppScreens.shown(info, OwnersHubDailyPriceFragment.class);
    View price = priceScreen.requireView();
    // The prices are captured before choosing, because the suggested average isn't known to the
    // test; the wait further down only requires the stored prices to differ from this snapshot.
    String before = BackendCalls.asLoggedInUser().result("api/v1/vehicles/205").get("prices").toString();
    // The suggestion radio buttons only show once suggestions have loaded, so checking one earlier
    // would act on a hidden view.
    AppScreens.waitFor("the suggestions", () -> price.findViewById(R.id.daily_price_suggested_average).isShown());
    ((RadioButton) price.findViewById(R.id.daily_price_suggested_average)).setChecked(true);
    AppScreens.click(price.findViewById(R.id.daily_price_save_button), "save price");
    AppScreens.waitFor("the saved price, was " + before, () -> !before.equals(
        BackendCalls.asLoggedInUser().result("api/v1/vehicles/205").get("prices").toString()));
    AppScreens.waitFor("the price screen to close", () -> !priceScreen.isAdded());

    open(info, R.id.owner_hub_listing_features_button, "features");
    RecyclerView features = AppScreens.shown(info, OwnerCarFeaturesFragment.class).requireView()
        .findViewById(R.id.list_car_features_list_view);
    // Waits for an adapter with at least one feature, because position 0 is used below.
    AppScreens.waitFor("the features", () -> features.getAdapter() != null && features.getAdapter().getItemCount() > 0);
    // The list isn't laid out by itself here; measuring it 1080 wide and up to 4000 tall and then
    // laying it out binds its rows, and without this findViewHolderForAdapterPosition(0) returns
    // null.
    features.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
    features.layout(0, 0, 1080, features.getMeasuredHeight());
    ((CompoundButton) features.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.vehicle_feature_checkbox)).setChecked(true);
    // Features are saved with the activity's outer save button, not a button inside the features
    // fragment.
    AppScreens.click(info, R.id.listingOuterSaveButton);
    AppScreens.waitFor("the saved feature", () ->
        BackendCalls.asLoggedInUser().result("api/v1/vehicles/205").getAsJsonArray("features").size() > 0);
    // Only position 0 was checked, so exactly one feature is expected once the wait has seen any.
    assertEquals(1, BackendCalls.asLoggedInUser().result("api/v1/vehicles/205").getAsJsonArray("features").size());

    // Unchecking the only feature saves an empty list.
    open(info, R.id.owner_hub_listing_features_button, "features");
    RecyclerView again = AppScreens.shown(info, OwnerCarFeaturesFragment.class).requireView()
        .findViewById(R.id.list_car_features_list_view);
    // A one-element array lets the lambda hand back the checkbox it found, since a lambda cannot
    // assign a local variable.
    CompoundButton[] first = new CompoundButton[1];
    // Measure and layout are repeated on each poll because the reopened list may bind its rows
    // only after its data arrives; the wait ends when row 0 exists and shows the saved feature as
    // checked.
    AppScreens.waitFor("the saved feature checked", () -> {
      again.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
      again.layout(0, 0, 1080, again.getMeasuredHeight());
      RecyclerView.ViewHolder row = again.findViewHolderForAdapterPosition(0);
      first[0] = row == null ? null : row.itemView.findViewById(R.id.vehicle_feature_checkbox);
      return first[0] != null && first[0].isChecked();
    });
    first[0].setChecked(false);
    AppScreens.click(info, R.id.listingOuterSaveButton);
    AppScreens.waitFor("no feature", () ->
        BackendCalls.asLoggedInUser().result("api/v1/vehicles/205").getAsJsonArray("features").size() == 0);
  }

  /**
   * Reads the images array of vehicle 205 from the backend afresh on each call, so waits see the
   * latest state.
   */
  private static com.google.gson.JsonArray images() {
    return BackendCalls.asLoggedInUser().result("api/v1/vehicles/205").getAsJsonArray("images");
  }

  /** Hands the photos screen a gallery pick for a box, the way the picker's result reaches it. */
  private static void pick(OwnerCarPhotosFragment photos, int box, String name) {
    // The URI ends in the given name, and the shadow content resolver is given the name's bytes as
    // the stream for it, so the fragment can read the picked image from it.
    android.net.Uri uri = android.net.Uri.parse("content://media/external/images/" + name);
    org.robolectric.Shadows.shadowOf(photos.requireContext().getContentResolver()).registerInputStream(uri,
        new java.io.ByteArrayInputStream(name.getBytes()));
    // The request code is 5500 plus the box index, so box 0 gives 5500 and box 1 gives 5501; the
    // result carries RESULT_OK and the URI as its data.
    photos.onActivityResult(5500 + box, android.app.Activity.RESULT_OK, new android.content.Intent().setData(uri));
  }

  @Test
  public void photosAreAddedRemovedAndTheFirstBoxHoldsThePrimary() {
    OwnersVehicleInfoActivity info = AppScreens.openCar(
        AppScreens.logIn("olly.owner@example.com", "OwnPass1!", OwnerSideActivity.class), "AB19CDX");
    AppScreens.click(info, R.id.owners_vehicle_menu_listing_background);
    open(info, R.id.owner_hub_listing_photos_button, "photos");
    OwnerCarPhotosFragment photos = AppScreens.shown(info, OwnerCarPhotosFragment.class);
    // The car may already have images, so every count below is taken relative to this starting
    // number.
    int had = images().size();
    View box0 = photos.requireView().findViewById(R.id.list_car_images_photo_0);
    View box1 = photos.requireView().findViewById(R.id.list_car_images_photo_01);
    pick(photos, 0, "front");
    // The wait needs both the backend count to grow by one and the box's remove button to show, so
    // the screen has taken in the upload too.
    AppScreens.waitFor("the first photo", () -> images().size() == had + 1
        && box0.findViewById(R.id.add_remove_photo_box_remove_button).getVisibility() == View.VISIBLE);
    pick(photos, 1, "side");
    AppScreens.waitFor("the second photo", () -> images().size() == had + 2
        && box1.findViewById(R.id.add_remove_photo_box_remove_button).getVisibility() == View.VISIBLE);
    // Snapshot of the two-photo state, used to check which photo moves up after the removal.
    com.google.gson.JsonArray two = images();
    AppScreens.click(box0.findViewById(R.id.add_remove_photo_box_remove_button), "remove photo 0");
    AppScreens.waitFor("one photo removed", () -> images().size() == had + 1);
    // After box 0's photo is removed, the photo that was at index 1 is now at index 0, with the
    // same id.
    assertEquals(two.get(1).getAsJsonObject().get("id"), images().get(0).getAsJsonObject().get("id"));
    assertEquals(true, images().get(0).getAsJsonObject().get("primary").getAsBoolean());
    // A photo put in the first box becomes the primary one.
    pick(photos, 0, "rear");
    // The new photo in box 0 is appended at index 1 of the backend list but becomes primary, and
    // the wait needs both; the photo at index 0 then loses primary.
    AppScreens.waitFor("the new primary photo", () -> images().size() == had + 2
        && images().get(1).getAsJsonObject().get("primary").getAsBoolean());
    assertEquals(false, images().get(0).getAsJsonObject().get("primary").getAsBoolean());
  }

  @Test
  public void theCarIsMovedToANewAddressThenToAnotherOfTheOwners() {
    // The car opened as LN18ABC is read back as api/v1/vehicles/201 below.
    OwnersVehicleInfoActivity info = AppScreens.openCar(
        AppScreens.logIn("olly.owner@example.com", "OwnPass1!", OwnerSideActivity.class), "LN18ABC");
    AppScreens.click(info, R.id.owners_vehicle_menu_listing_background);
    open(info, R.id.owner_hub_listing_location_button, "location");
    AppScreens.shown(info, uk.co.obrinor.ui.ownerHub.location.OwnerCarLocationMenuFragment.class);
    // The phone's Back from a listing screen returns to the listing.
    info.getOnBackPressedDispatcher().onBackPressed();
    // The location menu is reopened after Back to check the listing still works as a starting
    // point.
    open(info, R.id.owner_hub_listing_location_button, "location");
    View menu = AppScreens.shown(info, uk.co.obrinor.ui.ownerHub.location.OwnerCarLocationMenuFragment.class).requireView();
    AppScreens.click(menu.findViewById(R.id.owner_car_location_menu_choose_location_button), "choose location");

    AppScreens.click(info, R.id.chooseCarLocationAddButton);
    View address = AppScreens.shown(info, uk.co.obrinor.ui.ownerHub.location.OwnerCarAddNewLocationFragment.class).requireView();
    ((TextView) address.findViewById(R.id.add_new_address_address_line_1_input)).setText("Bay 2, 5 Example Road");
    ((TextView) address.findViewById(R.id.add_new_address_city_input)).setText("London");
    // A postcode the backend refuses is told in a popup; the address is then corrected.
    ((TextView) address.findViewById(R.id.add_new_address_postcode_input)).setText("E1 9XX9");
    // The save button is waited on until it is enabled after the address fields are filled.
    AppScreens.waitFor("the save button", () -> info.findViewById(R.id.listingOuterSaveButton).isEnabled());
    AppScreens.click(info, R.id.listingOuterSaveButton);
    // The refused postcode brings up the error popup, whose collected texts must mention
    // "postcode"; the texts are also the failure message.
    View popup = AppScreens.shown(info, uk.co.obrinor.ui.ownerHub.actionOutcomePopups.OwnerCarErrorMessagePopupFragment.class).requireView();
    assertTrue(AppScreens.texts(popup).toString(), AppScreens.texts(popup).toString().contains("postcode"));
    // Closing the popup leaves the address screen with its fields filled, so only the postcode is
    // retyped.
    AppScreens.click(popup.findViewById(R.id.error_message_finish_button), "OK");
    ((TextView) address.findViewById(R.id.add_new_address_postcode_input)).setText("SE1 7PB");
    org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1)); // the save drops a second tap within half a second
    AppScreens.waitFor("the save button", () -> info.findViewById(R.id.listingOuterSaveButton).isEnabled());
    AppScreens.click(info, R.id.listingOuterSaveButton);
    // The save is confirmed from the backend: the car's locations must include the corrected
    // postcode.
    AppScreens.waitFor("the car at the new address", () -> BackendCalls.asLoggedInUser().result("api/v1/vehicles/201")
        .getAsJsonArray("locations").toString().contains("SE1 7PB"));
    // Only one location is expected after the refused save and the accepted one, so the refused
    // attempt stored nothing.
    assertEquals(1, BackendCalls.asLoggedInUser().result("api/v1/vehicles/201").getAsJsonArray("locations").size());
    // The new parking location's id is kept so the later wait can tell when the car has moved
    // elsewhere.
    long added = BackendCalls.asLoggedInUser().result("api/v1/vehicles/201").get("parking_location_id").getAsLong();

    // Back on the list of addresses, with the new one among them and checked: another is chosen.
    android.widget.RadioGroup places = AppScreens.shown(info, uk.co.obrinor.ui.ownerHub.location.OwnerCarChooseCarLocationFragment.class)
        .requireView().findViewById(R.id.chooseCarLocationRadioGroup);
    // Waits until the group has more than three children and its checked button is the new SE1 7PB
    // address.
    AppScreens.waitFor("the owner's addresses", () -> places.getChildCount() > 3 && places.getCheckedRadioButtonId() != -1
        && ((RadioButton) places.findViewById(places.getCheckedRadioButtonId())).getText().toString().contains("SE1 7PB"));
    // Checks the first button that isn't the current one; the break makes sure only one other
    // address is chosen.
    for (int i = 0; i < places.getChildCount(); i++) {
      if (places.getChildAt(i).getId() != places.getCheckedRadioButtonId()) {
        ((RadioButton) places.getChildAt(i)).setChecked(true);
        break;
      }
    }
    // No save button is pressed: checking the radio button alone must change the car's
    // parking_location_id away from the one just added.
    AppScreens.waitFor("the car's other address", () -> BackendCalls.asLoggedInUser().result("api/v1/vehicles/201").get("parking_location_id").getAsLong() != added);
  }

  @Test
  public void theGpsButtonShowsWhereTheCarsTrackerIs() {
    // Uses a different owner and car, one the GPS button is expected to show for.
    OwnersVehicleInfoActivity info = AppScreens.openCar(
        AppScreens.logIn("priya.owner@example.com", "OwnPass2!", OwnerSideActivity.class), "MC19NIS");
    AppScreens.click(info, R.id.owners_vehicle_menu_listing_background);
    open(info, R.id.owner_hub_listing_location_button, "location");
    View menu = AppScreens.shown(info, uk.co.obrinor.ui.ownerHub.location.OwnerCarLocationMenuFragment.class).requireView();
    // The GPS button becomes visible only after the menu has loaded what it needs, so it is waited
    // on before clicking.
    AppScreens.waitFor("the GPS button", () -> menu.findViewById(R.id.owner_car_location_menu_gps_location_button).getVisibility() == View.VISIBLE);
    AppScreens.click(menu.findViewById(R.id.owner_car_location_menu_gps_location_button), "GPS location");
    // The coordinates are read from the arguments the GPS fragment was opened with, decoded
    // through its generated Args class.
    uk.co.obrinor.ui.ownerHub.location.CarGpsLocationFragmentArgs at = uk.co.obrinor.ui.ownerHub.location.CarGpsLocationFragmentArgs
        .fromBundle(AppScreens.shown(info, uk.co.obrinor.ui.ownerHub.location.CarGpsLocationFragment.class).requireArguments());
    // Compared as floats within 0.0001 of the expected tracker position.
    assertEquals(53.4808f, at.getGpsLatitude(), 0.0001f);
    assertEquals(-2.2426f, at.getGpsLongitude(), 0.0001f);
  }
}
