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
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.ui.ownerHub.listing.OwnerCarFeaturesFragment;
import uk.co.obrinor.ui.ownerHub.listing.OwnerCarPhotosFragment;
import uk.co.obrinor.ui.ownerHub.listing.OwnerVehicleInstructionsFragment;
import uk.co.obrinor.ui.ownerHub.listing.OwnerVehicleListingFragment;
import uk.co.obrinor.ui.ownerHub.listing.OwnersHubDailyPriceFragment;
import uk.co.obrinor.ui.ownerHub.listing.OwnersHubMileageAllowanceFragment;

/** From the app's start, as the seeded owner: the listing editor's fields (J25) saved through their screens. */
@RunWith(RobolectricTestRunner.class)
public class ListingFieldsScreensTest {

  @Before
  public void start() throws Exception {
    OwnerScreens.startStandIns();
  }

  @After
  public void stop() {
    StandIns.stopAll();
  }

  private static View open(OwnersVehicleInfoActivity info, int button, String name) {
    View listing = OwnerScreens.shown(info, OwnerVehicleListingFragment.class).requireView();
    OwnerScreens.click(listing.findViewById(button), name);
    return listing;
  }

  @Test
  public void instructionsMileageDailyPriceAndFeaturesAreSaved() {
    OwnersVehicleInfoActivity info = OwnerScreens.openCar(
        OwnerScreens.logInAsOwner("olly.owner@example.com", "OwnPass1!"), "AB19CDX");
    OwnerScreens.click(info, R.id.owners_vehicle_menu_listing_background);

    open(info, R.id.owner_hub_listing_vehicle_instructions_button, "instructions");
    View instructions = OwnerScreens.shown(info, OwnerVehicleInstructionsFragment.class).requireView();
    ((TextView) instructions.findViewById(R.id.owner_vehicle_key_instructions_text_input)).setText("Key box by the door, code 1234.");
    OwnerScreens.click(instructions.findViewById(R.id.owner_vehicle_instructions_save_button), "save instructions");
    OwnerScreens.waitFor("the saved instructions", () -> OwnerScreens.result("api/v1/vehicles/205")
        .toString().contains("Key box by the door, code 1234."));

    open(info, R.id.owner_hub_listing_mileage_allowance_button, "mileage");
    OwnersHubMileageAllowanceFragment sheet = OwnerScreens.shown(info, OwnersHubMileageAllowanceFragment.class);
    View mileage = sheet.requireView();
    ((TextView) mileage.findViewById(R.id.mileage_allowance_text_input)).setText("175");
    OwnerScreens.click(mileage.findViewById(R.id.mileage_allowance_save_button), "save mileage");
    OwnerScreens.waitFor("the saved mileage", () -> OwnerScreens.result("api/v1/vehicles/205").toString().contains("175"));
    OwnerScreens.waitFor("the sheet to close", () -> !sheet.isAdded());

    open(info, R.id.owner_hub_listing_daily_price_button, "daily price");
    OwnersHubDailyPriceFragment priceScreen = OwnerScreens.shown(info, OwnersHubDailyPriceFragment.class);
    View price = priceScreen.requireView();
    String before = OwnerScreens.result("api/v1/vehicles/205").get("prices").toString();
    OwnerScreens.waitFor("the suggestions", () -> price.findViewById(R.id.daily_price_suggested_average).isShown());
    ((RadioButton) price.findViewById(R.id.daily_price_suggested_average)).setChecked(true);
    OwnerScreens.click(price.findViewById(R.id.daily_price_save_button), "save price");
    OwnerScreens.waitFor("the saved price, was " + before, () -> !before.equals(
        OwnerScreens.result("api/v1/vehicles/205").get("prices").toString()));
    OwnerScreens.waitFor("the price screen to close", () -> !priceScreen.isAdded());

    open(info, R.id.owner_hub_listing_features_button, "features");
    RecyclerView features = OwnerScreens.shown(info, OwnerCarFeaturesFragment.class).requireView()
        .findViewById(R.id.list_car_features_list_view);
    OwnerScreens.waitFor("the features", () -> features.getAdapter() != null && features.getAdapter().getItemCount() > 0);
    features.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
    features.layout(0, 0, 1080, features.getMeasuredHeight());
    ((CompoundButton) features.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.vehicle_feature_checkbox)).setChecked(true);
    OwnerScreens.click(info, R.id.listingOuterSaveButton);
    OwnerScreens.waitFor("the saved feature", () ->
        OwnerScreens.result("api/v1/vehicles/205").getAsJsonArray("features").size() > 0);
    assertEquals(1, OwnerScreens.result("api/v1/vehicles/205").getAsJsonArray("features").size());
  }

  private static com.google.gson.JsonArray images() {
    return OwnerScreens.result("api/v1/vehicles/205").getAsJsonArray("images");
  }

  /** Hands the photos screen a gallery pick for a box, the way the picker's result reaches it. */
  private static void pick(OwnerCarPhotosFragment photos, int box, String name) {
    android.net.Uri uri = android.net.Uri.parse("content://media/external/images/" + name);
    org.robolectric.Shadows.shadowOf(photos.requireContext().getContentResolver()).registerInputStream(uri,
        new java.io.ByteArrayInputStream(name.getBytes()));
    photos.onActivityResult(5500 + box, android.app.Activity.RESULT_OK, new android.content.Intent().setData(uri));
  }

  @Test
  public void photosAreAddedRemovedAndTheFirstBoxHoldsThePrimary() {
    OwnersVehicleInfoActivity info = OwnerScreens.openCar(
        OwnerScreens.logInAsOwner("olly.owner@example.com", "OwnPass1!"), "AB19CDX");
    OwnerScreens.click(info, R.id.owners_vehicle_menu_listing_background);
    open(info, R.id.owner_hub_listing_photos_button, "photos");
    OwnerCarPhotosFragment photos = OwnerScreens.shown(info, OwnerCarPhotosFragment.class);
    int had = images().size();
    View box0 = photos.requireView().findViewById(R.id.list_car_images_photo_0);
    View box1 = photos.requireView().findViewById(R.id.list_car_images_photo_01);
    pick(photos, 0, "front");
    OwnerScreens.waitFor("the first photo", () -> images().size() == had + 1
        && box0.findViewById(R.id.add_remove_photo_box_remove_button).getVisibility() == View.VISIBLE);
    pick(photos, 1, "side");
    OwnerScreens.waitFor("the second photo", () -> images().size() == had + 2
        && box1.findViewById(R.id.add_remove_photo_box_remove_button).getVisibility() == View.VISIBLE);
    com.google.gson.JsonArray two = images();
    OwnerScreens.click(box0.findViewById(R.id.add_remove_photo_box_remove_button), "remove photo 0");
    OwnerScreens.waitFor("one photo removed", () -> images().size() == had + 1);
    assertEquals(two.get(1).getAsJsonObject().get("id"), images().get(0).getAsJsonObject().get("id"));
    assertEquals(true, images().get(0).getAsJsonObject().get("primary").getAsBoolean());
    // A photo put in the first box becomes the primary one.
    pick(photos, 0, "rear");
    OwnerScreens.waitFor("the new primary photo", () -> images().size() == had + 2
        && images().get(1).getAsJsonObject().get("primary").getAsBoolean());
    assertEquals(false, images().get(0).getAsJsonObject().get("primary").getAsBoolean());
  }

  @Test
  public void theCarIsMovedToANewAddressThenToAnotherOfTheOwners() {
    OwnersVehicleInfoActivity info = OwnerScreens.openCar(
        OwnerScreens.logInAsOwner("olly.owner@example.com", "OwnPass1!"), "LN18ABC");
    OwnerScreens.click(info, R.id.owners_vehicle_menu_listing_background);
    open(info, R.id.owner_hub_listing_location_button, "location");
    OwnerScreens.shown(info, uk.co.obrinor.ui.ownerHub.location.OwnerCarLocationMenuFragment.class);
    // The phone's Back from a listing screen returns to the listing.
    info.getOnBackPressedDispatcher().onBackPressed();
    open(info, R.id.owner_hub_listing_location_button, "location");
    View menu = OwnerScreens.shown(info, uk.co.obrinor.ui.ownerHub.location.OwnerCarLocationMenuFragment.class).requireView();
    OwnerScreens.click(menu.findViewById(R.id.owner_car_location_menu_choose_location_button), "choose location");

    OwnerScreens.click(info, R.id.chooseCarLocationAddButton);
    View address = OwnerScreens.shown(info, uk.co.obrinor.ui.ownerHub.location.OwnerCarAddNewLocationFragment.class).requireView();
    ((TextView) address.findViewById(R.id.add_new_address_address_line_1_input)).setText("Bay 2, 5 Example Road");
    ((TextView) address.findViewById(R.id.add_new_address_city_input)).setText("London");
    // A postcode the backend refuses is told in a popup; the address is then corrected.
    ((TextView) address.findViewById(R.id.add_new_address_postcode_input)).setText("E1 9XX9");
    OwnerScreens.waitFor("the save button", () -> info.findViewById(R.id.listingOuterSaveButton).isEnabled());
    OwnerScreens.click(info, R.id.listingOuterSaveButton);
    View popup = OwnerScreens.shown(info, uk.co.obrinor.ui.ownerHub.actionOutcomePopups.OwnerCarErrorMessagePopupFragment.class).requireView();
    assertTrue(uk.co.obrinor.ui.driverSide.DriverApp.texts(popup).toString(), uk.co.obrinor.ui.driverSide.DriverApp.texts(popup).toString().contains("postcode"));
    OwnerScreens.click(popup.findViewById(R.id.error_message_finish_button), "OK");
    ((TextView) address.findViewById(R.id.add_new_address_postcode_input)).setText("SE1 7PB");
    org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1)); // the save drops a second tap within half a second
    OwnerScreens.waitFor("the save button", () -> info.findViewById(R.id.listingOuterSaveButton).isEnabled());
    OwnerScreens.click(info, R.id.listingOuterSaveButton);
    OwnerScreens.waitFor("the car at the new address", () -> OwnerScreens.result("api/v1/vehicles/201")
        .getAsJsonArray("locations").toString().contains("SE1 7PB"));
    assertEquals(1, OwnerScreens.result("api/v1/vehicles/201").getAsJsonArray("locations").size());
    long added = OwnerScreens.result("api/v1/vehicles/201").get("parking_location_id").getAsLong();

    // Back on the list of addresses, with the new one among them and checked: another is chosen.
    android.widget.RadioGroup places = OwnerScreens.shown(info, uk.co.obrinor.ui.ownerHub.location.OwnerCarChooseCarLocationFragment.class)
        .requireView().findViewById(R.id.chooseCarLocationRadioGroup);
    OwnerScreens.waitFor("the owner's addresses", () -> places.getChildCount() > 3 && places.getCheckedRadioButtonId() != -1
        && ((RadioButton) places.findViewById(places.getCheckedRadioButtonId())).getText().toString().contains("SE1 7PB"));
    for (int i = 0; i < places.getChildCount(); i++) {
      if (places.getChildAt(i).getId() != places.getCheckedRadioButtonId()) {
        ((RadioButton) places.getChildAt(i)).setChecked(true);
        break;
      }
    }
    OwnerScreens.waitFor("the car's other address", () -> OwnerScreens.result("api/v1/vehicles/201").get("parking_location_id").getAsLong() != added);
  }

  @Test
  public void theGpsButtonShowsWhereTheCarsTrackerIs() {
    OwnersVehicleInfoActivity info = OwnerScreens.openCar(
        OwnerScreens.logInAsOwner("priya.owner@example.com", "OwnPass2!"), "MC19NIS");
    OwnerScreens.click(info, R.id.owners_vehicle_menu_listing_background);
    open(info, R.id.owner_hub_listing_location_button, "location");
    View menu = OwnerScreens.shown(info, uk.co.obrinor.ui.ownerHub.location.OwnerCarLocationMenuFragment.class).requireView();
    OwnerScreens.waitFor("the GPS button", () -> menu.findViewById(R.id.owner_car_location_menu_gps_location_button).getVisibility() == View.VISIBLE);
    OwnerScreens.click(menu.findViewById(R.id.owner_car_location_menu_gps_location_button), "GPS location");
    uk.co.obrinor.ui.ownerHub.location.CarGpsLocationFragmentArgs at = uk.co.obrinor.ui.ownerHub.location.CarGpsLocationFragmentArgs
        .fromBundle(OwnerScreens.shown(info, uk.co.obrinor.ui.ownerHub.location.CarGpsLocationFragment.class).requireArguments());
    assertEquals(53.4808f, at.getGpsLatitude(), 0.0001f);
    assertEquals(-2.2426f, at.getGpsLongitude(), 0.0001f);
  }
}
