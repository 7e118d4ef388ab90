/*
 * Checks, under Robolectric, the screens from the app's launch through log-in. Each test builds
 * IntroActivity, follows the activities it starts through AppScreens.next, and drives them with
 * clicks and typed text. Outcomes are read from the next started intent, meaning its class and its
 * account_t extra, from popups and toasts, and from the user record the backend holds, read
 * through BackendPeek. startStandIns and StandIns.stopAll bracket every test.
 */
package uk.co.obrinor.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.AppScreens;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.stubs.backend.BackendPeek;
import uk.co.obrinor.ui.IntroPreLoginActivity;
import uk.co.obrinor.ui.driverSide.DriverSideActivity;
import uk.co.obrinor.ui.login.ForgotPasswordFragment;
import uk.co.obrinor.ui.login.LoginErrorMessagePopup;
import uk.co.obrinor.ui.login.LoginUserActivity;
import uk.co.obrinor.ui.registerUser.UserRegistrationActivity;
import uk.co.obrinor.ui.splashScreen.IntroActivity;

/** From the app's start: the pre-login landing, log in and forgot password. */
@RunWith(RobolectricTestRunner.class)
public class SignInScreensTest {

  @Before
  public void start() throws Exception {
    AppScreens.startStandIns();
  }

  @After
  public void stop() {
    StandIns.stopAll();
  }

  /**
   * Shared path to the login screen: launch, then the landing's e-mail login button. Each
   * AppScreens.next returns the activity the screen before it started.
   */
  private LoginUserActivity loginScreen() {
    Robolectric.buildActivity(IntroActivity.class).setup();
    IntroPreLoginActivity landing = AppScreens.next(IntroPreLoginActivity.class);
    AppScreens.click(landing, R.id.preLoginEmailLogin);
    return AppScreens.next(LoginUserActivity.class);
  }

  @Test
  public void theLandingOffersSignUpLogInAndGuestSearch() {
    Robolectric.buildActivity(IntroActivity.class).setup();
    IntroPreLoginActivity landing = AppScreens.next(IntroPreLoginActivity.class);
    assertEquals(landing.getString(R.string.pre_login_log_in),
        ((TextView) landing.findViewById(R.id.preLoginEmailLogin)).getText().toString());

    AppScreens.click(landing, R.id.preLoginRegister);
    // Only the started intent is checked, so the landing stays the current screen for the guest
    // button that follows.
    assertEquals(UserRegistrationActivity.class.getName(), AppScreens.nextIntent().getComponent().getClassName());
    AppScreens.click(landing, R.id.preLoginSearchAsGuest);
    android.content.Intent guest = AppScreens.nextIntent();
    assertEquals(DriverSideActivity.class.getName(), guest.getComponent().getClassName());
    // The guest path and the log-in path in the next test open the same activity and differ only
    // in the account_t extra.
    assertEquals("GUEST", guest.getStringExtra("account_t"));
  }

  @Test
  public void aDriverLogsInAndTheDriverHomeOpens() {
    LoginUserActivity login = loginScreen();
    AppScreens.type(login, R.id.loginUserEmailTextInput, "dana.driver@example.com");
    assertFalse("log-in waits for the password", login.findViewById(R.id.loginUserSaveButton).isEnabled());
    AppScreens.type(login, R.id.loginUserPasswordTextInput, "DrivePass1!");
    assertTrue(login.findViewById(R.id.loginUserSaveButton).isEnabled());

    AppScreens.click(login, R.id.loginUserSaveButton);
    android.content.Intent home = AppScreens.nextIntent();
    assertEquals(DriverSideActivity.class.getName(), home.getComponent().getClassName());
    assertEquals("REGISTERED", home.getStringExtra("account_t"));
  }

  @Test
  public void aWrongPasswordShowsTheLoginErrorPopup() {
    LoginUserActivity login = loginScreen();
    AppScreens.type(login, R.id.loginUserEmailTextInput, "dana.driver@example.com");
    AppScreens.type(login, R.id.loginUserPasswordTextInput, "not-her-password");
    AppScreens.click(login, R.id.loginUserSaveButton);

    // A wrong password keeps the login screen up and shows the popup. Only the popup's
    // error-message argument is checked, and only that it is not empty.
    LoginErrorMessagePopup popup = AppScreens.shown(login, LoginErrorMessagePopup.class);
    assertFalse(popup.requireArguments().getString("errorMsgForLogin").isEmpty());
  }

  @Test
  public void forgotPasswordSendsTheResetAndSaysSo() {
    LoginUserActivity login = loginScreen();
    AppScreens.click(login, R.id.loginUserResetPasswordButton);
    ForgotPasswordFragment sheet = AppScreens.shown(login, ForgotPasswordFragment.class);
    android.view.View view = sheet.requireView();
    ((TextView) view.findViewById(R.id.forgot_password_email_text_input)).setText("dana.driver@example.com");
    view.findViewById(R.id.forgot_password_send_email_button).performClick();

    // The sheet counts as done once it is no longer added to its fragment manager. The toast and
    // the reset token in the backend's record are checked after that.
    AppScreens.waitFor("the sheet to close", () -> !sheet.isAdded());
    assertEquals(login.getString(R.string.reset_password_sent), ShadowToast.getTextOfLatestToast());
    assertTrue(BackendPeek.user("dana.driver@example.com").has("password_reset_token"));
  }
}
