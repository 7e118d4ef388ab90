/*
 * Logs a seeded driver into DriverSideActivity under Robolectric and drives the account screens as
 * a user would. The screens covered are the account menu, personal details, notifications, the
 * switch to the owner side, the verify-account checklist (address, live selfie, licence) and log
 * out. Each test checks the saved result on the backend record through BackendPeek. start() and
 * stop() bracket every test. accountTab() waits until the driver's status is loaded before any
 * menu item is used. save() lets a second of main-looper time pass before each save press.
 */
package uk.co.obrinor.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.obrinor.R;
import uk.co.obrinor.models.helpers.Fail;
import uk.co.obrinor.models.helpers.LiveVerificationFailureReason;
import uk.co.obrinor.stubs.camera.StandInCamera;
import uk.co.obrinor.ui.AppScreens;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.stubs.backend.BackendPeek;
import uk.co.obrinor.ui.accountSection.AccountNotificationsFragment;
import uk.co.obrinor.ui.accountSection.driverSide.DriverAccountMenuFragment;
import uk.co.obrinor.ui.accountSection.driverSide.DriverAccountPersonalDetailsFragment;
import uk.co.obrinor.ui.accountSection.driverSide.DriverAccountSettingsMenuFragment;
import uk.co.obrinor.ui.accountSection.driverSide.DriverAccountAddressFragment;
import uk.co.obrinor.ui.accountSection.driverSide.DriverDetailsViewModel;
import uk.co.obrinor.ui.accountSection.driverSide.UpdateLicenceAtDriverAccountFragment;
import uk.co.obrinor.ui.accountSection.driverSide.VerifyAccountMenuFragment;
import uk.co.obrinor.ui.driverSide.DriverSideActivity;
import uk.co.obrinor.ui.ownerSide.OwnerSideActivity;

/** From the app's start: the driver's account menu and settings and the verify-account checklist. */
@RunWith(RobolectricTestRunner.class)
public class DriverAccountScreensTest {

  @Before
  public void start() throws Exception {
    // Runs before each test so that every logIn call in the tests has something to reach; stop()
    // undoes it after the test.
    AppScreens.startStandIns();
  }

  @After
  public void stop() {
    // Clears whatever picture a test gave StandInCamera.show, so the next test does not inherit
    // it, and then stops everything start() started.
    StandInCamera.show(null);
    StandIns.stopAll();
  }

  /** The account tab once the driver's state has reached it. */
  private static View accountTab(DriverSideActivity home) {
    ((BottomNavigationView) home.findViewById(R.id.driverSideBottomNav)).setSelectedItemId(R.id.navigation_account);
    // AppScreens.shown returns the fragment of that class once it is on screen, and requireView
    // gives its root view for the lookups below.
    View menu = AppScreens.shown(home, DriverAccountMenuFragment.class).requireView();
    TextView status = menu.findViewById(R.id.driverAccountMenuDriverStatus);
    // The status text stays empty until the driver's state has arrived, so callers only read menu
    // fields, such as the name, after this wait.
    AppScreens.waitFor("the driver's status", () -> status.getText().length() > 0);
    return menu;
  }

  /** The home's save button; the view model takes one press a second. */
  private static void save(DriverSideActivity home) {
    // Moves the main looper's clock on by 1100 ms, past the one-second gap the view model keeps
    // between presses, so this press is not dropped as a repeat of an earlier one.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    AppScreens.click(home, R.id.driverSideSaveButton);
  }

  @Test
  public void theDriverChangesTheirNameInSettingsAndSwitchesToOwner() {
    // dana.driver is a seeded account that reaches DriverSideActivity; its name is expected to
    // read "Dana Driver".
    DriverSideActivity home = AppScreens.logIn("dana.driver@example.com", "DrivePass1!", DriverSideActivity.class);
    View menu = accountTab(home);
    assertEquals("Dana Driver", ((TextView) menu.findViewById(R.id.driverAccountMenuDriverName)).getText().toString());

    menu.findViewById(R.id.driverAccountMenuSettings).performClick();
    View settings = AppScreens.shown(home, DriverAccountSettingsMenuFragment.class).requireView();
    settings.findViewById(R.id.account_settings_menu_personal_details).performClick();
    View details = AppScreens.shown(home, DriverAccountPersonalDetailsFragment.class).requireView();
    TextView firstName = details.findViewById(R.id.personal_details_first_name_input);
    // Waits until the loaded first name fills the field, so that the loaded value does not replace
    // the typed "Danielle" afterwards.
    AppScreens.waitFor("the driver's details", () -> firstName.getText().length() > 0);
    firstName.setText("Danielle");
    ((TextView) details.findViewById(R.id.personal_details_mobile_input)).setText("07700 900999");
    save(home);
    // The save reaches the backend after the click returns, so the test polls the record. Below,
    // the typed "07700 900999" is expected back as "7700900999", without the space and the leading
    // 0.
    AppScreens.waitFor("the saved name", () -> "Danielle".equals(BackendPeek.user("dana.driver@example.com").get("first_name").getAsString()));
    // The mobile is saved as the phone number; the e-mail stays the driver's own.
    assertEquals("7700900999", BackendPeek.user("dana.driver@example.com").get("phone_number").getAsString());
    assertEquals("dana.driver@example.com", BackendPeek.user("dana.driver@example.com").get("email").getAsString());

    // A saved change closes the details.
    AppScreens.shown(home, DriverAccountSettingsMenuFragment.class);

    // Notifications shows the kept marketing choice (off for the seeded driver), sends a flip, and a reopen shows it kept.
    for (boolean kept : new boolean[] {false, true}) {
      // The loop runs twice. In the pass with kept = false the switch must start off and is then
      // flipped; in the pass with kept = true the reopened screen must show it on.
      AppScreens.shown(home, DriverAccountSettingsMenuFragment.class).requireView().findViewById(R.id.account_settings_menu_notification).performClick();
      Switch offers = AppScreens.shown(home, AccountNotificationsFragment.class).requireView().findViewById(R.id.discounts_switch);
      // Waits until the switch is enabled and only then reads isChecked, so the assertion sees the
      // kept choice.
      AppScreens.waitFor("the kept choice", offers::isEnabled);
      assertEquals(kept, offers.isChecked());
      if (!kept) {
        offers.performClick();
        // The flip is stored as marketing.email = true on the user record. The has() check comes
        // first so that getAsJsonObject is never called while "marketing" is absent.
        AppScreens.waitFor("the flip kept", () -> BackendPeek.user("dana.driver@example.com").has("marketing")
            && BackendPeek.user("dana.driver@example.com").getAsJsonObject("marketing").get("email").getAsBoolean());
      }
      // Back closes notifications and returns to the settings menu, which the next pass and the
      // code after the loop expect.
      home.getOnBackPressedDispatcher().onBackPressed();
    }
    // A second back leaves settings, so the account menu is shown again.
    home.getOnBackPressedDispatcher().onBackPressed();
    menu = AppScreens.shown(home, DriverAccountMenuFragment.class).requireView();
    menu.findViewById(R.id.driverAccountMenuSwitchToOwner).performClick();
    // Switching to the owner side starts a new activity rather than changing fragments, so the
    // test reads the next started intent.
    Intent owner = AppScreens.nextIntent();
    assertEquals(OwnerSideActivity.class.getName(), owner.getComponent().getClassName());
  }

  @Test
  @org.robolectric.annotation.Config(shadows = {StandInCamera.ProviderAccess.class, StandInCamera.Provider.class,
      StandInCamera.Analysis.class, StandInCamera.Capture.class})
  public void theChecklistAsksForTheAddressAndSavesItAndTakesTheLiveSelfie() throws Exception {
    // nina.new is an unverified account. Marking her fee paid before the account tab loads decides
    // which checklist items appear.
    DriverSideActivity home = AppScreens.logIn("nina.new@example.com", "NewPass1!", DriverSideActivity.class);
    BackendPeek.feePaid("nina.new@example.com");
    View menu = accountTab(home);
    menu.findViewById(R.id.driverAccountMenuVerifyAccount).performClick();

    View checklist = AppScreens.shown(home, VerifyAccountMenuFragment.class).requireView();
    View addressItem = checklist.findViewById(R.id.verify_account_menu_address);
    AppScreens.waitFor("the address item", () -> addressItem.getVisibility() == View.VISIBLE);
    // With the fee paid, the driver-check consent item is expected to stay hidden while the
    // address item shows.
    assertEquals(View.GONE, checklist.findViewById(R.id.verify_account_menu_driver_check_consent).getVisibility());
    addressItem.performClick();
    View address = AppScreens.shown(home, DriverAccountAddressFragment.class).requireView();
    ((TextView) address.findViewById(R.id.account_address_address_line_1_input)).setText("1 Station Road");
    ((TextView) address.findViewById(R.id.account_address_city_input)).setText("Leeds");
    ((TextView) address.findViewById(R.id.account_address_postcode_input)).setText("LS1 4AP");
    save(home);

    // The primary_location key appears once the address is saved, and only then is its postcode
    // read.
    AppScreens.waitFor("the saved address", () -> BackendPeek.user("nina.new@example.com").has("primary_location"));
    assertEquals("LS1 4AP", BackendPeek.user("nina.new@example.com").getAsJsonObject("primary_location").get("postcode").getAsString());

    // The live selfie: she turns her head and looks ahead; with no other photo of her to compare it with, the
    // backend's face check is decided (unknown) and the app gets its result for that case at its first look.
    View selfieItem = AppScreens.shown(home, VerifyAccountMenuFragment.class).requireView().findViewById(R.id.verify_identity_menu_option_2);
    String live = home.getString(R.string.btn_live_verification_selfie);
    AppScreens.waitFor("the live selfie item", () -> AppScreens.visibleText(selfieItem).contains(live));
    // Grants camera permission up front so the selfie screen can open the camera without a
    // permission prompt.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    // Gives the camera driver-face.png and the values the existing comment describes as turning
    // the head and looking ahead.
    StandInCamera.show(StandInCamera.picture("driver-face.png"), 0f, 30f, 0f);
    selfieItem.performClick();
    // ViewModelProvider(home) returns the activity-scoped DriverDetailsViewModel, the same
    // instance the account fragments use, so its live data carries the selfie result.
    androidx.lifecycle.LiveData<?> result = new androidx.lifecycle.ViewModelProvider(home).get(DriverDetailsViewModel.class)
        .getLiveSelfieVerificationResultLiveData();
    AppScreens.waitFor("the face check's result", () -> result.getValue() != null);
    // The backend records UNKNOWN for the face check, and the app turns that into a Fail whose
    // reason is FACE_RECOGNITION_FAILED, read from the event's content.
    assertEquals("UNKNOWN", BackendPeek.user("nina.new@example.com").getAsJsonObject("verification").get("face_rec_result").getAsString());
    assertEquals(LiveVerificationFailureReason.FACE_RECOGNITION_FAILED,
        ((Fail) ((uk.co.obrinor.models.helpers.base.Event<?>) result.getValue()).peekContent()).getReason());
    // With its result the selfie screen closes, back on the checklist.
    AppScreens.waitFor("back on the checklist", () -> AppScreens.screen(home) instanceof VerifyAccountMenuFragment);
  }

  /** The checklist's licence item: the screen's check keeps Save off without a licence number; with one it saves. */
  @Test
  public void theChecklistsLicenceItemWantsANumberBeforeItSavesTheLicence() {
    // The same unverified, fee-paid account as the checklist test above.
    DriverSideActivity home = AppScreens.logIn("nina.new@example.com", "NewPass1!", DriverSideActivity.class);
    BackendPeek.feePaid("nina.new@example.com");
    accountTab(home).findViewById(R.id.driverAccountMenuVerifyAccount).performClick();
    View checklist = AppScreens.shown(home, VerifyAccountMenuFragment.class).requireView();
    View licenceItem = checklist.findViewById(R.id.verify_account_menu_licence_details);
    AppScreens.waitFor("the licence item", () -> licenceItem.getVisibility() == View.VISIBLE);
    licenceItem.performClick();

    // The licence screen for an unverified licence is expected to offer scan and manual upload.
    View licence = AppScreens.shown(home, UpdateLicenceAtDriverAccountFragment.class).requireView();
    // An unverified licence shows its title and the ways to send a new one, not the verified licence's note.
    java.util.List<String> words = AppScreens.texts(licence);
    // The list of visible texts is passed as the failure message, so a failed assertion shows what
    // was on screen.
    assertTrue(words.toString(), words.containsAll(java.util.Arrays.asList(home.getString(R.string.account_settings_licence),
        home.getString(R.string.btn_scan_licence), home.getString(R.string.btn_manually_upload_licence))));
    assertFalse(words.toString(), words.contains(home.getString(R.string.settings_update_licence_non_editable_message)));
    ((TextView) licence.findViewById(R.id.settings_update_licence_valid_from_input)).setText("05032015");
    ((TextView) licence.findViewById(R.id.settings_update_licence_valid_to_input)).setText("05032035");
    // The dates above are typed as eight digits with no separators.
    TextView number = licence.findViewById(R.id.settings_update_licence_licence_number_input);
    // Pressing Done on the empty number field runs the screen's check, which must leave Save
    // disabled.
    number.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
    assertFalse("no licence number, no save", home.findViewById(R.id.driverSideSaveButton).isEnabled());
    number.setText("NEWDR901234AB9CD");
    // Done again, now with a number, runs the same check, which enables Save before the press in
    // save().
    number.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
    save(home);
    // Polls until the licence object and its licence_number both exist, so the equality check
    // below never reads a missing key.
    AppScreens.waitFor("the saved licence", () -> BackendPeek.user("nina.new@example.com").has("licence")
        && BackendPeek.user("nina.new@example.com").getAsJsonObject("licence").has("licence_number"));
    assertEquals("NEWDR901234AB9CD", BackendPeek.user("nina.new@example.com").getAsJsonObject("licence").get("licence_number").getAsString());
  }

  @Test
  public void logOutAsksFirstThenForgetsTheLoginAndOpensTheLogInScreen() {
    DriverSideActivity home = AppScreens.logIn("dana.driver@example.com", "DrivePass1!", DriverSideActivity.class);
    accountTab(home).findViewById(R.id.driverAccountMenuLogOut).performClick();
    // getLatestDialog returns the last dialog shown, here the confirmation that the log-out click
    // opens.
    android.app.Dialog asked = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    ((androidx.appcompat.app.AlertDialog) asked).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();

    // Confirming starts LoginUserActivity and leaves AppController's access token as the empty
    // string.
    assertEquals(uk.co.obrinor.ui.login.LoginUserActivity.class.getName(), AppScreens.nextIntent().getComponent().getClassName());
    assertEquals("", uk.co.obrinor.AppController.getInstance().getAccessToken());
  }
}
