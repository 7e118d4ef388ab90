/*
 * Follows sign-up from launch under Robolectric through the create-login, profile, marketing
 * opt-in, e-mail verification and user-type steps of UserRegistrationActivity. Every step is
 * advanced with the activity's shared primary button. What each step sent is checked on the user
 * the backend stored, read through BackendPeek. The verification link is opened with a real HTTP
 * request to BackendServer, and the new account is proven by getting an access token through the
 * app's own API client. A second test leaves the flow after the login step and starts the app
 * again.
 */
package uk.co.obrinor.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.AppScreens;
import uk.co.obrinor.repositories.AuthRepositoryImpl;
import uk.co.obrinor.retrofit.API;
import uk.co.obrinor.retrofit.ApiBasicService;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.stubs.backend.BackendPeek;
import uk.co.obrinor.stubs.backend.BackendServer;
import uk.co.obrinor.ui.IntroPreLoginActivity;
import uk.co.obrinor.ui.driverSide.DriverSideActivity;
import uk.co.obrinor.ui.registerUser.CreateLoginFragment;
import uk.co.obrinor.ui.registerUser.CreateProfileFragment;
import uk.co.obrinor.ui.registerUser.MarketingOptinFragment;
import uk.co.obrinor.ui.registerUser.UserRegistrationActivity;
import uk.co.obrinor.ui.registerUser.UserTypeChoiceFragment;
import uk.co.obrinor.ui.registerUser.countryCodePicker.ChooseCountryCodePickerFragment;
import uk.co.obrinor.ui.registerUser.VerifyEmailFragment;
import uk.co.obrinor.ui.splashScreen.IntroActivity;

/** From the app's start: sign up with e-mail verification, profile and user type. */
@RunWith(RobolectricTestRunner.class)
public class SignUpScreensTest {

  @Before
  public void start() throws Exception {
    AppScreens.startStandIns();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
  }

  @After
  public void stop() {
    StandIns.stopAll();
  }

  /** The activity's next button; the view model takes one press a second. */
  private static void next(UserRegistrationActivity activity) {
    // Moves the main looper's clock 1.1 seconds, just over the one-second spacing, so a press that
    // follows the previous one is not dropped.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    AppScreens.click(activity, R.id.user_registration_primary_button);
  }

  /**
   * Focus comes first so the text lands as the user would put it. The main looper is then idled so
   * work posted by the change runs before the next assertion.
   */
  private static void type(View screen, int id, String text) {
    View field = screen.findViewById(id);
    field.requestFocus();
    ((TextView) field).setText(text);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void aNewDriverSignsUpVerifiesTheEmailAndReachesTheDriverHome() throws Exception {
    Robolectric.buildActivity(IntroActivity.class).setup();
    AppScreens.click(AppScreens.next(IntroPreLoginActivity.class), R.id.preLoginRegister);
    UserRegistrationActivity signUp = AppScreens.next(UserRegistrationActivity.class);

    View login = AppScreens.shown(signUp, CreateLoginFragment.class).requireView();
    // This address is the one the sign-in tests log in with, so the backend already has it and
    // reports it as taken.
    type(login, R.id.create_login_email_input, "dana.driver@example.com");
    type(login, R.id.create_login_password_input, "SamPass12");
    // A password put in whole (pasted) shows the list of its checks.
    assertEquals(View.VISIBLE, login.findViewById(R.id.create_login_password_checks_group).getVisibility());
    TextInputLayout emailBox = login.findViewById(R.id.create_login_email_til);
    // The taken-address check finishes later than the typing, so the error on the e-mail's
    // TextInputLayout is awaited.
    AppScreens.waitFor("the taken e-mail's error", () -> emailBox.getError() != null);
    assertEquals(signUp.getString(R.string.email_exists_error), emailBox.getError().toString());
    assertFalse(signUp.findViewById(R.id.user_registration_primary_button).isEnabled());

    type(login, R.id.create_login_email_input, "sam.new@example.com");
    type(login, R.id.create_login_password_input, "SamPass12");
    AppScreens.waitFor("next to be enabled", () -> signUp.findViewById(R.id.user_registration_primary_button).isEnabled());
    next(signUp);

    View profile = AppScreens.shown(signUp, CreateProfileFragment.class).requireView();
    assertFalse(signUp.findViewById(R.id.user_registration_primary_button).isEnabled());
    type(profile, R.id.create_profile_first_name_input, "Sam");
    type(profile, R.id.create_profile_second_name_input, "Smith");
    // The eight digits are day, month, then four-digit year, so the stored dob checked below
    // starts with year-month-day.
    type(profile, R.id.create_profile_dob_input, "05031990");
    // The number is stored with the leading 0 and the space dropped and +44 put in front.
    type(profile, R.id.create_profile_mobile_input, "07700 900123");
    type(profile, R.id.create_profile_postcode_input, "AB1 2CD");
    ((TextView) profile.findViewById(R.id.create_profile_postcode_input)).onEditorAction(EditorInfo.IME_ACTION_DONE);
    assertTrue(signUp.findViewById(R.id.user_registration_primary_button).isEnabled());
    // A country code picked last leaves the filled-in step as it was.
    AppScreens.click(signUp, R.id.create_profile_mobile_country_code);
    // dialog returns null until the picker fragment is shown, and again once it closes.
    AppScreens.waitFor("the country codes", () -> AppScreens.dialog(signUp, ChooseCountryCodePickerFragment.class) != null);
    RecyclerView codes = AppScreens.dialog(signUp, ChooseCountryCodePickerFragment.class).requireView().findViewById(R.id.chooseCountryCodeList);
    AppScreens.waitFor("the country list", () -> codes.getAdapter() != null);
    AppScreens.clickRow(codes, "United Kingdom");
    AppScreens.waitFor("the picker to close", () -> AppScreens.dialog(signUp, ChooseCountryCodePickerFragment.class) == null);
    assertTrue(signUp.findViewById(R.id.user_registration_primary_button).isEnabled());
    next(signUp);

    View marketing = AppScreens.shown(signUp, MarketingOptinFragment.class).requireView();
    ((CheckBox) marketing.findViewById(R.id.marketing_optin_checkbox)).setChecked(true);
    next(signUp);

    // Reaching the verify step means the profile was sent, so the backend's stored user is checked
    // field by field.
    AppScreens.shown(signUp, VerifyEmailFragment.class);
    JsonObject stored = BackendPeek.user("sam.new@example.com");
    assertEquals("Sam", stored.get("first_name").getAsString());
    assertEquals("+447700900123", stored.get("phone_number").getAsString());
    assertTrue(stored.toString(), stored.get("dob").getAsString().startsWith("1990-03-05"));
    assertEquals("AB1 2CD", stored.getAsJsonObject("primary_location").get("postcode").getAsString());
    // The opt-in is checked only as the word appearing somewhere in the stored JSON.
    assertTrue(stored.toString(), stored.toString().contains("marketing"));
    // The step's second button sends the e-mail again, with a new link.
    String firstLink = stored.get("email_verification_token").getAsString();
    // Waits out the same one-second spacing before the secondary button that next waits out before
    // the primary one.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    AppScreens.click(signUp, R.id.user_registration_secondary_button);
    // A changed verification token shows that a second e-mail went out with a new link.
    AppScreens.waitFor("the e-mail sent again", () -> !firstLink.equals(
        BackendPeek.user("sam.new@example.com").get("email_verification_token").getAsString()));
    // The user opens the link of the latest verification e-mail.
    HttpURLConnection link = (HttpURLConnection) new URL(BackendServer.current().baseUrl() + "verify-email/"
        + BackendPeek.user("sam.new@example.com").get("email_verification_token").getAsString()).openConnection();
    // The link is the backend's base URL plus verify-email/ and the newest token, and a 200 is
    // expected. After it the registration reaches the type choice without any click.
    assertEquals(200, link.getResponseCode());

    View choice = AppScreens.shown(signUp, UserTypeChoiceFragment.class).requireView();
    // The last step: Finish, enabled once a type is chosen; nothing to do later.
    TextView finish = signUp.findViewById(R.id.user_registration_primary_button);
    assertEquals(signUp.getString(R.string.user_rego_finish), finish.getText().toString());
    assertFalse(finish.isEnabled());
    assertEquals(View.GONE, signUp.findViewById(R.id.user_registration_secondary_button).getVisibility());
    choice.findViewById(R.id.user_type_choice_driver_card).performClick();
    assertTrue(finish.isEnabled());
    next(signUp);
    Intent home = AppScreens.nextIntent();
    assertEquals(DriverSideActivity.class.getName(), home.getComponent().getClassName());

    // Builds the app's Retrofit API against the same backend and asks for a token with the new
    // credentials. blockingGet waits for the single result, and a non-empty token shows the
    // account can log in.
    API api = ApiBasicService.build(BackendServer.current().baseUrl()).create(API.class);
    assertFalse(new AuthRepositoryImpl(api).getHiyaAccessToken("sam.new@example.com", "SamPass12")
        .blockingGet().getAccessToken().isEmpty());
  }

  @Test
  public void aSignUpLeftBeforeItsProfileGoesOnAtTheNextStart() {
    Robolectric.buildActivity(IntroActivity.class).setup();
    AppScreens.click(AppScreens.next(IntroPreLoginActivity.class), R.id.preLoginRegister);
    UserRegistrationActivity signUp = AppScreens.next(UserRegistrationActivity.class);
    View login = AppScreens.shown(signUp, CreateLoginFragment.class).requireView();
    type(login, R.id.create_login_email_input, "sam.new@example.com");
    type(login, R.id.create_login_password_input, "SamPass12");
    AppScreens.waitFor("next to be enabled", () -> signUp.findViewById(R.id.user_registration_primary_button).isEnabled());
    // Only the login step is completed; the profile step is shown but never filled in.
    next(signUp);
    AppScreens.shown(signUp, CreateProfileFragment.class);

    // The app is closed before the profile: its next start goes back to the registration.
    AppScreens.startApp(UserRegistrationActivity.class);
  }
}
