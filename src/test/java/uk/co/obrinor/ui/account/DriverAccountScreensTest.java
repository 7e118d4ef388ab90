package uk.co.obrinor.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.obrinor.R;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.ui.accountSection.driverSide.DriverAccountMenuFragment;
import uk.co.obrinor.ui.driverSide.DriverSideActivity;

/** From the app's start: the driver's account menu and settings (J42) and the verify-account checklist (J43). */
@RunWith(RobolectricTestRunner.class)
public class DriverAccountScreensTest {

  @Before
  public void start() throws Exception {
    StandIns.startAll();
  }

  @After
  public void stop() {
    StandIns.stopAll();
  }

  private static DriverAccountMenuFragment accountTab(DriverSideActivity home) {
    ((BottomNavigationView) home.findViewById(R.id.driverSideBottomNav)).setSelectedItemId(R.id.navigation_account);
    return AppScreens.shown(home, DriverAccountMenuFragment.class);
  }

  @Test
  public void theAccountMenuShowsTheDriver() {
    DriverSideActivity home = AppScreens.logIn("dana.driver@example.com", "DrivePass1!", DriverSideActivity.class);
    DriverAccountMenuFragment menu = accountTab(home);
    TextView name = menu.requireView().findViewById(R.id.driverAccountMenuDriverName);
    AppScreens.waitFor("the driver's name", () -> name.getText().length() > 0);
    System.out.println("NAME " + name.getText() + " STATUS " + ((TextView) menu.requireView().findViewById(R.id.driverAccountMenuDriverStatus)).getText());
  }
}
