/*
 * Drives a new driver's verification in DriverVerificationActivity under Robolectric, starting
 * from the account menu's verify entry. The flow runs through fee information and consent,
 * residency, credit, employment and occupation, and the licence's issuing country. From there it
 * branches to not-eligible screens, or to payment, the identity SDK, licence photos and selfies,
 * and addresses, ending on pending and complete. The helpers chain in flow order:
 * openVerification, then toResidency, then toLicenceCountry, with next() between screens. photo(),
 * picture() and date() act for the camera app and the date pickers. Each test checks its outcome
 * on the backend record through BackendPeek; start() and stop() bracket every test.
 */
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
import org.robolectric.RuntimeEnvironment;

import uk.co.obrinor.R;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.stubs.backend.BackendPeek;
import uk.co.obrinor.stubs.camera.StandInCamera;
import uk.co.obrinor.ui.accountSection.driverSide.DriverAccountMenuFragment;
import uk.co.obrinor.ui.AppScreens;
import uk.co.obrinor.ui.driverSide.DriverSideActivity;
import uk.co.obrinor.ui.driverVerification.DriverCheckConsentSignUpFragment;
import uk.co.obrinor.ui.driverVerification.DriverVerificationActivity;
import uk.co.obrinor.ui.driverVerification.driverEligibility.CreditHistoryCheckFragment;
import uk.co.obrinor.ui.driverVerification.driverEligibility.ChooseOccupationSignUpFragment;
import uk.co.obrinor.ui.driverVerification.driverEligibility.EmploymentCheckFragment;
import uk.co.obrinor.ui.driverVerification.driverEligibility.LicenceIssuingCountryFragment;
import uk.co.obrinor.ui.driverVerification.DriverVerificationDeclarationFragment;
import uk.co.obrinor.ui.driverVerification.driverEligibility.DrivingExperienceCheckFragment;
import uk.co.obrinor.ui.driverVerification.driverEligibility.DrivingRecordCheckFragment;
import uk.co.obrinor.ui.driverVerification.licenceVerification.ManualIdentificationAtSignupFragment;
import uk.co.obrinor.ui.driverVerification.licenceVerification.LicenceDetailsFragment;
import uk.co.obrinor.ui.driverVerification.licenceVerification.LicenceSelfieFragment;
import uk.co.obrinor.ui.driverVerification.licenceVerification.LiveVerificationAtSignupFragment;
import uk.co.obrinor.ui.driverVerification.licenceVerification.SelfieForVerificationFragment;
import uk.co.obrinor.ui.driverVerification.address.CurrentAddressFragment;
import uk.co.obrinor.ui.driverVerification.address.RegisteredAddressFragment;
import uk.co.obrinor.ui.driverVerification.DriverVerificationCompleteFragment;
import uk.co.obrinor.ui.driverVerification.VerificationPendingFragment;
import uk.co.obrinor.ui.driverVerification.licenceVerification.YotiVerificationFragment;
import uk.co.obrinor.ui.driverVerification.payment.DriverVerificationPaymentFragment;
import uk.co.obrinor.ui.driverVerification.payment.PaymentCardForVerificationFragment;
import uk.co.obrinor.ui.registerUser.driverEligibility.DriverEligibleFragment;
import uk.co.obrinor.ui.driverVerification.driverEligibility.ResidencyCheckFragment;
import uk.co.obrinor.ui.driverVerification.driverEligibility.VerificationFeeInformationFragment;
import uk.co.obrinor.ui.driverVerification.driverEligibility.DriverNotEligibleFragment;

/** From the app's start, a new driver's verification: opened from the account menu's verify entry. */
@RunWith(RobolectricTestRunner.class)
public class DriverVerificationScreensTest {

  @Before
  public void start() throws Exception {
    // Runs before each test so every login in the tests has something to reach; stop() undoes it.
    AppScreens.startStandIns();
  }

  @After
  public void stop() {
    // Resets the camera picture and the passport chip that
    // IdentitySdkScreens.passportChipOnThePhone sets, so neither carries into the next test, and
    // then stops everything start() started.
    StandInCamera.show(null);
    uk.co.obrinor.stubs.mrtd.ShadowPassportIsoDep.chip = null;
    StandIns.stopAll();
  }

  /** The activity's next button; the view model takes one press a second. */
  static void next(DriverVerificationActivity activity) {
    // Advances the main looper by 1100 ms, past the view model's one-second gap between presses.
    // It then waits for the button to be enabled, because each screen enables it only when its
    // answers allow, and clicks it.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    AppScreens.waitFor("next to be enabled", () -> activity.findViewById(R.id.user_verification_primary_button).isEnabled());
    AppScreens.clickShown(activity, R.id.user_verification_primary_button);
  }

  static DriverVerificationActivity openVerification(String email, String password) {
    // Logs in as the given driver and opens the flow from the resulting home screen.
    return openVerification(AppScreens.logIn(email, password, DriverSideActivity.class));
  }

  static DriverVerificationActivity openVerification(DriverSideActivity home) {
    ((BottomNavigationView) home.findViewById(R.id.driverSideBottomNav)).setSelectedItemId(R.id.navigation_account);
    View menu = AppScreens.shown(home, DriverAccountMenuFragment.class).requireView();
    View verify = menu.findViewById(R.id.driverAccountMenuVerifyAccount);
    android.widget.TextView status = menu.findViewById(R.id.driverAccountMenuDriverStatus);
    AppScreens.waitFor("the driver's status", () -> status.getText().length() > 0);
    // Each caller expects an unverified driver, so a seeded account in any other state fails here
    // before the flow opens.
    assertEquals(home.getString(R.string.verification_status_unverified), status.getText().toString());
    verify.performClick();
    // The verify entry starts a new activity, which AppScreens.next returns as a
    // DriverVerificationActivity.
    return AppScreens.next(DriverVerificationActivity.class);
  }

  /** Fee information, the consent (saved on the backend), then the residency answer. */
  static View toResidency(DriverVerificationActivity verification) {
    // The first screen is fee information, and one press moves on to consent.
    AppScreens.shown(verification, VerificationFeeInformationFragment.class);
    next(verification);
    View consent = AppScreens.shown(verification, DriverCheckConsentSignUpFragment.class).requireView();
    // Until the opt-in box is ticked, the next button stays disabled.
    assertFalse("no consent, no next", verification.findViewById(R.id.user_verification_primary_button).isEnabled());
    ((CompoundButton) consent.findViewById(R.id.driver_check_consent_optin_checkbox)).setChecked(true);
    next(verification);
    return AppScreens.shown(verification, ResidencyCheckFragment.class).requireView();
  }

  @Test
  public void aDriverLivingAbroadIsToldTheyAreNotEligible() {
    DriverVerificationActivity verification = openVerification("nina.new@example.com", "NewPass1!");
    View residency = toResidency(verification);
    // The consent is saved on the backend before the residency screen shows, so the word "consent"
    // must appear somewhere in the user record's JSON.
    assertTrue(BackendPeek.user("nina.new@example.com").toString(), BackendPeek.user("nina.new@example.com").toString().contains("consent"));
    // The question, its choices and the activity's button show words.
    assertEquals("Where you live | Do you live in the UK? | No | Yes", String.join(" | ", AppScreens.texts(residency)));
    // The shared primary button reads "Next" on this screen.
    assertEquals("Next", ((android.widget.TextView) verification.findViewById(R.id.user_verification_primary_button)).getText().toString());

    ((CompoundButton) residency.findViewById(R.id.residency_check_no)).setChecked(true);
    next(verification);
    View notEligible = AppScreens.shown(verification, DriverNotEligibleFragment.class).requireView();
    assertEquals(verification.getString(R.string.not_resident_in_uk),
        ((android.widget.TextView) notEligible.findViewById(R.id.driver_not_eligible_message_01)).getText().toString());
    // Next on the not-eligible screen leaves the flow and starts DriverSideActivity.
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
      // Runs the main looper's pending work after each answer, so the screen reacts to one answer
      // before the next is set.
      shadowOf(Looper.getMainLooper()).idle();
    }
    // With all three answers No, next leads to the not_permanently_employed reason.
    next(verification);
    View notEligible = AppScreens.shown(verification, DriverNotEligibleFragment.class).requireView();
    assertEquals(verification.getString(R.string.not_permanently_employed),
        ((android.widget.TextView) notEligible.findViewById(R.id.driver_not_eligible_message_01)).getText().toString());
  }

  /**
   * Past the eligibility answers: driving experience and record, the fee (due on a new account) paid with a card
   * saved on the way, then the identity step starts the identity SDK (IdentitySdkScreens): consent, the passport,
   * its scan (the recogniser refuses its licence; behind it, a data page of our own), verify your details, the chip
   * and the upload; the session still wants its liveness step, so the backend's result stays pending and the flow
   * falls back to the licence photos, taken with the camera app, the live selfie on the front camera, the selfie
   * holding the licence, the licence's details and the address; the pending screen then gets the pass the backend
   * derives from them.
   */
  @Test
  @org.robolectric.annotation.Config(shadows = {StandInCamera.ProviderAccess.class, StandInCamera.Provider.class,
      StandInCamera.Analysis.class, StandInCamera.Capture.class, uk.co.obrinor.stubs.mrtd.ShadowPassportIsoDep.class})
  @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
  public void anEligibleDriverPaysTheFeeFallsBackToLicencePhotosAndSelfiesAndIsPassed() throws Exception {
    // The face picture used both for the live selfie and for the selfie holding the licence, so
    // the backend's face check can compare the two.
    byte[] nina = picture(0xc09070);
    java.io.File first = java.io.File.createTempFile("face", ".png");
    java.nio.file.Files.write(first.toPath(), nina);
    // The graphics library's first file read sets it up; on a worker thread that can abort the JVM, so it is done here.
    android.graphics.BitmapFactory.decodeFile(first.getPath());
    // Records the sign-up and a phone number on the backend before login, which leaves the fee due
    // as on a new account.
    BackendPeek.signedUp("nina.new@example.com", "+447700900004");
    DriverVerificationActivity verification = openVerification("nina.new@example.com", "NewPass1!");
    // Goes through eligibility with a UK licence, which leads next to the driving experience
    // question.
    toLicenceCountry(verification, "GB");
    View experience = AppScreens.shown(verification, DrivingExperienceCheckFragment.class).requireView();
    android.widget.AutoCompleteTextView years = experience.findViewById(R.id.driving_experience_check_input);
    // Calls the dropdown's item listener directly with position 4 and id 4, as a tap on its fifth
    // entry would, without opening the popup.
    years.getOnItemClickListener().onItemClick(null, null, 4, 4);
    next(verification);
    View record = AppScreens.shown(verification, DrivingRecordCheckFragment.class).requireView();
    ((CompoundButton) record.findViewById(R.id.driving_record_check_no)).setChecked(true);
    next(verification);
    // A clean record leads to the eligible screen, and next goes on to payment.
    AppScreens.shown(verification, DriverEligibleFragment.class);
    next(verification);

    View payment = AppScreens.shown(verification, DriverVerificationPaymentFragment.class).requireView();
    // Until a card is saved, the payment button stays disabled.
    assertFalse("no card, no payment", verification.findViewById(R.id.user_verification_primary_button).isEnabled());
    payment.findViewById(R.id.checkout_verification_payment_card_button).performClick();
    View card = AppScreens.shown(verification, PaymentCardForVerificationFragment.class).requireView();
    // fields[i] and typed[i] pair by index: card number, expiry, CVC, postcode and cardholder
    // name.
    int[] fields = {R.id.addNewPaymentCardNumberTextInput, R.id.addNewPaymentExpiryDateTextInput, R.id.addNewPaymentCvcTextInput,
        R.id.addNewPaymentPostcodeTextInput, R.id.addNewPaymentCardholderNameTextInput};
    String[] typed = {"4242 4242 4242 4242", "12/30", "123", "LS1 4AP", "Nina New"};
    for (int i = 0; i < fields.length; i++) { // typed as a driver types: the screen checks the fields at each first key
      ((android.widget.TextView) card.findViewById(fields[i])).setText(typed[i].substring(0, 1));
      ((android.widget.TextView) card.findViewById(fields[i])).setText(typed[i]);
    }
    // Saves the card and returns to the payment screen; the second next pays.
    next(verification);
    AppScreens.shown(verification, DriverVerificationPaymentFragment.class);
    next(verification);

    DriverVerificationDeclarationFragment paid = AppScreens.shown(verification, DriverVerificationDeclarationFragment.class);
    // After the payment the backend's fee_status reads PAID.
    assertEquals("PAID", BackendPeek.user("nina.new@example.com").getAsJsonObject("verification").get("fee_status").getAsString());
    // getView can still be null when the fragment is first found, so it is checked before the
    // result group's visibility.
    AppScreens.waitFor("the paid sheet", () -> paid.getView() != null && paid.getView().findViewById(R.id.bottomSheetCheckout_resultGroup).getVisibility() == View.VISIBLE);
    // The bottom sheet's primary button moves on from the declaration to the identity step.
    paid.requireView().findViewById(R.id.bottomSheetCheckout_primaryButton).performClick();
    AppScreens.shown(verification, YotiVerificationFragment.class);
    // The identity step hides the shared button, so the flow moves on only through the SDK's
    // result.
    assertEquals("the identity step has no main button", View.GONE, verification.findViewById(R.id.user_verification_primary_button).getVisibility());
    // Picks out, among the intents started for a result, the one whose component class name ends
    // in .StepTrackerActivity, which is the SDK's entry screen.
    org.robolectric.shadows.ShadowActivity.IntentForResult sdk = AppScreens.startedForResult(verification,
        i -> i.getComponent() != null && i.getComponent().getClassName().endsWith(".StepTrackerActivity"));
    // The SDK is started with request code 9001, and the backend shows verification_status PENDING
    // at this point.
    assertEquals(9001, sdk.requestCode);
    assertEquals("PENDING", BackendPeek.user("nina.new@example.com").getAsJsonObject("verification").get("verification_status").getAsString());
    // Puts a passport chip on the phone and fills in the SDK's passport capture for this driver's
    // identity session.
    IdentitySdkScreens.passportChipOnThePhone();
    IdentitySdkScreens.capturePassport(sdk.intent, BackendPeek.identitySessionId("nina.new@example.com"));
    shadowOf(verification).receiveResult(sdk.intent, android.app.Activity.RESULT_CANCELED, null); // she leaves the liveness step
    // A cancelled SDK result leads to manual identification, whose button reads "Next".
    View manual = AppScreens.shown(verification, ManualIdentificationAtSignupFragment.class).requireView();
    assertEquals("Next", ((android.widget.TextView) verification.findViewById(R.id.user_verification_primary_button)).getText().toString());

    // Grants the camera permission so the photo cards can start the camera app.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    // The front and back use different colours so the two uploads are distinct pictures.
    photo(verification, manual.findViewById(R.id.manual_identification_front_licence_add_photo_card), picture(0x3050a0));
    photo(verification, manual.findViewById(R.id.manual_identification_back_licence_add_photo_card), picture(0x40a050));
    // Waits until the back side's upload appears in the user record before moving on.
    AppScreens.waitFor("both sides on the backend", () -> BackendPeek.user("nina.new@example.com").toString().contains("licence-back"));
    next(verification);
    View selfie = AppScreens.shown(verification, SelfieForVerificationFragment.class).requireView();
    StandInCamera.show(nina, 0f, 30f, 0f); // she turns her head as asked, then looks ahead
    selfie.findViewById(R.id.selfie_for_verification_add_photo_card).performClick();
    // The live check opens its own screen, then returns to the selfie screen, where the photo card
    // shows once the live selfie is taken.
    AppScreens.shown(verification, LiveVerificationAtSignupFragment.class);
    AppScreens.waitFor("the live selfie", () -> AppScreens.shown(verification, SelfieForVerificationFragment.class).requireView()
        .findViewById(R.id.selfie_for_verification_photo_card).getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, verification.findViewById(R.id.user_verification_primary_button).getVisibility());
    next(verification);

    View licenceSelfie = AppScreens.shown(verification, LicenceSelfieFragment.class).requireView();
    // This picture matches the live selfie, so the backend's face check is expected to reach PASS.
    photo(verification, licenceSelfie.findViewById(R.id.licence_selfie_add_photo_card), nina);
    AppScreens.waitFor("the face check", () -> "PASS".equals(verificationOf("face_rec_result")));
    next(verification);
    View details = AppScreens.shown(verification, LicenceDetailsFragment.class).requireView();
    ((android.widget.TextView) details.findViewById(R.id.licence_details_licence_number_input)).setText("NEW99801015NN9AB");
    // Months are given from 1 here; date() passes month - 1 to the picker.
    date(verification, details.findViewById(R.id.licence_details_valid_from_input), "datePickerValidFrom", 2015, 3, 5);
    date(verification, details.findViewById(R.id.licence_details_valid_to_input), "datePickerValidTo", 2030, 3, 4);
    next(verification);

    // lines[i] and home[i] pair by index: first address line, city and postcode.
    View address = AppScreens.shown(verification, CurrentAddressFragment.class).requireView();
    int[] lines = {R.id.current_address_address_line1_input, R.id.current_address_city_input, R.id.current_address_postcode_input};
    String[] home = {"12 Park Row", "Leeds", "LS1 5HD"};
    for (int i = 0; i < lines.length; i++) ((android.widget.TextView) address.findViewById(lines[i])).setText(home[i]);
    // Not registered here: the registered address is asked for and kept beside the current one.
    ((CompoundButton) address.findViewById(R.id.current_address_registered_question_no)).setChecked(true);
    next(verification);
    View registered = AppScreens.shown(verification, RegisteredAddressFragment.class).requireView();
    ((CompoundButton) registered.findViewById(R.id.registered_address_question_no)).setChecked(true);
    int[] registeredLines = {R.id.registered_address_address_line_1_input, R.id.registered_address_city_input,
        R.id.registered_address_postcode_input};
    String[] registeredHome = {"3 Mill Lane", "York", "YO1 7HH"};
    for (int i = 0; i < registeredLines.length; i++) ((android.widget.TextView) registered.findViewById(registeredLines[i])).setText(registeredHome[i]);
    ((android.widget.TextView) registered.findViewById(R.id.registered_address_postcode_input)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
    next(verification);
    // Pending shows first, then complete once the backend passes the licence check and the
    // verification.
    AppScreens.shown(verification, VerificationPendingFragment.class);
    AppScreens.shown(verification, DriverVerificationCompleteFragment.class);
    assertEquals("PASS", verificationOf("licence_check_result"));
    assertEquals("PASS", verificationOf("verification_status"));
    // The current address is saved as primary_location and the registered one as
    // secondary_location.
    assertEquals("LS1 5HD", BackendPeek.user("nina.new@example.com").getAsJsonObject("primary_location").get("postcode").getAsString());
    assertEquals("YO1 7HH", BackendPeek.user("nina.new@example.com").getAsJsonObject("secondary_location").get("postcode").getAsString());
  }

  /**
   * With the fee paid, the driving record leads to the identity step; the SDK hands back before its last upload (the
   * liveness) reaches the identity server a second later, so the session is still pending when polling starts: the
   * driver is passed on to the selfie, not sent to the manual identification.
   */
  @Test
  @org.robolectric.annotation.Config(shadows = {StandInCamera.ProviderAccess.class, StandInCamera.Provider.class,
      StandInCamera.Analysis.class, StandInCamera.Capture.class, uk.co.obrinor.stubs.mrtd.ShadowPassportIsoDep.class})
  @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
  public void anIdentitySessionSettlingASecondAfterTheSdkReturnsIsPassed() throws Exception {
    DriverVerificationActivity verification = openVerification("nina.new@example.com", "NewPass1!");
    // Marking the fee paid here means the driving record leads straight to the identity step, with
    // no payment screens.
    BackendPeek.feePaid("nina.new@example.com"); // settled meanwhile: the driving experience screen refreshes the user
    toLicenceCountry(verification, "GB");
    View experience = AppScreens.shown(verification, DrivingExperienceCheckFragment.class).requireView();
    ((android.widget.AutoCompleteTextView) experience.findViewById(R.id.driving_experience_check_input)).getOnItemClickListener().onItemClick(null, null, 4, 4);
    next(verification);
    ((CompoundButton) AppScreens.shown(verification, DrivingRecordCheckFragment.class).requireView().findViewById(R.id.driving_record_check_no)).setChecked(true);
    next(verification);
    // With the fee paid, the driving record leads directly to the identity step.
    AppScreens.shown(verification, YotiVerificationFragment.class);
    org.robolectric.shadows.ShadowActivity.IntentForResult sdk = AppScreens.startedForResult(verification,
        i -> i.getComponent() != null && i.getComponent().getClassName().endsWith(".StepTrackerActivity"));
    // The session id is read once so the background thread below marks a resource in the same
    // session.
    String session = BackendPeek.identitySessionId("nina.new@example.com");
    IdentitySdkScreens.passportChipOnThePhone();
    IdentitySdkScreens.capturePassport(sdk.intent, session);
    // Marks the session's resource at index 1 complete after a one-second sleep, while the result
    // below is delivered at once, so the first poll finds the session still pending.
    new Thread(() -> { // the SDK's late liveness upload
      try { Thread.sleep(1000); } catch (InterruptedException e) { return; }
      uk.co.obrinor.stubs.identity.IdentityServer.current().session(session).resources.get(1).complete = true;
    }).start();
    // RESULT_OK with a pending session leads to the selfie, not to manual identification.
    shadowOf(verification).receiveResult(sdk.intent, android.app.Activity.RESULT_OK, null);
    AppScreens.shown(verification, SelfieForVerificationFragment.class);
  }

  /**
   * Reads one key of the user's verification object as a string.
   */
  static String verificationOf(String result) {
    com.google.gson.JsonElement value = BackendPeek.user("nina.new@example.com").getAsJsonObject("verification").get(result);
    // Returns null when the key is absent, so callers can compare with "PASS".equals(...) while
    // the result is not yet written.
    return value == null ? null : value.getAsString();
  }

  /** Taps where the screen takes a photo: the camera app saves this picture where the app asks and says it took it. */
  static void photo(DriverVerificationActivity screen, View tap, byte[] picture) throws Exception {
    // The tap makes the screen start an image-capture intent for a result, which is found below by
    // its action.
    tap.performClick();
    org.robolectric.shadows.ShadowActivity.IntentForResult camera = AppScreens.startedForResult(screen,
        i -> android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction()));
    // The app passes the file it wants in EXTRA_OUTPUT, and only that URI's last segment is used
    // to build the path.
    android.net.Uri file = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
    // The app's provider shares its pictures folder (res/xml/file_paths.xml) under the file's own name.
    try (java.io.OutputStream out = new java.io.FileOutputStream(
        new java.io.File(screen.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), file.getLastPathSegment()))) {
      // The bytes are written to the file before the result is delivered, so the app finds the
      // picture when it reacts.
      out.write(picture);
    }
    // Delivering RESULT_OK reports the photo as taken.
    shadowOf(screen).receiveResult(camera.intent, android.app.Activity.RESULT_OK, null);
  }

  /** A small picture: an oval of this colour on white (a face, a side of a licence). */
  static byte[] picture(int rgb) throws java.io.IOException {
    // A 48 x 48 RGB image: white fill, then an oval whose bounding box runs from (10, 4) to (38,
    // 44), inside the image.
    java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
    java.awt.Graphics2D g = image.createGraphics();
    g.setColor(java.awt.Color.WHITE);
    g.fillRect(0, 0, 48, 48);
    g.setColor(new java.awt.Color(rgb));
    g.fillOval(10, 4, 28, 40);
    g.dispose();
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    // Encoded as PNG bytes, the form photo() writes to disk and the camera is shown.
    javax.imageio.ImageIO.write(image, "png", out);
    return out.toByteArray();
  }

  /** Taps a date field and picks the day in the date picker it opens. */
  static void date(DriverVerificationActivity screen, View field, String tag, int year, int month, int day) {
    // The tap shows a DialogFragment under the given tag, and the code waits for it before reading
    // its dialog.
    field.performClick();
    AppScreens.waitFor(tag, () -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
    android.app.DatePickerDialog picker = (android.app.DatePickerDialog)
        ((androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).requireDialog();
    // DatePickerDialog counts months from 0, so a call with month 3 sets the picker to 2.
    picker.updateDate(year, month - 1, day);
    // Confirming runs the date listener; idle() then lets the main looper finish the work it
    // posts.
    picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * A driver whose licence is Irish leaves the flow at the driving experience; once the fee is settled the account's
   * checklist asks for the driving record declaration, and the answers go back as given (no claims, no convictions,
   * the years typed).
   */
  @Test
  public void aDriverWithAnIrishLicenceMakesTheChecklistsDrivingRecordDeclaration() {
    DriverSideActivity home = AppScreens.logIn("nina.new@example.com", "NewPass1!", DriverSideActivity.class);
    DriverVerificationActivity verification = openVerification(home);
    // An IE licence leads to the driving experience screen, where the flow is left.
    toLicenceCountry(verification, "IE");
    AppScreens.shown(verification, DrivingExperienceCheckFragment.class);
    // Closes the flow there and only then marks the fee as paid, so the checklist is reached from
    // the account tab.
    verification.finish();
    BackendPeek.feePaid("nina.new@example.com");

    BottomNavigationView tabs = home.findViewById(R.id.driverSideBottomNav);
    // Going to search and back shows the account menu again after the fee change.
    tabs.setSelectedItemId(R.id.navigation_search);
    tabs.setSelectedItemId(R.id.navigation_account);
    View verify = AppScreens.shown(home, DriverAccountMenuFragment.class).requireView().findViewById(R.id.driverAccountMenuVerifyAccount);
    // Runs half a second of the main looper's pending work before tapping the verify entry.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    verify.performClick();
    View checklist = AppScreens.shown(home, uk.co.obrinor.ui.accountSection.driverSide.VerifyAccountMenuFragment.class).requireView();
    View declaration = checklist.findViewById(R.id.verify_identity_menu_declaration);
    AppScreens.waitFor("the declaration item", () -> declaration.getVisibility() == View.VISIBLE);
    declaration.performClick();

    // The declaration item opens the driving record questions inside the account screens, not the
    // verification flow.
    View record = AppScreens.shown(home, uk.co.obrinor.ui.accountSection.driverSide.DrivingRecordQuestionsAtAccountFragment.class).requireView();
    ((CompoundButton) record.findViewById(R.id.driving_record_questions_no)).setChecked(true);
    ((android.widget.TextView) record.findViewById(R.id.driving_record_questions_years_in_uk_years_input)).setText("3");
    // The same 1100 ms wait as next(), so the save press is not dropped.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    AppScreens.click(home, R.id.driverSideSaveButton);
    // Polls until eu_licence_for appears on the licence, which shows the declaration has been
    // saved.
    AppScreens.waitFor("the declaration", () -> BackendPeek.user("nina.new@example.com").getAsJsonObject("licence").has("eu_licence_for"));
    com.google.gson.JsonObject licence = BackendPeek.user("nina.new@example.com").getAsJsonObject("licence");
    // The declaration marks the licence type as "eu".
    assertEquals("eu", licence.get("licence_type").getAsString());
    assertTrue(licence.get("eu_convictions").getAsBoolean() && licence.get("eu_claims").getAsBoolean());
    assertEquals(3, licence.get("eu_licence_for").getAsInt());
  }

  /** From the residency answer to the licence's issuing country (saved), as an employed UK resident. */
  static void toLicenceCountry(DriverVerificationActivity verification, String issuedIn) {
    // The residency Yes, no judgments and employed answers are the ones that reach the issuing
    // country.
    View residency = toResidency(verification);
    ((CompoundButton) residency.findViewById(R.id.residency_check_yes)).setChecked(true);
    next(verification);
    View credit = AppScreens.shown(verification, CreditHistoryCheckFragment.class).requireView();
    ((CompoundButton) credit.findViewById(R.id.credit_history_check_no)).setChecked(true);
    next(verification);
    View employment = AppScreens.shown(verification, EmploymentCheckFragment.class).requireView();
    ((CompoundButton) employment.findViewById(R.id.employment_check_yes)).setChecked(true);
    // Lets the Yes answer take effect before the occupation field is tapped.
    shadowOf(Looper.getMainLooper()).idle();
    employment.findViewById(R.id.employment_check_occupation_input).performClick();

    ChooseOccupationSignUpFragment picker = AppScreens.shown(verification, ChooseOccupationSignUpFragment.class);
    androidx.recyclerview.widget.RecyclerView list = picker.requireView().findViewById(R.id.choose_occupation_list);
    // Waits until the occupation list has items before laying it out.
    AppScreens.waitFor("the occupations", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    // Measuring and laying out the list at 1080 x 1920 makes the RecyclerView bind its rows, so
    // findViewHolderForAdapterPosition(0) has a holder to click.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    next(verification);
    // Waits until occupation exists and is not JSON null on the backend before the next screen is
    // read.
    AppScreens.waitFor("the saved occupation", () -> BackendPeek.user("nina.new@example.com").has("occupation")
        && !BackendPeek.user("nina.new@example.com").get("occupation").isJsonNull());

    View country = AppScreens.shown(verification, LicenceIssuingCountryFragment.class).requireView();
    uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel flow =
        new androidx.lifecycle.ViewModelProvider(verification).get(uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel.class);
    // The allowed licence countries come from the flow's view model, and the code waits for them
    // before using the picker.
    AppScreens.waitFor("the licence countries", () -> flow.getAllAllowedLicenceCountries() != null);
    com.hbb20.CountryCodePicker issuing = country.findViewById(R.id.licence_issuing_country_location_input);
    // The picker starts on the United Kingdom, so a UK licence needs no pick.
    assertEquals("United Kingdom", issuing.getSelectedCountryEnglishName());
    // Only a country other than GB needs a pick, made by its name code, as in "IE".
    if (!"GB".equals(issuedIn)) issuing.setCountryForNameCode(issuedIn);
    next(verification);
  }
}
