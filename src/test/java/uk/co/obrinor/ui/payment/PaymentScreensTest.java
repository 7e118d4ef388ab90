/*
 * Robolectric tests of the driver's checkout payment: saving a typed card, and paying a booking
 * request with a card whose bank asks for confirmation. Every test starts logged in on the
 * checkout of the same listing. The card tests drive the card screen and read the saved card back
 * through the user repository. The payment tests send the request, capture the payment activity
 * that home started for result, build it by hand, answer its bank screen, and pass each result
 * back up the chain the way the platform would: bank to payment screen, payment screen to home.
 */
package uk.co.obrinor.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.stripe.android.view.PaymentAuthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import uk.co.obrinor.AppController;
import uk.co.obrinor.R;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.localStorage.StoredLocalValuesImpl;
import uk.co.obrinor.repositories.ObrinorUserRepositoryImpl;
import uk.co.obrinor.ui.bookingRequest.CheckoutVehicleFragment;
import uk.co.obrinor.ui.bookingRequest.PaymentCardForRequestFragment;
import uk.co.obrinor.ui.AppScreens;
import uk.co.obrinor.ui.driverSide.DriverSideActivity;
import uk.co.obrinor.ui.driverSide.actionOutcomePopups.DriverSideErrorMessagePopupFragment;

/** Saving a card on the checkout and the 3-D Secure confirmation of the booking's payment. */
@RunWith(RobolectricTestRunner.class)
public class PaymentScreensTest {

  /** A card whose issuer asks the cardholder to confirm every payment. */
  private static final String AUTHENTICATING_CARD = "4000 0027 6000 3184";

  /**
   * Set in openTheCheckout before every test and used by all the helpers as the activity whose
   * screens are inspected.
   */
  private DriverSideActivity home;

  @Before
  public void openTheCheckout() throws Exception {
    AppScreens.startStandIns();
    AppScreens.logIn("dana.driver@example.com", "DrivePass1!");
    home = AppScreens.startApp(DriverSideActivity.class);
    AppScreens.openListing(home, "Volkswagen Golf");
    AppScreens.goToCheckout(home);
  }

  @After
  public void stopStandIns() throws Exception {
    StandIns.stopAll();
  }

  /**
   * Clicks the checkout's payment-card button, waits for the card fragment to become the current
   * screen, and returns it only after the existing-card group is visible, so callers can read the
   * current card.
   */
  private Fragment openCardScreen() throws Exception {
    AppScreens.screen(home).requireView().findViewById(R.id.checkoutVehiclePaymentCardButton).performClick();
    AppScreens.waitFor("the card screen", () -> AppScreens.screen(home) instanceof PaymentCardForRequestFragment);
    Fragment card = AppScreens.screen(home);
    AppScreens.waitFor("the current card", () -> card.requireView().findViewById(R.id.addPaymentCardExistingPaymentCardGroup).getVisibility() == View.VISIBLE);
    return card;
  }

  private static void type(Fragment screen, int id, String text) {
    ((TextView) screen.requireView().findViewById(id)).setText(text);
  }

  /**
   * The primary button serves twice: if the new-card group is hidden, the first click reveals it,
   * and the click at the end submits the card.
   */
  private static void enterCard(Fragment card, String number) {
    if (card.requireView().findViewById(R.id.addNewPaymentCardGroup).getVisibility() != View.VISIBLE) {
      card.requireView().findViewById(R.id.paymentCardPrimaryButton).performClick();
    }
    type(card, R.id.addNewPaymentCardNumberTextInput, number);
    type(card, R.id.addNewPaymentExpiryDateTextInput, "12/30");
    type(card, R.id.addNewPaymentCvcTextInput, "123");
    type(card, R.id.addNewPaymentPostcodeTextInput, "N1 9GU");
    type(card, R.id.addNewPaymentCardholderNameTextInput, "Dana Driver");
    // Each value went in whole, as a paste or an autofill puts it: the button is ready all the same.
    assertTrue(card.requireView().findViewById(R.id.paymentCardPrimaryButton).isEnabled());
    card.requireView().findViewById(R.id.paymentCardPrimaryButton).performClick();
  }

  /**
   * The return to the checkout comes only after the card has been saved, so waiting for it stands
   * in for waiting on the save.
   */
  private void saveAuthenticatingCard() throws Exception {
    enterCard(openCardScreen(), AUTHENTICATING_CARD);
    AppScreens.waitFor("back on the checkout", () -> AppScreens.screen(home) instanceof CheckoutVehicleFragment);
  }

  /** The saved card as the backend gives it back: brand, last four, expiry. */
  private static String savedCard() {
    // Builds a user repository over the app's own shared preferences and fetches the user afresh;
    // blockingGet holds the test thread until the io scheduler delivers the answer.
    StoredLocalValuesImpl stored = new StoredLocalValuesImpl(RuntimeEnvironment.getApplication()
        .getSharedPreferences("obrinor_prefs", Context.MODE_PRIVATE));
    uk.co.obrinor.models.helpers.PaymentInfoModel card = new ObrinorUserRepositoryImpl(AppController.getApiService(), stored)
        .getHiyaUserDetails().subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet().getPaymentInfo();
    // Gives a string such as "MasterCard 4444 12/2030", the form the card test compares against.
    return card.getBrandString() + " " + card.getLast4() + " " + card.getExpiryMonth() + "/" + card.getExpiryYear();
  }

  /** Sends the request; the payment screen the declaration starts, its bank screen answered yes or no. */
  private StripeActivity payAndAnswer(boolean confirm) throws Exception {
    // After the request is sent, the activity that home started for result is found by its
    // component class being StripeActivity.
    AppScreens.sendRequest(home);
    ShadowActivity.IntentForResult paymentStart = AppScreens.startedForResult(home,
        i -> i.getComponent() != null && StripeActivity.class.getName().equals(i.getComponent().getClassName()));
    // The payment activity is built from a copy of that intent and run through setup, so its own
    // start of the bank check happens here.
    org.robolectric.android.controller.ActivityController<StripeActivity> screen =
        Robolectric.buildActivity(StripeActivity.class, new android.content.Intent(paymentStart.intent)).setup();
    // The bank's confirmation screen is found among the payment activity's for-result starts by
    // its action.
    ShadowActivity.IntentForResult bankStart = AppScreens.startedForResult(screen.get(),
        i -> com.stripe.android.StripeStandIn.ACTION_CONFIRM_PAYMENT.equals(i.getAction()));
    // The phone turned while the bank's screen is up: the payment screen is made again and starts no second check.
    StripeActivity payment = screen.recreate().get();
    // Idling the main looper runs any work queued by the recreated activity before checking that
    // it started nothing new.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertEquals(null, shadowOf(payment).getNextStartedActivityForResult());
    // The bank screen is built from the captured intent and answered by clicking the button
    // labelled Confirm or Cancel.
    PaymentAuthActivity bank = Robolectric.buildActivity(PaymentAuthActivity.class, new android.content.Intent(bankStart.intent)).setup().get();
    clickButton(bank.getWindow().getDecorView(), confirm ? "Confirm" : "Cancel");
    // The bank screen's result code and intent are handed to the recreated payment screen against
    // the intent it originally started.
    shadowOf(payment).receiveResult(bankStart.intent, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
    // Kept so the tests can later deliver the payment screen's result to home; it is only set once
    // payAndAnswer has run.
    this.paymentStart = paymentStart;
    return payment;
  }

  private ShadowActivity.IntentForResult paymentStart;

  /**
   * Walks the view tree depth first and clicks every Button whose text matches exactly; it does
   * not stop at the first match.
   */
  private static void clickButton(View view, String text) {
    if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
      view.performClick();
    } else if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) clickButton(((android.view.ViewGroup) view).getChildAt(i), text);
    }
  }

  private String declarationTitle() {
    return ((TextView) AppScreens.dialog(home, uk.co.obrinor.ui.bookingRequest.CheckoutDeclarationFragment.class)
        .requireView().findViewById(R.id.bottom_sheet_checkout_result_title)).getText().toString();
  }

  @Test
  public void aCardTypedOnTheCheckoutIsSavedAndABadNumberIsRefusedWithTheProvidersReason() throws Exception {
    Fragment card = openCardScreen();
    // The card screen first shows the already saved card, ending 4242.
    assertTrue(((TextView) card.requireView().findViewById(R.id.addPaymentExistingCardNumber)).getText().toString().contains("4242"));

    // This number is expected to be refused: the provider's reason shows in the error popup and
    // the saved card still ends 4242.
    enterCard(card, "4242 4242 4242 4241");
    AppScreens.waitFor("the card error", () -> AppScreens.dialog(home, DriverSideErrorMessagePopupFragment.class) != null
        && AppScreens.dialog(home, DriverSideErrorMessagePopupFragment.class).getView() != null);
    assertTrue(AppScreens.texts(AppScreens.dialog(home, DriverSideErrorMessagePopupFragment.class).requireView())
        .contains("Your card number is incorrect."));
    assertTrue(savedCard(), savedCard().contains(" 4242 "));

    // Pops the navigation back stack once, then retries on the same card fragment with a number
    // that is accepted.
    AppScreens.nav(home).popBackStack();
    enterCard(card, "5555 5555 5555 4444");
    AppScreens.waitFor("back on the checkout", () -> AppScreens.screen(home) instanceof CheckoutVehicleFragment);
    assertEquals("MasterCard 4444 12/2030", savedCard());
    AppScreens.waitFor("the new card on the checkout", () -> AppScreens.texts(AppScreens.screen(home).requireView()).contains("4444"));
  }

  @Test
  public void theCardholderRefusingTheBanksCheckLeavesTheRequestUnpaid() throws Exception {
    saveAuthenticatingCard();
    StripeActivity payment = payAndAnswer(false);

    // The payment screen's message must become the incorrect-card text after Cancel on the bank
    // screen.
    String refused = home.getString(R.string.message_info_on_your_credit_card_is_incorrect);
    AppScreens.waitFor("the payment refused", () -> refused.contentEquals(((TextView) payment.findViewById(R.id.stripe_payment_message)).getText()));
    payment.findViewById(R.id.stripe_payment_close_button).performClick();
    // Closing the screen leaves the fail result code for home.
    assertEquals(StripeActivity.STRIPE_MAKE_PAYMENT_RESULT_FAIL, shadowOf(payment).getResultCode());

    // Home gets the payment screen's result against the intent it started it with, and the
    // declaration then shows the request could not be sent.
    shadowOf(home).receiveResult(paymentStart.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
    String unsent = home.getString(R.string.booking_request_unable_to_send_request_heading);
    AppScreens.waitFor("the request not sent", () -> unsent.equals(declarationTitle()));
  }

  @Test
  public void theCardholderConfirmingTheBanksCheckPaysAndSendsTheRequest() throws Exception {
    saveAuthenticatingCard();
    StripeActivity payment = payAndAnswer(true);

    // After Confirm the payment screen finishes by itself, leaving the OKAY result code.
    AppScreens.waitFor("the payment settled", () -> payment.isFinishing());
    assertEquals(StripeActivity.STRIPE_MAKE_PAYMENT_RESULT_OKAY, shadowOf(payment).getResultCode());
    shadowOf(home).receiveResult(paymentStart.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
    String sent = home.getString(R.string.booking_request_received_heading);
    AppScreens.waitFor("the request sent", () -> sent.equals(declarationTitle()));
  }
}
