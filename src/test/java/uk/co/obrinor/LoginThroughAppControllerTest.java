package uk.co.obrinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.reactivex.schedulers.Schedulers;
import uk.co.obrinor.localStorage.StoredLocalValuesImpl;
import uk.co.obrinor.models.helpers.HiyaAccessTokenModel;
import uk.co.obrinor.models.helpers.HiyaUserModel;
import uk.co.obrinor.repositories.AuthRepositoryImpl;
import uk.co.obrinor.repositories.ObrinorUserRepositoryImpl;
import uk.co.obrinor.stubs.backend.BackendServer;

/**
 * The log-in path of the core layer, on AppController's API against the backend stand-in at the
 * api_base_url setting: the OAuth password grant, the token stored, the user read with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class LoginThroughAppControllerTest {

  @Before
  public void startBackend() throws Exception {
    BackendServer.start(BackendServer.DEFAULT_PORT);
  }

  @After
  public void stopBackend() {
    BackendServer.stop();
  }

  @Test
  public void aDriverLogsInAndReadsTheirAccount() {
    AppController app = AppController.getInstance();
    AuthRepositoryImpl auth = new AuthRepositoryImpl(AppController.getApiService());

    HiyaAccessTokenModel token = auth.getHiyaAccessToken("dana.driver@example.com", "DrivePass1!")
        .subscribeOn(Schedulers.io()).blockingGet();
    StoredLocalValuesImpl stored =
        new StoredLocalValuesImpl(app.getSharedPreferences("obrinor_prefs", Context.MODE_PRIVATE));
    stored.setTokenType(token.getTokenType());
    stored.setAccessToken(token.getAccessToken());

    HiyaUserModel user = new ObrinorUserRepositoryImpl(AppController.getApiService(), stored)
        .getHiyaUserDetails().subscribeOn(Schedulers.io()).blockingGet();

    assertEquals("dana.driver@example.com", user.getEmail());
    assertEquals(token.getAccessToken(), app.getAccessToken());
  }

  @Test
  public void aWrongPasswordIsRefused() {
    Throwable error = new AuthRepositoryImpl(AppController.getApiService())
        .getHiyaAccessToken("dana.driver@example.com", "wrong").test()
        .awaitDone(10, TimeUnit.SECONDS).errors().get(0);

    assertTrue(String.valueOf(error), error instanceof retrofit2.HttpException);
    assertEquals(401, ((retrofit2.HttpException) error).code());
  }
}
