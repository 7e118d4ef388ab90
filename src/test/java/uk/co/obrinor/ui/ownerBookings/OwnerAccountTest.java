package uk.co.obrinor.ui.ownerBookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.IntercomSpace;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import uk.co.obrinor.AppController;
import uk.co.obrinor.R;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.ui.accountSection.ownerSide.OwnerPayoutsFragment;
import uk.co.obrinor.ui.earnMore.EarnMoreFragment;
import uk.co.obrinor.ui.ownerSide.OwnerSideActivity;

/** The owner's account (J37–J41, J44), from the app's start as the seeded owner, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class OwnerAccountTest {

  private FragmentActivity app;
  private Driver olly;

  @Before
  public void startAsOwner() throws Exception {
    OwnerApp.startStandIns();
    OwnerApp.logIn("olly.owner@example.com", "OwnPass1!");
    olly = new Driver("olly.owner@example.com", "OwnPass1!");
    app = (FragmentActivity) OwnerApp.start();
    assertEquals(OwnerSideActivity.class, app.getClass());
  }

  @After
  public void stopStandIns() {
    StandIns.stopAll();
  }

  private void tab(int item) {
    ((BottomNavigationView) app.findViewById(R.id.ownerSideBottomNav)).setSelectedItemId(item);
    OwnerApp.idle(800);
  }

  /** Taps a view the user can see. */
  private void click(int id) {
    assertTrue(app.getResources().getResourceEntryName(id) + " shown", app.findViewById(id).isShown());
    app.findViewById(id).performClick();
    OwnerApp.idle(800);
  }

  private void type(int id, String text) {
    ((EditText) app.findViewById(id)).setText(text);
  }

  /** The notifications switch once the backend's answer has let it take input. */
  private Switch notificationsSwitch() {
    Switch offers = app.findViewById(R.id.discounts_switch);
    for (int i = 0; i < 300 && !offers.isEnabled(); i++) OwnerApp.idle(10);
    assertTrue("the kept choice came", offers.isEnabled());
    return offers;
  }

  private JsonObject user() throws Exception {
    return olly.get("api/v1/user").getAsJsonObject();
  }

  @Test
  public void payoutsSettingsShareAndHelpFromTheAccountMenu() throws Exception {
    tab(R.id.menu_bottom_nav_profile);
    assertEquals("Olly Owner", ((TextView) app.findViewById(R.id.owner_account_menu_owner_name)).getText().toString());
    for (int bar : new int[] {R.id.owner_account_menu_payments, R.id.owner_account_menu_settings, R.id.owner_account_menu_referrals,
        R.id.owner_account_menu_switch_to_driver, R.id.owner_account_menu_help, R.id.owner_account_menu_log_out}) {
      assertTrue("a title on " + app.getResources().getResourceEntryName(bar), OwnerApp.texts(app.findViewById(bar)).length() > 0);
    }

    // J39: a sort code of four digits is refused by the screen; six digits save.
    click(R.id.owner_account_menu_payments);
    assertEquals(OwnerPayoutsFragment.class, OwnerApp.current(app).getClass());
    type(R.id.account_owner_payout_bank_name_edit_text, "Northern Bank");
    type(R.id.account_owner_payouts_accountName, "Olly Owner");
    type(R.id.account_owner_payout_accountNumber_edit_text, "87654321");
    type(R.id.account_owner_payout_sortCode_0_edit_text, "20-00");
    click(R.id.account_owner_payout_save_button);
    AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(refused.isShowing());
    refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertEquals("12-34-56", user().getAsJsonObject("bank_details").get("account_sort_code").getAsString());
    type(R.id.account_owner_payout_sortCode_0_edit_text, "20-00-00");
    click(R.id.account_owner_payout_save_button);
    OwnerApp.idle(500);
    JsonObject bank = user().getAsJsonObject("bank_details");
    assertTrue(bank.toString(), bank.toString().contains("20-00-00") || bank.toString().contains("200000"));
    assertTrue(bank.toString(), bank.toString().contains("Northern Bank"));
    app.onBackPressed();
    OwnerApp.idle(500);

    // J40: personal details saved from the activity's save button.
    click(R.id.owner_account_menu_settings);
    click(R.id.account_settings_menu_personal_details);
    type(R.id.personal_details_first_name_input, "Oliver");
    org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
    click(R.id.ownerSideSaveButton);
    OwnerApp.idle(500);
    assertEquals("Oliver", user().get("first_name").getAsString());

    // J40: the address.
    click(R.id.account_settings_menu_address);
    type(R.id.account_address_address_line_1_input, "12 Mill Lane");
    type(R.id.account_address_city_input, "Leeds");
    type(R.id.account_address_postcode_input, "LS1 4AB");
    org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
    click(R.id.ownerSideSaveButton);
    OwnerApp.idle(500);
    String home = user().getAsJsonObject("primary_location").toString();
    assertTrue(home, home.contains("12 Mill Lane") && home.contains("LS1 4AB"));

    // J40: the licence details.
    click(R.id.account_settings_menu_licence_details);
    type(R.id.settings_update_licence_licence_number_input, "OWNER804120OO9AB");
    type(R.id.settings_update_licence_valid_from_input, "01062012");
    type(R.id.settings_update_licence_valid_to_input, "01062032");
    org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
    click(R.id.ownerSideSaveButton);
    OwnerApp.idle(500);
    String licence = user().toString();
    assertTrue(licence, licence.contains("OWNER804120OO9AB") && licence.contains("2032-05-31T23:00"));

    // J40: notifications shows the kept marketing choice (off for the seeded owner), flips it, and a reopen shows it kept.
    click(R.id.account_settings_menu_notification);
    assertFalse(notificationsSwitch().isChecked());
    notificationsSwitch().performClick();
    notificationsSwitch();
    assertTrue(olly.get("api/v1/notifications").getAsJsonObject().getAsJsonObject("marketing").get("email").getAsBoolean());
    app.onBackPressed();
    OwnerApp.idle(500);
    click(R.id.account_settings_menu_notification);
    assertTrue(notificationsSwitch().isChecked());
    app.onBackPressed();
    OwnerApp.idle(500);
    app.onBackPressed();
    OwnerApp.idle(500);

    // J41: share and earn builds the share text.
    click(R.id.owner_account_menu_referrals);
    click(R.id.referrals_share_code_button);
    Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).length() > 0);
    app.onBackPressed();
    OwnerApp.idle(500);

    // J44: help opens the Intercom messenger.
    click(R.id.owner_account_menu_help);
    assertEquals(IntercomSpace.Home, Intercom.client().getPresentedSpace());
  }

  @Test
  public void switchingToDriverOpensTheDriverHomeAndLoggingOutEndsTheSession() throws Exception {
    tab(R.id.menu_bottom_nav_profile);
    click(R.id.owner_account_menu_switch_to_driver);
    Intent driverHome = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals("uk.co.obrinor.ui.driverSide.DriverSideActivity", driverHome.getComponent().getClassName());

    click(R.id.owner_account_menu_log_out);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    OwnerApp.idle(1500);
    Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals("uk.co.obrinor.ui.login.LoginUserActivity", login.getComponent().getClassName());
    assertEquals("", AppController.getInstance().getAccessToken());
    Activity next = OwnerApp.start();
    assertEquals("uk.co.obrinor.ui.IntroPreLoginActivity", next.getClass().getName());
  }

  @Test
  public void earnMoreShowsTheSelectedCarsTipsAndItsMileageEditSaves() throws Exception {
    NavHostFragment.findNavController(OwnerApp.current(app)).navigate(R.id.navigation_earn_more);
    OwnerApp.idle(1000);
    assertEquals(EarnMoreFragment.class, OwnerApp.current(app).getClass());
    String price = ((TextView) app.findViewById(R.id.pricingYouChargePrice)).getText().toString();
    assertTrue(price, price.contains("40") || price.contains("55") || price.contains("45"));

    click(R.id.earn_more_increase_mileage_limit_background);
    android.view.View sheet = OwnerApp.current(app).getParentFragmentManager().getFragments().get(1).getView();
    ((EditText) sheet.findViewById(R.id.mileage_allowance_text_input)).setText("180");
    sheet.findViewById(R.id.mileage_allowance_save_button).performClick();
    OwnerApp.idle(500);
    String cars = olly.get("api/v1/user/2/vehicles").toString();
    assertTrue(cars, cars.contains("\"miles_per_day\":180"));
  }
}
