package uk.co.obrinor.ui;

import static uk.co.obrinor.ui.LiveEvents.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import uk.co.obrinor.AppController;
import uk.co.obrinor.localStorage.StoredLocalValuesImpl;
import uk.co.obrinor.models.helpers.HiyaAccessTokenModel;
import uk.co.obrinor.models.helpers.HiyaUserModel;
import uk.co.obrinor.models.helpers.base.Event;
import uk.co.obrinor.repositories.AppLoggingImpl;
import uk.co.obrinor.repositories.AuthRepositoryImpl;
import uk.co.obrinor.repositories.ObrinorUserRepositoryImpl;
import uk.co.obrinor.repositories.ObrinorVerificationFeeRepositoryImpl;
import uk.co.obrinor.repositories.OccupationsRepositoryImpl;
import uk.co.obrinor.repositories.YotiRepositoryImpl;
import uk.co.obrinor.retrofit.API;
import uk.co.obrinor.retrofit.ApiBasicService;
import uk.co.obrinor.stubs.backend.BackendServer;
import uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel;

/** Driver verification (J6) steps through its view model, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class DriverVerificationTest {

  private BackendServer backend;
  private API api;
  private StoredLocalValuesImpl stored;

  @Before
  public void startBackend() throws Exception {
    backend = BackendServer.start(0);
    api = ApiBasicService.build(backend.baseUrl()).create(API.class);
    stored = new StoredLocalValuesImpl(RuntimeEnvironment.getApplication()
        .getSharedPreferences("obrinor_prefs", Context.MODE_PRIVATE));
    HiyaAccessTokenModel token =
        new AuthRepositoryImpl(api).getHiyaAccessToken("nina.new@example.com", "NewPass1!").blockingGet();
    stored.setAccessToken(token.getAccessToken());
    stored.setTokenType(token.getTokenType());
  }

  @After
  public void stopBackend() {
    BackendServer.stop();
  }


  @Test
  public void consentAndLicenceDetailsAreSavedInTheOrderTheScreenTakesThem() throws Exception {
    ObrinorUserRepositoryImpl users = new ObrinorUserRepositoryImpl(api, stored);
    DriverVerificationViewModel verification = new DriverVerificationViewModel(users,
        new YotiRepositoryImpl(api, stored), new OccupationsRepositoryImpl(api),
        new ObrinorVerificationFeeRepositoryImpl(api, stored), new AppLoggingImpl());

    verification.getUserDetailsForSetup();
    assertEquals("nina.new@example.com", next(verification.getUserForSetupLiveData()).getEmail());

    verification.updateDriverCheckConsent();
    assertTrue(next(verification.getNextScreenLiveData()));

    // The licence screen hands over number, valid-from and valid-to; the issue date is the earlier.
    verification.uploadLicenceDetails("NEWDR901234AB9CD", "05032015", "05032030");
    assertTrue(next(verification.getNextScreenLiveData()));
    HiyaUserModel user = users.getHiyaUserDetails().blockingGet();
    assertEquals("NEWDR901234AB9CD", user.getLicenceDetails().getLicenceNumber());
    assertTrue(user.getLicenceDetails().getLicenceIssueDate()
        .before(user.getLicenceDetails().getLicenceExpiryDate()));
  }
}
