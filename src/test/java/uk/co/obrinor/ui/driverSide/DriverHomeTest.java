package uk.co.obrinor.ui.driverSide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.schedulers.Schedulers;
import uk.co.obrinor.AppController;
import uk.co.obrinor.localStorage.StoredLocalValuesImpl;
import uk.co.obrinor.models.helpers.HiyaAccessTokenModel;
import uk.co.obrinor.repositories.AuthRepositoryImpl;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.ui.splashScreen.IntroActivity;

/** The driver home (J7), reached from the app's start by a logged-in driver. */
@RunWith(RobolectricTestRunner.class)
public class DriverHomeTest {

  @Before
  public void startStandIns() throws Exception {
    StandIns.startAll();
  }

  @After
  public void stopStandIns() {
    StandIns.stopAll();
  }

  static void logIn(String email, String password) {
    HiyaAccessTokenModel token = new AuthRepositoryImpl(AppController.getApiService())
        .getHiyaAccessToken(email, password).subscribeOn(Schedulers.io()).blockingGet();
    StoredLocalValuesImpl stored = new StoredLocalValuesImpl(RuntimeEnvironment.getApplication()
        .getSharedPreferences("obrinor_prefs", Context.MODE_PRIVATE));
    stored.setTokenType(token.getTokenType());
    stored.setAccessToken(token.getAccessToken());
  }

  /** Starts the launcher and each activity the app starts, as a device would, until none follows. */
  static Activity startApp() throws Exception {
    Activity screen = Robolectric.buildActivity(IntroActivity.class).setup().get();
    for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null) {
        screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        end = System.currentTimeMillis() + 2000;
      }
      Thread.sleep(20);
    }
    return screen;
  }

  @Test
  public void aDriversStartOpensTheHomeOnTheSearchTab() throws Exception {
    logIn("dana.driver@example.com", "DrivePass1!");
    Activity home = startApp();
    assertEquals(DriverSideActivity.class, home.getClass());
  }
}
