package uk.co.obrinor.ui;

import static uk.co.obrinor.ui.LiveEvents.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.branch.referral.Branch;
import uk.co.obrinor.AppController;
import uk.co.obrinor.R;
import uk.co.obrinor.localStorage.StoredLocalValuesImpl;
import uk.co.obrinor.models.helpers.ActionOutcome;
import uk.co.obrinor.models.helpers.base.Event;
import uk.co.obrinor.models.helpers.base.TextToDisplay;
import uk.co.obrinor.repositories.AppLoggingImpl;
import uk.co.obrinor.repositories.AuthRepositoryImpl;
import uk.co.obrinor.repositories.IntercomRepositoryImpl;
import uk.co.obrinor.repositories.ObrinorUserRepositoryImpl;
import uk.co.obrinor.retrofit.API;
import uk.co.obrinor.retrofit.ApiBasicService;
import uk.co.obrinor.stubs.backend.BackendServer;
import uk.co.obrinor.ui.login.LoginActionOutcome;
import uk.co.obrinor.ui.login.LoginViewModel;
import uk.co.obrinor.ui.splashScreen.SplashScreenViewModel;
import uk.co.obrinor.ui.splashScreen.SplashScreenViewModel.NavigationOption;

/** The start route (J1), log-in (J3) and password reset (J4), through their view models, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class StartAndLoginTest {

  private BackendServer backend;
  private API api;
  private StoredLocalValuesImpl stored;

  @Before
  public void startBackend() throws Exception {
    backend = BackendServer.start(0);
    api = ApiBasicService.build(backend.baseUrl()).create(API.class);
    stored = new StoredLocalValuesImpl(RuntimeEnvironment.getApplication()
        .getSharedPreferences("obrinor_prefs", Context.MODE_PRIVATE));
  }

  @After
  public void stopBackend() {
    BackendServer.stop();
  }


  private NavigationOption route() throws InterruptedException {
    return route(null);
  }

  private NavigationOption route(android.os.Bundle extras) throws InterruptedException {
    SplashScreenViewModel viewModel =
        new SplashScreenViewModel(new ObrinorUserRepositoryImpl(api, stored), stored, new AppLoggingImpl());
    viewModel.findOutNavigationLocation(extras);
    return next(viewModel.getNavigationLiveData());
  }

  private LoginViewModel loginViewModel() {
    // The splash screen's Branch session is what creates the Branch instance the log-in names the user to.
    Branch.getAutoInstance(RuntimeEnvironment.getApplication());
    AppLoggingImpl appLogging = new AppLoggingImpl();
    return new LoginViewModel(new ObrinorUserRepositoryImpl(api, stored),
        new AuthRepositoryImpl(api), stored,
        new IntercomRepositoryImpl(RuntimeEnvironment.getApplication(), appLogging), appLogging);
  }

  private LoginActionOutcome logIn(String email, String password) throws InterruptedException {
    LoginViewModel viewModel = loginViewModel();
    viewModel.loginUser(email, password);
    return next(viewModel.getLoginActionOutcomeEventLiveData());
  }

  @Test
  public void theStartRoutesByTheStoredLoginAndTheAccount() throws Exception {
    assertEquals(NavigationOption.LOGIN, route());

    assertEquals(LoginActionOutcome.SuccessfulLoginAsDriver.INSTANCE, logIn("dana.driver@example.com", "DrivePass1!"));
    assertEquals(NavigationOption.DRIVER_REGISTERED, route());

    // A chat notification opens the chat, ahead of the home screen.
    android.os.Bundle chatNotification = new android.os.Bundle();
    chatNotification.putString("open_messaging_from_notification", "true");
    chatNotification.putString("thread_id", "5");
    assertEquals(NavigationOption.DRIVER_CHAT_MESSAGE, route(chatNotification));

    // The log-in stores that the account lists cars, and the next start opens the owner side.
    assertEquals(LoginActionOutcome.SuccessfulLoginAsOwner.INSTANCE, logIn("olly.owner@example.com", "OwnPass1!"));
    assertEquals(NavigationOption.OWNER, route());

    // A driver still in registration whose account lacks its profile goes back to registration.
    assertEquals(LoginActionOutcome.SuccessfulLoginAsDriver.INSTANCE, logIn("nina.new@example.com", "NewPass1!"));
    stored.setUserInRegoFlow(true);
    assertEquals(NavigationOption.DRIVER_REGISTRATION_FLOW, route());
  }

  @Test
  public void aPasswordResetIsSentForTheEmailAndTheScreenIsToldSo() throws Exception {
    LoginViewModel viewModel = loginViewModel();
    viewModel.onResetPassword("dana.driver@example.com");

    ActionOutcome outcome = next(viewModel.getActionOutcomeEventLiveData());
    assertEquals(R.string.reset_password_sent,
        ((ActionOutcome.SuccessfulOutcomeWithMessage) outcome).getMessageResId());
  }

  @Test
  public void aWrongPasswordFailsTheLogInWithTheServersMessageAndStoresNoLogin() throws Exception {
    LoginActionOutcome outcome = logIn("dana.driver@example.com", "wrong-password");

    assertTrue(outcome instanceof LoginActionOutcome.FailedLogin);
    String message = TextToDisplay.Companion.getStringFromTextToDisplay(
        ((LoginActionOutcome.FailedLogin) outcome).getErrorTextToDisplay(),
        RuntimeEnvironment.getApplication().getResources());
    assertTrue(message != null && !message.isEmpty());
    assertEquals("", AppController.getInstance().getAccessToken());
  }
}
