package uk.co.obrinor;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import uk.co.obrinor.localStorage.StoredLocalValuesImpl;

/** The login that the login screen stores is the one the splash screen reads through AppController. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class AppControllerLoginStateTest {

  @Test
  public void loginStoredByStoredLocalValuesIsSeenByAppControllerUntilLogout() {
    AppController app = (AppController) RuntimeEnvironment.getApplication();
    StoredLocalValuesImpl stored =
        new StoredLocalValuesImpl(app.getSharedPreferences("obrinor_prefs", Context.MODE_PRIVATE));

    stored.setTokenType("Bearer");
    stored.setAccessToken("abc");
    stored.setUserId(42L);

    assertEquals(app, AppController.getInstance());
    assertEquals("abc", AppController.getInstance().getAccessToken());
    assertEquals("Bearer", AppController.getInstance().getTokenType());
    assertEquals(42L, AppController.getUserID());
    assertEquals("Bearer abc", stored.getObrinorApiToken());

    stored.clearStoredLocalValuesOnLogout();

    assertEquals("", AppController.getInstance().getAccessToken());
    assertEquals(0L, AppController.getUserID());
  }
}
