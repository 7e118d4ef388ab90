package uk.co.obrinor.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.obrinor.R;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.stubs.backend.BackendPeek;
import uk.co.obrinor.ui.accountSection.driverSide.DriverAccountMenuFragment;
import uk.co.obrinor.ui.driverSide.DriverSideActivity;
import uk.co.obrinor.ui.driverVerification.DriverCheckConsentSignUpFragment;
import uk.co.obrinor.ui.driverVerification.DriverVerificationActivity;
import uk.co.obrinor.ui.driverVerification.VerificationPendingFragment;
import uk.co.obrinor.ui.driverVerification.driverEligibility.CreditHistoryCheckFragment;
import uk.co.obrinor.ui.driverVerification.driverEligibility.ChooseOccupationSignUpFragment;
import uk.co.obrinor.ui.driverVerification.driverEligibility.EmploymentCheckFragment;
import uk.co.obrinor.ui.driverVerification.driverEligibility.LicenceIssuingCountryFragment;
import uk.co.obrinor.ui.driverVerification.licenceVerification.LicenceDetailsFragment;
import uk.co.obrinor.ui.driverVerification.address.CurrentAddressFragment;
import uk.co.obrinor.ui.driverVerification.driverEligibility.ResidencyCheckFragment;
import uk.co.obrinor.ui.driverVerification.driverEligibility.VerificationFeeInformationFragment;
import uk.co.obrinor.ui.driverVerification.driverEligibility.DriverNotEligibleFragment;

/** From the app's start, a new driver's verification (J6): opened from the account menu's verify entry. */
@RunWith(RobolectricTestRunner.class)
public class DriverVerificationScreensTest {

  @Before
  public void start() throws Exception {
    StandIns.startAll();
  }

  @After
  public void stop() {
    StandIns.stopAll();
  }

  /** The activity's next button; the view model takes one press a second. */
  static void next(DriverVerificationActivity activity) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    AppScreens.waitFor("next to be enabled", () -> activity.findViewById(R.id.user_verification_primary_button).isEnabled());
    AppScreens.click(activity, R.id.user_verification_primary_button);
  }

  static DriverVerificationActivity openVerification(String email, String password) {
    DriverSideActivity home = AppScreens.logIn(email, password, DriverSideActivity.class);
    ((BottomNavigationView) home.findViewById(R.id.driverSideBottomNav)).setSelectedItemId(R.id.navigation_account);
    View menu = AppScreens.shown(home, DriverAccountMenuFragment.class).requireView();
    View verify = menu.findViewById(R.id.driverAccountMenuVerifyAccount);
    android.widget.TextView status = menu.findViewById(R.id.driverAccountMenuDriverStatus);
    AppScreens.waitFor("the driver's status", () -> status.getText().length() > 0);
    assertEquals(home.getString(R.string.verification_status_unverified), status.getText().toString());
    verify.performClick();
    return AppScreens.next(DriverVerificationActivity.class);
  }

  /** Fee information, the consent (saved on the backend), then the residency answer. */
  static View toResidency(DriverVerificationActivity verification) {
    AppScreens.shown(verification, VerificationFeeInformationFragment.class);
    next(verification);
    View consent = AppScreens.shown(verification, DriverCheckConsentSignUpFragment.class).requireView();
    ((CompoundButton) consent.findViewById(R.id.driver_check_consent_optin_checkbox)).setChecked(true);
    next(verification);
    return AppScreens.shown(verification, ResidencyCheckFragment.class).requireView();
  }

  @Test
  public void aDriverLivingAbroadIsToldTheyAreNotEligible() {
    DriverVerificationActivity verification = openVerification("nina.new@example.com", "NewPass1!");
    View residency = toResidency(verification);
    assertTrue(BackendPeek.user("nina.new@example.com").toString(), BackendPeek.user("nina.new@example.com").toString().contains("consent"));

    ((CompoundButton) residency.findViewById(R.id.residency_check_no)).setChecked(true);
    next(verification);
    View notEligible = AppScreens.shown(verification, DriverNotEligibleFragment.class).requireView();
    assertEquals(verification.getString(R.string.not_resident_in_uk),
        ((android.widget.TextView) notEligible.findViewById(R.id.driver_not_eligible_message_01)).getText().toString());
    next(verification);
    assertEquals(DriverSideActivity.class.getName(), AppScreens.nextIntent().getComponent().getClassName());
  }

  @Test
  public void aUkResidentWithoutJudgmentsButWithoutWorkIsNotEligible() {
    DriverVerificationActivity verification = openVerification("nina.new@example.com", "NewPass1!");
    View residency = toResidency(verification);
    ((CompoundButton) residency.findViewById(R.id.residency_check_yes)).setChecked(true);
    next(verification);
    View credit = AppScreens.shown(verification, CreditHistoryCheckFragment.class).requireView();
    ((CompoundButton) credit.findViewById(R.id.credit_history_check_no)).setChecked(true);
    next(verification);
    View employment = AppScreens.shown(verification, EmploymentCheckFragment.class).requireView();

    // Not employed, not retired, no disability: the flow says why it cannot insure the driver.
    for (int answer : new int[] {R.id.employment_check_no, R.id.retirement_check_no, R.id.disability_check_no}) {
      ((CompoundButton) employment.findViewById(answer)).setChecked(true);
      shadowOf(Looper.getMainLooper()).idle();
    }
    next(verification);
    View notEligible = AppScreens.shown(verification, DriverNotEligibleFragment.class).requireView();
    assertEquals(verification.getString(R.string.not_permanently_employed),
        ((android.widget.TextView) notEligible.findViewById(R.id.driver_not_eligible_message_01)).getText().toString());
  }

  /**
   * The whole path to the pending screen; the licence has expired, so the backend's licence check fails and the
   * pending screen's poll ends on the not-eligible screen.
   */
  @Test
  public void anEmployedUkDriverGivesOccupationLicenceAndAddressThenAnExpiredLicenceFailsTheCheck() {
    DriverVerificationActivity verification = openVerification("nina.new@example.com", "NewPass1!");
    toPending(verification, "05032020");
    AppScreens.waitFor("the saved address", () -> BackendPeek.user("nina.new@example.com").has("primary_location"));
    assertEquals("FAIL", BackendPeek.user("nina.new@example.com").getAsJsonObject("verification").get("licence_check_result").getAsString());
    AppScreens.shown(verification, DriverNotEligibleFragment.class);
  }

  /** From the residency answer to the pending screen, with a licence valid to the given date. */
  static void toPending(DriverVerificationActivity verification, String validTo) {
    View residency = toResidency(verification);
    ((CompoundButton) residency.findViewById(R.id.residency_check_yes)).setChecked(true);
    next(verification);
    View credit = AppScreens.shown(verification, CreditHistoryCheckFragment.class).requireView();
    ((CompoundButton) credit.findViewById(R.id.credit_history_check_no)).setChecked(true);
    next(verification);
    View employment = AppScreens.shown(verification, EmploymentCheckFragment.class).requireView();
    ((CompoundButton) employment.findViewById(R.id.employment_check_yes)).setChecked(true);
    shadowOf(Looper.getMainLooper()).idle();
    employment.findViewById(R.id.employment_check_occupation_input).performClick();

    ChooseOccupationSignUpFragment picker = AppScreens.shown(verification, ChooseOccupationSignUpFragment.class);
    androidx.recyclerview.widget.RecyclerView list = picker.requireView().findViewById(R.id.choose_occupation_list);
    AppScreens.waitFor("the occupations", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    next(verification);
    AppScreens.waitFor("the saved occupation", () -> BackendPeek.user("nina.new@example.com").has("occupation")
        && !BackendPeek.user("nina.new@example.com").get("occupation").isJsonNull());

    View country = AppScreens.shown(verification, LicenceIssuingCountryFragment.class).requireView();
    ((com.hbb20.CountryCodePicker) country.findViewById(R.id.licence_issuing_country_location_input)).setCountryForNameCode("GB");
    next(verification);

    View licence = AppScreens.shown(verification, LicenceDetailsFragment.class).requireView();
    assertFalse("no licence number, no next", verification.findViewById(R.id.user_verification_primary_button).isEnabled());
    ((android.widget.TextView) licence.findViewById(R.id.licence_details_valid_from_input)).setText("05032015");
    ((android.widget.TextView) licence.findViewById(R.id.licence_details_valid_to_input)).setText(validTo);
    android.widget.TextView number = licence.findViewById(R.id.licence_details_licence_number_input);
    number.setText("NEWDR901234AB9CD");
    number.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
    next(verification);

    View address = AppScreens.shown(verification, CurrentAddressFragment.class).requireView();
    assertEquals("NEWDR901234AB9CD", BackendPeek.user("nina.new@example.com").getAsJsonObject("licence").get("licence_number").getAsString());
    ((android.widget.TextView) address.findViewById(R.id.current_address_address_line1_input)).setText("1 Station Road");
    ((android.widget.TextView) address.findViewById(R.id.current_address_city_input)).setText("Leeds");
    ((android.widget.TextView) address.findViewById(R.id.current_address_postcode_input)).setText("LS1 4AP");
    ((CompoundButton) address.findViewById(R.id.current_address_registered_question_yes)).setChecked(true);
    next(verification);

    AppScreens.shown(verification, VerificationPendingFragment.class);
  }
}
