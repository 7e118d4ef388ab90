package uk.co.obrinor.ui.splashScreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.obrinor.ui.IntroPreLoginActivity;

/** The launcher (J1): with no stored token the app opens the pre-login screen. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityStartTest {

  @Test
  public void launcherWithNoStoredTokenOpensPreLogin() {
    Robolectric.buildActivity(IntroActivity.class).setup();
    shadowOf(Looper.getMainLooper()).idle();

    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(IntroPreLoginActivity.class.getName(), next.getComponent().getClassName());
  }
}
