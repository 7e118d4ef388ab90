package uk.co.obrinor.ui.ownerHub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.AppScreens;
import uk.co.obrinor.ui.BackendCalls;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.ui.ownerHub.listing.OwnerCarDeleteVehicleFragment;
import uk.co.obrinor.ui.ownerHub.listing.OwnerVehicleDescriptionFragment;
import uk.co.obrinor.ui.ownerHub.listing.OwnerVehicleListingFragment;
import uk.co.obrinor.ui.ownerSide.OwnerSideActivity;

/** From the app's start, as the seeded owner: the listing editor of a car's menu. */
@RunWith(RobolectricTestRunner.class)
public class ListingEditorScreensTest {

  @Before
  public void start() throws Exception {
    AppScreens.startStandIns();
  }

  @After
  public void stop() {
    StandIns.stopAll();
  }

  private static View listing(OwnersVehicleInfoActivity info) {
    AppScreens.click(info, R.id.owners_vehicle_menu_listing_background);
    // Taps the listing item and returns the listing fragment's view once it is shown.
    return AppScreens.shown(info, OwnerVehicleListingFragment.class).requireView();
  }

  @Test
  public void anUnfinishedListingShowsItsStepsSavesADescriptionAndTheCarIsDeletedWithAReason() {
    OwnerSideActivity home = AppScreens.logIn("olly.owner@example.com", "OwnPass1!", OwnerSideActivity.class);
    OwnersVehicleInfoActivity info = AppScreens.openCar(home, "AB19CDX");
    View listing = listing(info);
    // Unfinished: the steps are counted and the publish switch is not offered.
    AppScreens.waitFor("the publish switch hidden", () -> listing.findViewById(R.id.owner_hub_listing_published_status_group).getVisibility() == View.GONE);
    // While the publish group is hidden, the progress group is visible.
    assertEquals(View.VISIBLE, listing.findViewById(R.id.owner_hub_listing_progress_group).getVisibility());

    AppScreens.click(listing.findViewById(R.id.owner_hub_listing_description_button), "description");
    View description = AppScreens.shown(info, OwnerVehicleDescriptionFragment.class).requireView();
    ((TextView) description.findViewById(R.id.list_car_description_text_input)).setText("A small petrol hatch, easy to park.");
    AppScreens.click(info, R.id.listingOuterSaveButton);
    // JsonElement.toString keeps the JSON quotes, so the expected text includes them.
    AppScreens.waitFor("the saved description", () -> "\"A small petrol hatch, easy to park.\"".equals(
        BackendCalls.asLoggedInUser().result("api/v1/vehicles/205").get("description").toString()));

    // After the save the listing screen is expected on top again, where the delete button is
    // pressed.
    AppScreens.click(AppScreens.shown(info, OwnerVehicleListingFragment.class).requireView()
        .findViewById(R.id.owner_hub_listing_delete_button), "delete");
    View delete = AppScreens.shown(info, OwnerCarDeleteVehicleFragment.class).requireView();
    ((RadioButton) delete.findViewById(R.id.owners_vehicle_delete_reason_soldCar)).setChecked(true);
    AppScreens.click(delete.findViewById(R.id.owners_vehicle_delete_confirmButton), "confirm");
    // Deleting the car closes the menu activity, so the test waits for it to finish.
    AppScreens.waitFor("the menu to close", info::isFinishing);
    // User 2's vehicle list must no longer contain the plate.
    assertTrue(BackendCalls.asLoggedInUser().get("api/v1/user/2/vehicles").toString().indexOf("AB19CDX") < 0);
  }

  @Test
  public void aPublishedCarIsUnpublishedAndPublishedAgain() {
    OwnerSideActivity home = AppScreens.logIn("olly.owner@example.com", "OwnPass1!", OwnerSideActivity.class);
    // A photo makes the car's listing complete, so the publish switch is offered.
    BackendCalls.asLoggedInUser().call("POST", "api/v1/vehicles/201/images", "{\"images\":[\"iVBORw0KGgo=\"]}");
    OwnersVehicleInfoActivity info = AppScreens.openCar(home, "LN18ABC");
    View listing = listing(info);
    CompoundButton published = listing.findViewById(R.id.owner_hub_listing_published_status_switch);
    // The switch must be shown and on before it is turned off.
    AppScreens.waitFor("the publish switch", () -> published.isShown() && published.isChecked());

    published.setChecked(false);
    // Polls vehicle 201 until published reads false.
    AppScreens.waitFor("unpublished", () -> !BackendCalls.asLoggedInUser().result("api/v1/vehicles/201").get("published").getAsBoolean());
    // The switch must be enabled again, and off, before it is turned back on.
    AppScreens.waitFor("the switch back, off", () -> published.isEnabled() && !published.isChecked());
    published.setChecked(true);
    // Polls until published reads true again.
    AppScreens.waitFor("published", () -> BackendCalls.asLoggedInUser().result("api/v1/vehicles/201").get("published").getAsBoolean());
  }
}
