package uk.co.obrinor.ui.ownerHub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.obrinor.R;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.ui.ownerHub.carMenu.OwnerVehicleMenuFragment;
import uk.co.obrinor.ui.ownerHub.vehicleList.OwnersVehicleListFragment;
import uk.co.obrinor.ui.ownerSide.OwnerSideActivity;

/** From the app's start, as the seeded owner: the owner home (J22), the car list (J23) and a car's menu (J24). */
@RunWith(RobolectricTestRunner.class)
public class OwnerHubTest {

  @Before
  public void start() throws Exception {
    OwnerScreens.startStandIns();
  }

  @After
  public void stop() {
    StandIns.stopAll();
  }

  @Test
  public void theOwnerHomeListsTheOwnersCarsAndACarsMenuShowsItsStatus() {
    OwnerSideActivity home = OwnerScreens.logInAsOwner("olly.owner@example.com", "OwnPass1!");
    BottomNavigationView tabs = home.findViewById(R.id.ownerSideBottomNav);
    assertEquals(4, tabs.getMenu().size());
    // The Cars tab brings the car list back once another tab has been open.
    tabs.setSelectedItemId(R.id.menu_bottom_nav_bookings);
    OwnerScreens.shown(home, uk.co.obrinor.ui.ownerBookings.list.OwnerBookingsListFragment.class);
    tabs.setSelectedItemId(R.id.menu_bottom_nav_onboarding);

    OwnersVehicleListFragment list = OwnerScreens.shown(home, OwnersVehicleListFragment.class);
    RecyclerView cars = list.requireView().findViewById(R.id.owners_vehicle_list_recycler_view);
    OwnerScreens.waitFor("the owner's four cars", () -> cars.getAdapter() != null && cars.getAdapter().getItemCount() == 4);
    OwnerScreens.waitFor("the rows", () -> cars.getChildCount() > 0);
    View row = cars.getChildAt(0);
    String plate = ((TextView) row.findViewById(R.id.owner_vehicle_number_plate)).getText().toString();
    OwnerScreens.click(row.findViewById(R.id.owner_vehicle_button_background), "car row");

    Intent open = OwnerScreens.nextIntent();
    assertEquals(OwnersVehicleInfoActivity.class.getName(), open.getComponent().getClassName());
    OwnersVehicleInfoActivity info = Robolectric.buildActivity(OwnersVehicleInfoActivity.class, open).setup().get();
    OwnerVehicleMenuFragment menu = OwnerScreens.shown(info, OwnerVehicleMenuFragment.class);
    TextView vrm = menu.requireView().findViewById(R.id.owners_vehicle_menu_licence_number);
    OwnerScreens.waitFor("the car's plate", () -> plate.equals(vrm.getText().toString()));
    TextView status = menu.requireView().findViewById(R.id.owners_vehicle_menu_listing_subtitle);
    assertTrue(status.getText().length() > 0);
  }
}
