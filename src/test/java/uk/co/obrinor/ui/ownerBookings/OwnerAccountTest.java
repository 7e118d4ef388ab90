/*
 * Robolectric tests of the owner's account screens, run from the app's start as the seeded owner.
 * Before each test the backend is started, the app logs in as the owner, a BackendCalls client is
 * opened for the same account and OwnerSideActivity is started into the app field. Small helpers
 * act on that field: they switch tabs, tap shown views, type into fields once they show and go
 * back with the main looper idled. Each step then polls the backend through the client until the
 * change is kept. The tests walk the menus in order, so each step starts from the screen the step
 * before left.
 */
package uk.co.obrinor.ui.ownerBookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.IntercomSpace;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import uk.co.obrinor.AppController;
import uk.co.obrinor.R;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.ui.AppScreens;
import uk.co.obrinor.ui.BackendCalls;
import uk.co.obrinor.ui.accountSection.ownerSide.OwnerPayoutsFragment;
import uk.co.obrinor.ui.driverSide.DriverSideActivity;
import uk.co.obrinor.ui.earnMore.EarnMoreFragment;
import uk.co.obrinor.ui.ownerSide.OwnerSideActivity;

/** The owner's account, from the app's start as the seeded owner, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class OwnerAccountTest {

  /**
   * The activity every helper acts on; the second test points it at the OwnerSideActivity opened
   * by switching to sharing.
   */
  private FragmentActivity app;
  /**
   * A client of the owner's own, used to read what the backend kept, apart from the screens.
   */
  private BackendCalls olly;

  @Before
  public void startAsOwner() throws Exception {
    AppScreens.startStandIns();
    AppScreens.logIn("olly.owner@example.com", "OwnPass1!");
    olly = BackendCalls.as("olly.owner@example.com", "OwnPass1!");
    app = AppScreens.startApp(OwnerSideActivity.class);
  }

  @After
  public void stopStandIns() {
    StandIns.stopAll();
  }

  private void tab(int item) {
    ((BottomNavigationView) app.findViewById(R.id.ownerSideBottomNav)).setSelectedItemId(item);
  }

  /** Taps a view the user can see. */
  private void click(int id) {
    AppScreens.clickShown(app, id);
  }

  private void type(int id, String text) {
    // Waits until the field is shown before setting its text; the wait message uses the field's
    // resource entry name.
    AppScreens.waitFor(app.getResources().getResourceEntryName(id) + " shown", () -> app.findViewById(id) != null
        && app.findViewById(id).isShown());
    ((EditText) app.findViewById(id)).setText(text);
  }

  private String text(int id) {
    // An empty string when the view is absent, so waits can compare with equals without null
    // checks.
    return app.findViewById(id) == null ? "" : ((TextView) app.findViewById(id)).getText().toString();
  }

  private void back() {
    // Idling the main looper lets the back navigation finish before the next step looks for views.
    app.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The notifications switch once the backend's answer has let it take input. */
  private Switch notificationsSwitch() {
    // The switch is only returned once it is enabled, which waits out the backend's answer.
    AppScreens.waitFor("the kept choice", () -> app.findViewById(R.id.discounts_switch) != null
        && app.findViewById(R.id.discounts_switch).isEnabled());
    return app.findViewById(R.id.discounts_switch);
  }

  /**
   * The three licence inputs, checked together as locked for a verified owner and open for an
   * unverified one.
   */
  private static final int[] LICENCE_FIELDS = {R.id.settings_update_licence_licence_number_input,
      R.id.settings_update_licence_valid_from_input, R.id.settings_update_licence_valid_to_input};

  /**
   * Fetches the user's JSON afresh on each call, so polling sees new saves.
   */
  private JsonObject user() {
    return olly.get("api/v1/user").getAsJsonObject();
  }

  @Test
  public void payoutsSettingsShareAndHelpFromTheAccountMenu() throws Exception {
    tab(R.id.menu_bottom_nav_profile);
    AppScreens.waitFor("the owner's name on the account menu", () -> "Olly Owner".equals(text(R.id.owner_account_menu_owner_name)));
    for (int bar : new int[] {R.id.owner_account_menu_payments, R.id.owner_account_menu_settings, R.id.owner_account_menu_referrals,
        R.id.owner_account_menu_switch_to_driver, R.id.owner_account_menu_help, R.id.owner_account_menu_log_out}) {
      // Each menu bar must show some visible title.
      assertTrue("a title on " + app.getResources().getResourceEntryName(bar), AppScreens.visibleText(app.findViewById(bar)).length() > 0);
    }

    // A sort code of four digits is refused by the screen; six digits save.
    click(R.id.owner_account_menu_payments);
    AppScreens.waitFor("the payouts screen", () -> AppScreens.screen(app) instanceof OwnerPayoutsFragment);
    type(R.id.account_owner_payout_bank_name_edit_text, "Northern Bank");
    type(R.id.account_owner_payouts_accountName, "Olly Owner");
    type(R.id.account_owner_payout_accountNumber_edit_text, "87654321");
    type(R.id.account_owner_payout_sortCode_0_edit_text, "20-00");
    click(R.id.account_owner_payout_save_button);
    AppScreens.waitFor("the refusal", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
        && ShadowDialog.getLatestDialog().isShowing());
    // The refusal's positive button closes the dialog; the backend's sort code must still be the
    // seeded one.
    AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
    refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertEquals("12-34-56", user().getAsJsonObject("bank_details").get("account_sort_code").getAsString());
    type(R.id.account_owner_payout_sortCode_0_edit_text, "20-00-00");
    click(R.id.account_owner_payout_save_button);
    AppScreens.waitFor("the new bank details kept", () -> user().getAsJsonObject("bank_details").toString().contains("Northern Bank"));
    JsonObject bank = user().getAsJsonObject("bank_details");
    // Either the dashed or the plain digit form of the sort code is accepted.
    assertTrue(bank.toString(), bank.toString().contains("20-00-00") || bank.toString().contains("200000"));
    back();

    // Personal details saved from the activity's save button.
    click(R.id.owner_account_menu_settings);
    click(R.id.account_settings_menu_personal_details);
    AppScreens.waitFor("the owner's details", () -> "Olly".equals(text(R.id.personal_details_first_name_input)));
    type(R.id.personal_details_first_name_input, "Oliver");
    org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
    click(R.id.ownerSideSaveButton);
    AppScreens.waitFor("the new first name kept", () -> "Oliver".equals(user().get("first_name").getAsString()));

    // The address.
    click(R.id.account_settings_menu_address);
    AppScreens.waitFor("the owner's address", () -> "4 Sample Street".equals(text(R.id.account_address_address_line_1_input)));
    type(R.id.account_address_address_line_1_input, "12 Mill Lane");
    type(R.id.account_address_city_input, "Leeds");
    type(R.id.account_address_postcode_input, "LS1 4AB");
    org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
    click(R.id.ownerSideSaveButton);
    AppScreens.waitFor("the new address kept", () -> user().getAsJsonObject("primary_location").toString().contains("12 Mill Lane"));
    String home = user().getAsJsonObject("primary_location").toString();
    assertTrue(home, home.contains("LS1 4AB"));

    // The licence details of a verified owner are locked, with the screen's message shown.
    click(R.id.account_settings_menu_licence_details);
    // The seeded owner is verified, so the screen shows its non-editable message and disables
    // every licence field.
    AppScreens.waitFor("the locked licence's message", () -> app.findViewById(R.id.settings_profile_non_editable_message) != null
        && app.findViewById(R.id.settings_profile_non_editable_message).isShown());
    for (int field : LICENCE_FIELDS) {
      assertFalse(app.getResources().getResourceEntryName(field), app.findViewById(field).isEnabled());
    }
    back();

    // Notifications shows the kept marketing choice (off for the seeded owner), flips it, and a reopen shows it kept.
    click(R.id.account_settings_menu_notification);
    assertFalse(notificationsSwitch().isChecked());
    // Flipping the switch must set the marketing email choice to true on the backend.
    notificationsSwitch().performClick();
    AppScreens.waitFor("the flip kept", () ->
        olly.get("api/v1/notifications").getAsJsonObject().getAsJsonObject("marketing").get("email").getAsBoolean());
    // Waits for the switch to take input again before leaving the screen.
    notificationsSwitch();
    back();
    click(R.id.account_settings_menu_notification);
    AppScreens.waitFor("the kept choice shown on", () -> notificationsSwitch().isChecked());
    back();
    // Two backs, from notifications to settings and from settings to the account menu.
    back();

    // Share and earn builds the share text.
    click(R.id.owner_account_menu_referrals);
    click(R.id.referrals_share_code_button);
    // The share button starts a chooser that wraps the share intent, whose text must not be empty.
    Intent chooser = AppScreens.nextIntent();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).length() > 0);
    back();

    // Help opens the Intercom messenger.
    click(R.id.owner_account_menu_help);
    // Polls the Intercom client until it presents its Home space.
    AppScreens.waitFor("the messenger's home", () -> IntercomSpace.Home == Intercom.client().getPresentedSpace());
  }

  @Test
  public void switchingToDriverAndLoggingOutEndTheSessionThenAnUnverifiedMemberSharingGivesTheirLicence() throws Exception {
    tab(R.id.menu_bottom_nav_profile);
    click(R.id.owner_account_menu_switch_to_driver);
    // Switching to driving only records an intent for DriverSideActivity; the owner screens stay
    // in use.
    Intent driverHome = AppScreens.nextIntent();
    assertEquals("uk.co.obrinor.ui.driverSide.DriverSideActivity", driverHome.getComponent().getClassName());

    click(R.id.owner_account_menu_log_out);
    AppScreens.waitFor("the log-out question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
        && ShadowDialog.getLatestDialog().isShowing());
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Intent login = AppScreens.nextIntent();
    assertEquals("uk.co.obrinor.ui.login.LoginUserActivity", login.getComponent().getClassName());
    // Confirming log-out starts the login screen, and the session counts as ended once the access
    // token is empty.
    AppScreens.waitFor("the session ended", () -> "".equals(AppController.getInstance().getAccessToken()));
    AppScreens.startApp(uk.co.obrinor.ui.IntroPreLoginActivity.class);

    // The licence details of a member whose licence the screen lets change: the next member on the phone,
    // unverified, logs in as a driver, switches to sharing and gives their licence.
    DriverSideActivity driving = AppScreens.logIn("nina.new@example.com", "NewPass1!", DriverSideActivity.class);
    ((BottomNavigationView) driving.findViewById(R.id.driverSideBottomNav)).setSelectedItemId(R.id.navigation_account);
    AppScreens.clickShown(driving, R.id.driverAccountMenuSwitchToOwner);
    // The owner activity started by the switch becomes the app field, so the helpers act on it
    // from here.
    app = AppScreens.next(OwnerSideActivity.class);
    tab(R.id.menu_bottom_nav_profile);
    click(R.id.owner_account_menu_settings);
    click(R.id.account_settings_menu_licence_details);
    for (int field : LICENCE_FIELDS) {
      AppScreens.waitFor(app.getResources().getResourceEntryName(field) + " open to change", () -> app.findViewById(field).isEnabled());
    }
    assertFalse(app.findViewById(R.id.settings_profile_non_editable_message).isShown());
    type(R.id.settings_update_licence_valid_from_input, "01062012");
    type(R.id.settings_update_licence_valid_to_input, "01062032");
    type(R.id.settings_update_licence_licence_number_input, "NEWOW804120NN9AB");
    ((TextView) app.findViewById(R.id.settings_update_licence_licence_number_input)).onEditorAction(EditorInfo.IME_ACTION_DONE);
    org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
    AppScreens.waitFor("save offered", () -> app.findViewById(R.id.ownerSideSaveButton).isEnabled());
    click(R.id.ownerSideSaveButton);
    BackendCalls nina = BackendCalls.as("nina.new@example.com", "NewPass1!");
    // A separate client for the new member reads back the kept licence number and valid-to value.
    AppScreens.waitFor("the licence kept", () -> nina.get("api/v1/user").toString().contains("NEWOW804120NN9AB"));
    String licence = nina.get("api/v1/user").toString();
    assertTrue(licence, licence.contains("2032-05-31T23:00"));
  }

  @Test
  public void earnMoreShowsTheSelectedCarsTipsAndItsMileageEditSaves() throws Exception {
    // A trip of Dana's in the owner's Prius, picked up and returned, before the app starts again.
    BackendCalls dana = BackendCalls.dana();
    // The trip starts 300 000 ms (5 minutes) from now and ends 3 × 3 600 000 ms (3 hours) from
    // now.
    String trip = dana.request(202, System.currentTimeMillis() + 300_000, System.currentTimeMillis() + 3 * 3600_000);
    // Two handovers, true then false, the pick-up and the return, leave the owner one completed
    // booking.
    dana.handOver(trip, true, 1200);
    dana.handOver(trip, false, 1250);
    // The app is started again so the earn-more screen loads after the trip.
    app = AppScreens.startApp(OwnerSideActivity.class);
    AppScreens.nav(app).navigate(R.id.navigation_earn_more);
    // The selected car's price (one of the owner's cars), and the owner's one completed booking.
    AppScreens.waitFor("the earn-more screen with the car's price", () -> AppScreens.screen(app) instanceof EarnMoreFragment
        && text(R.id.pricingYouChargePrice).matches(".*(40|55|45).*") && "1".equals(text(R.id.titleBookingsYouCompletedNumber)));

    click(R.id.earn_more_increase_mileage_limit_background);
    // The mileage sheet is a DialogFragment; its view is awaited before its input is set.
    AppScreens.waitFor("the mileage sheet", () -> AppScreens.dialog(app, androidx.fragment.app.DialogFragment.class) != null
        && AppScreens.dialog(app, androidx.fragment.app.DialogFragment.class).getView() != null);
    android.view.View sheet = AppScreens.dialog(app, androidx.fragment.app.DialogFragment.class).getView();
    ((EditText) sheet.findViewById(R.id.mileage_allowance_text_input)).setText("180");
    sheet.findViewById(R.id.mileage_allowance_save_button).performClick();
    // The vehicles' JSON must hold miles_per_day exactly as 180, in Gson's compact form with no
    // spaces.
    AppScreens.waitFor("the new allowance kept", () -> olly.get("api/v1/user/2/vehicles").toString().contains("\"miles_per_day\":180"));
  }
}
