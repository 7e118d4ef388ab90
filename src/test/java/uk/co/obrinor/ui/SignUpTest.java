package uk.co.obrinor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import uk.co.obrinor.models.helpers.EmailAvailability;
import uk.co.obrinor.models.helpers.HiyaUserModel;
import uk.co.obrinor.models.helpers.base.Event;
import uk.co.obrinor.models.helpers.base.Resource;
import uk.co.obrinor.repositories.AppLoggingImpl;
import uk.co.obrinor.repositories.AuthRepositoryImpl;
import uk.co.obrinor.repositories.EmailRepositoryImpl;
import uk.co.obrinor.repositories.IntercomRepositoryImpl;
import uk.co.obrinor.repositories.ObrinorUserRepositoryImpl;
import uk.co.obrinor.retrofit.API;
import uk.co.obrinor.retrofit.ApiBasicService;
import uk.co.obrinor.stubs.backend.BackendServer;
import uk.co.obrinor.ui.registerUser.UserRegistrationViewModel;

/** Sign-up (J5) through the registration view model, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class SignUpTest {

  private BackendServer backend;
  private API api;
  private StoredLocalValuesImpl stored;
  private UserRegistrationViewModel registration;

  @Before
  public void startBackend() throws Exception {
    backend = BackendServer.start(0);
    api = ApiBasicService.build(backend.baseUrl()).create(API.class);
    stored = new StoredLocalValuesImpl(RuntimeEnvironment.getApplication()
        .getSharedPreferences("obrinor_prefs", Context.MODE_PRIVATE));
    AppLoggingImpl appLogging = new AppLoggingImpl();
    registration = new UserRegistrationViewModel(new AuthRepositoryImpl(api), new EmailRepositoryImpl(api),
        new ObrinorUserRepositoryImpl(api, stored), stored,
        new IntercomRepositoryImpl(RuntimeEnvironment.getApplication(), appLogging), appLogging);
  }

  @After
  public void stopBackend() {
    BackendServer.stop();
  }

  /** The first value the stream gives after this call, as the screen's observer would see it. */
  private static <T> T next(LiveData<T> stream) throws InterruptedException {
    AtomicReference<T> seen = new AtomicReference<>();
    Observer<T> observer = value -> {
      if (value instanceof Event && ((Event<?>) value).peekContent() == null) return;
      seen.set(value);
    };
    stream.observeForever(observer);
    seen.set(null);
    for (int i = 0; i < 500 && seen.get() == null; i++) {
      org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    stream.removeObserver(observer);
    return seen.get();
  }

  @Test
  public void aNewDriverSignsUpFillsTheProfileAndCanLogIn() throws Exception {
    registration.checkEmail("dana.driver@example.com");
    Resource<EmailAvailability> taken = next(registration.getEmailAvailabilityLiveData());
    assertFalse(taken.getData().isAvailable());

    registration.createUserAccount("sam.new@example.com", "SamPass12!");
    assertTrue(next(registration.getNextScreenLiveData()).getContentIfNotHandled());
    assertTrue(stored.isUserInRegoFlow());
    assertEquals("sam.new@example.com", registration.getUser().getEmail());

    registration.updateProfileDetails("Sam", "Smith", "05-03-1990", "+447700900123", "AB1 2CD");
    assertTrue(next(registration.getNextScreenLiveData()).getContentIfNotHandled());
    HiyaUserModel updated = registration.getUser();
    assertEquals("Sam", updated.getFirstName());
    assertEquals("+447700900123", updated.getPhoneNumber());

    registration.updateMarketingConsent(true);
    assertTrue(next(registration.getNextScreenLiveData()).getContentIfNotHandled());

    assertTrue(new AuthRepositoryImpl(api).getHiyaAccessToken("sam.new@example.com", "SamPass12!")
        .blockingGet().getAccessToken().length() > 0);
  }
}
