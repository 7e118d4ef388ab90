package uk.co.obrinor.ui.ownerBookings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import uk.co.obrinor.AppController;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.ui.ownerSide.OwnerSideActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class OwnerBookingsTest {

  @Before
  public void startStandIns() throws Exception {
    OwnerApp.startStandIns();
  }

  @After
  public void stopStandIns() {
    StandIns.stopAll();
  }

  @Test
  public void explore() {
    OwnerApp.logIn("olly.owner@example.com", "OwnPass1!");
    Activity screen = OwnerApp.start();
    System.out.println("SCREEN " + screen.getClass());
    System.out.println(OwnerApp.texts(screen.getWindow().getDecorView()));
    assertEquals(OwnerSideActivity.class, screen.getClass());
    com.google.android.material.bottomnavigation.BottomNavigationView nav = screen.findViewById(uk.co.obrinor.R.id.ownerSideBottomNav);
    nav.setSelectedItemId(uk.co.obrinor.R.id.menu_bottom_nav_bookings);
    OwnerApp.idle(1500);
    System.out.println("FRAG " + OwnerApp.current((androidx.fragment.app.FragmentActivity) screen));
    System.out.println(OwnerApp.texts(screen.getWindow().getDecorView()));
    nav.setSelectedItemId(uk.co.obrinor.R.id.menu_bottom_nav_profile);
    OwnerApp.idle(1500);
    System.out.println("FRAG " + OwnerApp.current((androidx.fragment.app.FragmentActivity) screen));
    System.out.println(OwnerApp.texts(screen.getWindow().getDecorView()));
  }
}
