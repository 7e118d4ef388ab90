/*
 * Robolectric tests of a driver's bookings. Each test logs the driver in against the StandIns
 * backend and creates bookings through the repositories. It then drives the bookings tab, the
 * booking screen or the handover activity, and checks the outcome by fetching the booking back.
 * Static helpers hold the shared steps: making and reading bookings, reaching a booking's screen,
 * answering the pickers, the camera and the photos question, and starting a keyless pickup at its
 * face check. Activities started for a result are built by hand and their results fed back, so
 * each step waits for the screen the previous one opened.
 */
package uk.co.obrinor.ui.driverBookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.threeten.bp.LocalDateTime;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import io.reactivex.schedulers.Schedulers;
import uk.co.obrinor.AppController;
import uk.co.obrinor.R;
import uk.co.obrinor.ui.AppScreens;
import uk.co.obrinor.localStorage.StoredLocalValuesImpl;
import uk.co.obrinor.models.helpers.HiyaBookingModel;
import uk.co.obrinor.models.requestModels.CreateBookingRequestModel;
import uk.co.obrinor.repositories.HiyaBookingsRepositoryImpl;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.stubs.camera.StandInCamera;
import uk.co.obrinor.ui.driverBookings.bookingScreen.DriverBookingFragment;
import uk.co.obrinor.ui.driverBookings.changeBooking.ChangeBookingPrePickupFragment;
import uk.co.obrinor.ui.driverBookings.list.DriverBookingsListFragment;
import uk.co.obrinor.ui.driverSide.DriverSideActivity;
import uk.co.obrinor.ui.vehicleHandover.BluetoothRequiredFragment;
import uk.co.obrinor.ui.vehicleHandover.DeactivateKeyFragment;
import uk.co.obrinor.ui.vehicleHandover.VehicleHandoverActivity;
import uk.co.obrinor.ui.vehicleHandover.VehicleHandoverCompleteFragment;
import uk.co.obrinor.ui.vehicleHandover.carChecks.ConditionChecksFragment;
import uk.co.obrinor.ui.vehicleHandover.carChecks.VehicleHandoverExteriorPhotosFragment;
import uk.co.obrinor.ui.vehicleHandover.carChecks.VehicleHandoverInteriorPhotosFragment;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.OutputStream;
import uk.co.obrinor.models.requestModels.VehicleHandoverRequestModel;
import uk.co.obrinor.ui.messaging.HiyaChatActivity;
import uk.co.obrinor.ui.payment.StripeActivity;

/** A driver's bookings, from the app's start, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class DriverBookingsTest {

  /**
   * The driver's stored login from startStandIns, passed to every repository the tests build. One
   * test replaces it after logging the owner in and then the driver in again.
   */
  private StoredLocalValuesImpl driver;

  @Before
  public void startStandIns() throws Exception {
    AppScreens.startStandIns();
    driver = AppScreens.logIn("dana.driver@example.com", "DrivePass1!");
  }

  @After
  public void stopStandIns() {
    // Calls StandInCamera.show with null, since liveCheckAtPickup may have called it with a
    // picture, and only then stops the backend.
    StandInCamera.show(null);
    StandIns.stopAll();
  }

  /** A booking the driver made earlier (the checkout's request), from start to end. */
  static HiyaBookingModel book(StoredLocalValuesImpl driver, long vehicle, long location, LocalDateTime start, LocalDateTime end) {
    // Creates the booking through the repository and blocks for the answer, so the booking exists
    // on the backend before any screen loads; a refusal comes back as an exception thrown from
    // blockingGet. Start and end are sent as LocalDateTime.toString, so inDays(4, 9) goes as the
    // date followed by "T09:00", with the seconds left out because they are zero.
    return new HiyaBookingsRepositoryImpl(AppController.getApiService(), driver)
        .createBookingRequest(new CreateBookingRequestModel(vehicle, location, start.toString(), end.toString(),
            null, null, null, null, false, false, "Hello"))
        .subscribeOn(Schedulers.io()).blockingGet();
  }

  /**
   * Returns -1 while the list view or its adapter is missing, as distinct from 0 for an empty
   * list, so a wait on count > 0 keeps waiting until the tab has built the list.
   */
  static int count(Activity activity, int list) {
    RecyclerView view = activity.findViewById(list);
    return view == null || view.getAdapter() == null ? -1 : view.getAdapter().getItemCount();
  }

  /**
   * Gives whole hours only: inDays(4, 9) is four days from now at 09:00:00.000, so one value
   * formats the same way in the app and in the assertions. An hour outside 0 to 23 makes withHour
   * throw.
   */
  static LocalDateTime inDays(int days, int hour) {
    return LocalDateTime.now().plusDays(days).withHour(hour).withMinute(0).withSecond(0).withNano(0);
  }

  static HiyaBookingModel fetch(StoredLocalValuesImpl driver, String ref) {
    // Fetches a fresh copy on each call, so the waits that call it keep polling the backend until
    // the state changes.
    return new HiyaBookingsRepositoryImpl(AppController.getApiService(), driver).getHiyaBookingDetails(ref)
        .subscribeOn(Schedulers.io()).blockingGet();
  }

  /** The home on the bookings tab, once the given list shows a booking. */
  static DriverSideActivity bookingsTab(int list) throws Exception {
    // Starts the app, switches the bottom nav to bookings and waits until the named list holds at
    // least one booking; callers pass a history list for finished trips.
    DriverSideActivity home = AppScreens.startApp(DriverSideActivity.class);
    ((BottomNavigationView) home.findViewById(R.id.driverSideBottomNav)).setSelectedItemId(R.id.navigation_bookings);
    AppScreens.waitFor("a booking in the list", () -> count(home, list) > 0);
    return home;
  }

  /** Taps the list's first booking and waits for its screen to show the car. */
  static DriverBookingFragment open(DriverSideActivity home, int list, String car) throws Exception {
    ((RecyclerView) home.findViewById(list)).getChildAt(0).performClick();
    // Taps the first visible row (child 0), so the booking wanted has to come first in that list.
    // The wait holds until the booking fragment is current and its text shows the car's name.
    AppScreens.waitFor("the booking screen of the " + car, () -> AppScreens.screen(home) instanceof DriverBookingFragment && AppScreens.visibleText(AppScreens.screen(home).getView()).contains(car));
    return (DriverBookingFragment) AppScreens.screen(home);
  }

  /**
   * Clicks the first ClickableSpan in the view's text, as a tap on that link would. The text must
   * be Spanned and hold at least one span, or the cast or the array index throws.
   */
  static void tapLink(TextView view) {
    ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class)[0].onClick(view);
  }

  @Test
  public void theBookingsTabListsTheDriversBookingsAndOpensOne() throws Exception {
    // A day at the turn of the year whose week belongs to the next year: the list still shows its own year, and its
    // start just after midnight on the 24-hour clock (00:47, not 24:47).
    LocalDateTime day = inDays(1, 0).withMinute(47);
    // Week numbering follows the default locale, and the locale decides which days at the turn of
    // the year fall in the other year's week.
    org.threeten.bp.temporal.WeekFields weeks = org.threeten.bp.temporal.WeekFields.of(java.util.Locale.getDefault());
    while (day.get(weeks.weekBasedYear()) == day.getYear()) day = day.plusDays(1);
    // The trip runs from 00:47 on that day to 16:47, because withHour keeps the 47 minutes.
    HiyaBookingModel booking = book(driver, 202, 102, day, day.withHour(16));

    DriverSideActivity home = bookingsTab(R.id.driver_upcoming_bookings_confirmed_recyclerview);
    assertEquals(1, count(home, R.id.driver_upcoming_bookings_confirmed_recyclerview));
    String listed = AppScreens.visibleText(home.findViewById(R.id.driver_upcoming_bookings_confirmed_recyclerview));
    assertTrue(listed, listed.contains("LN20TOY"));
    // The pattern uses yy, the year-of-era, rather than YY, the week-based year that would name
    // the next year here; HH keeps 00:47 where kk would give 24:47.
    assertTrue(listed, listed.contains(day.format(org.threeten.bp.format.DateTimeFormatter.ofPattern("dd MMM yy \u2022 HH:mm"))));

    DriverBookingFragment screen = open(home, R.id.driver_upcoming_bookings_confirmed_recyclerview, "Prius");
    String shown = AppScreens.visibleText(screen.getView());
    assertTrue(shown, shown.contains("Confirmed"));
    // The booking screen uses the 12-hour clock: 00:47 shows as 12:47AM and 16:47 as 04:47PM.
    assertTrue(shown, shown.contains("12:47AM"));
    assertTrue(shown, shown.contains("04:47PM"));
    assertTrue(shown, shown.contains("20 Demo Mews"));
    // The screen is opened with the created booking's ref as its bookingRef argument, which ties
    // the tapped row to that booking.
    assertEquals(booking.getRef(), screen.getArguments().getString("bookingRef"));

    // The owner's key instructions for the car, from the booking screen's access instructions.
    screen.getView().findViewById(R.id.booking_driver_access_instructions).performClick();
    // Waits for the view as well as the fragment, because the next line reads the view's text.
    AppScreens.waitFor("the access instructions", () -> AppScreens.screen(home) instanceof AccessInstructionsFragment && AppScreens.screen(home).getView() != null);
    assertTrue(AppScreens.visibleText(AppScreens.screen(home).getView()), AppScreens.visibleText(AppScreens.screen(home).getView()).contains("Meet me at the garage."));
  }

  @Test
  public void cancellingFromTheBookingScreenCancelsItOnTheBackendAndMovesItToHistory() throws Exception {
    // The booking is four days out, from 09:00 to 18:00.
    HiyaBookingModel booking = book(driver, 202, 102, inDays(4, 9), inDays(4, 18));
    DriverSideActivity home = bookingsTab(R.id.driver_upcoming_bookings_confirmed_recyclerview);
    DriverBookingFragment screen = open(home, R.id.driver_upcoming_bookings_confirmed_recyclerview, "Prius");

    // The bottom action is a link inside the text, so it is clicked through its span; this opens a
    // dialog, and its positive button confirms.
    tapLink(screen.getView().findViewById(R.id.booking_driver_bottom_of_screen_action));
    AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
    confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Polls the backend through fetch until the state reads CANCELLED, rather than relying on the
    // screen.
    AppScreens.waitFor("the booking cancelled", () -> fetch(driver, booking.getRef()).getBookingState() == HiyaBookingModel.HiyaBookingState.CANCELLED);
    assertEquals(HiyaBookingModel.HiyaBookingState.CANCELLED, fetch(driver, booking.getRef()).getBookingState());

    // The success popup first, then the booking screen.
    for (int i = 0; i < 3 && !(AppScreens.screen(home) instanceof DriverBookingsListFragment); i++) {
      int from = AppScreens.nav(home).getCurrentDestination().getId();
      home.getOnBackPressedDispatcher().onBackPressed();
      AppScreens.waitFor("a screen back", () -> AppScreens.nav(home).getCurrentDestination().getId() != from);
    }
    AppScreens.waitFor("the bookings list", () -> AppScreens.screen(home) instanceof DriverBookingsListFragment);
    ((ViewPager) home.findViewById(R.id.driver_bookings_list_outer_viewpager)).setCurrentItem(1);
    AppScreens.waitFor("the cancelled booking in the history", () -> count(home, R.id.driver_history_bookings_cancelled_recyclerview) > 0);
    // There must be exactly one cancelled booking: the one created above.
    assertEquals(1, count(home, R.id.driver_history_bookings_cancelled_recyclerview));
  }

  @Test
  public void theBookingScreenOpensDirectionsAndTheChatWithTheOwner() throws Exception {
    HiyaBookingModel booking = book(driver, 202, 102, inDays(2, 11), inDays(2, 15));
    DriverSideActivity home = bookingsTab(R.id.driver_upcoming_bookings_confirmed_recyclerview);
    DriverBookingFragment screen = open(home, R.id.driver_upcoming_bookings_confirmed_recyclerview, "Prius");

    // The shadow only records the started activity, so nothing actually opens, and the intent is
    // read back from it.
    screen.getView().findViewById(R.id.booking_driver_directions_button).performClick();
    Intent directions = shadowOf(home).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, directions.getAction());
    // A geo URI with 0,0 and a query is the form that asks a maps app to search for the address.
    assertTrue(directions.getDataString(), directions.getDataString().startsWith("geo:0,0?q="));

    screen.getView().findViewById(R.id.booking_driver_contact_owner).performClick();
    Intent chat = shadowOf(home).getNextStartedActivity();
    assertEquals(HiyaChatActivity.class.getName(), chat.getComponent().getClassName());
    // The thread id must reach the chat unchanged. -1 is what comes back if the extra is missing,
    // and the cast makes both sides long.
    assertEquals((long) booking.getMessageThreadId(), chat.getLongExtra("thread_id", -1));
    // The extra defaults to false here, so the assertion passes only if the screen sends it as
    // true.
    assertTrue(chat.getBooleanExtra("other_user_is_owner", false));
  }

  /** Picks a date then a time in the pickers the screen opens, as the user's OK would. */
  static void pick(FragmentActivity home, LocalDateTime when) throws Exception {
    // Each picker is found by its class, so the date picker is dismissed before the time picker is
    // looked for, and the time picker is dismissed before the next call.
    AppScreens.waitFor("the date picker", () -> AppScreens.dialog(home, DatePickerDialog.class) != null);
    DatePickerDialog date = AppScreens.dialog(home, DatePickerDialog.class);
    // The listener counts months from 0, hence getMonthValue() - 1: March, value 3, is sent as 2.
    date.getOnDateSetListener().onDateSet(date, when.getYear(), when.getMonthValue() - 1, when.getDayOfMonth());
    date.dismiss();
    AppScreens.waitFor("the time picker", () -> AppScreens.dialog(home, TimePickerDialog.class) != null);
    TimePickerDialog time = AppScreens.dialog(home, TimePickerDialog.class);
    // Seconds are always passed as 0, matching the whole-minute times the tests use.
    time.getOnTimeSetListener().onTimeSet(time, when.getHour(), when.getMinute(), 0);
    time.dismiss();
  }

  @Test
  public void changingTheDatesBeforePickupQuotesThenAmendsTheBooking() throws Exception {
    // The booking is five days out, from 10:00 to 16:00.
    HiyaBookingModel booking = book(driver, 202, 102, inDays(5, 10), inDays(5, 16));
    DriverSideActivity home = bookingsTab(R.id.driver_upcoming_bookings_confirmed_recyclerview);
    DriverBookingFragment screen = open(home, R.id.driver_upcoming_bookings_confirmed_recyclerview, "Prius");
    screen.getView().findViewById(R.id.booking_driver_change_date_time_button).performClick();
    AppScreens.waitFor("the change screen", () -> AppScreens.screen(home) instanceof ChangeBookingPrePickupFragment);
    View change = AppScreens.screen(home).getView();

    // An end before the start: the screen says so.
    change.findViewById(R.id.change_booking_pre_pickup_dropoff).performClick();
    // 08:00 on the same day is two hours before the 10:00 start.
    pick(home, inDays(5, 8));
    TextView warning = change.findViewById(R.id.change_booking_pre_pickup_warning_message);
    AppScreens.waitFor("the end-before-start warning", () -> warning.getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, warning.getVisibility());

    // Half an hour, under the car's one-hour minimum: refused as a request for it would be, with nothing to book.
    change.findViewById(R.id.change_booking_pre_pickup_dropoff).performClick();
    // 10:30 is thirty minutes after the start.
    pick(home, inDays(5, 10).plusMinutes(30));
    AppScreens.waitFor("the minimum's refusal", () -> warning.getText().toString().contains("minimum"));
    // With the minimum refused, the bottom button must stay disabled.
    assertFalse(change.findViewById(R.id.change_booking_pre_pickup_bottom_button).isEnabled());

    change.findViewById(R.id.change_booking_pre_pickup_dropoff).performClick();
    // 18:00 on the next day is 32 hours after the 10:00 start: a valid change that gets a price.
    pick(home, inDays(6, 18));
    View cost = change.findViewById(R.id.change_booking_pre_pickup_total_cost);
    // Waits for the price and for the earlier warning to clear, so the button is pressed on a
    // valid quote.
    AppScreens.waitFor("the new dates' cost", () -> cost.getVisibility() == View.VISIBLE && warning.getVisibility() != View.VISIBLE);
    System.out.println("CHANGE\n" + AppScreens.visibleText(change));
    change.findViewById(R.id.change_booking_pre_pickup_bottom_button).performClick();
    // An amendment makes a new booking, and the old one points to it through supersededBy; the
    // wait polls for that link.
    AppScreens.waitFor("the booking amended", () -> fetch(driver, booking.getRef()).getSupersededBy() != null);
    HiyaBookingModel amended = fetch(driver, fetch(driver, booking.getRef()).getSupersededBy());
    assertEquals(HiyaBookingModel.HiyaBookingState.ACCEPTED, amended.getBookingState());
  }

  @Test
  public void aChangeTheBackendRefusesForACarTheOwnerApprovesIsShownAsFailed() throws Exception {
    // This car's bookings are approved by the owner, so the owner logs in and accepts the booking
    // before the driver's screen opens.
    HiyaBookingModel booking = book(driver, 201, 101, inDays(5, 10), inDays(5, 16));
    new HiyaBookingsRepositoryImpl(AppController.getApiService(), AppScreens.logIn("olly.owner@example.com", "OwnPass1!"))
        .acceptHiyaBooking(booking.getRef()).subscribeOn(Schedulers.io()).blockingGet();
    // logIn replaced the stored login with the owner's, so the driver logs in again and the field
    // takes the new object.
    driver = AppScreens.logIn("dana.driver@example.com", "DrivePass1!");
    DriverSideActivity home = bookingsTab(R.id.driver_upcoming_bookings_confirmed_recyclerview);
    DriverBookingFragment screen = open(home, R.id.driver_upcoming_bookings_confirmed_recyclerview, "Golf");
    screen.getView().findViewById(R.id.booking_driver_change_date_time_button).performClick();
    AppScreens.waitFor("the change screen", () -> AppScreens.screen(home) instanceof ChangeBookingPrePickupFragment);
    View change = AppScreens.screen(home).getView();
    change.findViewById(R.id.change_booking_pre_pickup_dropoff).performClick();
    pick(home, inDays(6, 18));
    View cost = change.findViewById(R.id.change_booking_pre_pickup_total_cost);
    // The quote must be on screen before the booking is cancelled on the backend.
    AppScreens.waitFor("the new dates' cost", () -> cost.getVisibility() == View.VISIBLE);

    // Cancelled meanwhile, so the backend refuses the change.
    new HiyaBookingsRepositoryImpl(AppController.getApiService(), driver).cancelHiyaBooking(booking.getRef())
        .subscribeOn(Schedulers.io()).blockingGet();
    // The press comes after the cancel, so the backend is asked to change a booking that is
    // already cancelled.
    change.findViewById(R.id.change_booking_pre_pickup_bottom_button).performClick();
    Class<uk.co.obrinor.ui.bookingRequest.ExtensionConfirmationFragment> sheet = uk.co.obrinor.ui.bookingRequest.ExtensionConfirmationFragment.class;
    // The sheet is a dialog fragment, and the wait includes its view because the checkbox and
    // button inside it are used next.
    AppScreens.waitFor("the confirmation sheet", () -> AppScreens.dialog(home, sheet) != null && AppScreens.dialog(home, sheet).getView() != null);
    View confirm = AppScreens.dialog(home, sheet).requireView();
    ((android.widget.CheckBox) confirm.findViewById(R.id.extension_confirmation_checkbox)).setChecked(true);
    // The declaration box is ticked first, and the primary button then sends the change.
    confirm.findViewById(R.id.extension_confirmation_primaryButton).performClick();
    TextView title = confirm.findViewById(R.id.extension_confirmation_result_title);
    // The result group appears once the answer arrives, and its title must be the failure text.
    AppScreens.waitFor("the refusal", () -> confirm.findViewById(R.id.extension_confirmation_result_group).getVisibility() == View.VISIBLE);
    assertEquals(home.getString(R.string.extension_request_failed_title), title.getText().toString());
  }

  @Test
  public void extendingAfterPickupQuotesThenChargesTheExtensionOnceTheCardholderConfirmsIt() throws Exception {
    // The start is five minutes from now in whole minutes, inside the pickup window that opens ten
    // minutes before the start.
    LocalDateTime soon = LocalDateTime.now().plusMinutes(5).withSecond(0).withNano(0);
    // The backend pickup puts the booking in progress, which is why the test looks in the
    // in-progress list and expects the extension screen.
    HiyaBookingModel booking = book(driver, 202, 102, soon, soon.plusHours(3));
    new HiyaBookingsRepositoryImpl(AppController.getApiService(), driver)
        .pickup(booking.getRef(), new VehicleHandoverRequestModel(100, 80, null, null)).subscribeOn(Schedulers.io()).blockingGet();
    // The card the driver saved is one whose issuer asks the cardholder to confirm each payment.
    new uk.co.obrinor.repositories.ObrinorUserRepositoryImpl(AppController.getApiService(), driver)
        .updateUserCardDetails("tok_threedsecure", "Dana Driver").subscribeOn(Schedulers.io()).blockingGet();
    DriverSideActivity home = bookingsTab(R.id.driver_upcoming_bookings_in_progress_recyclerview);
    DriverBookingFragment screen = open(home, R.id.driver_upcoming_bookings_in_progress_recyclerview, "Prius");
    screen.getView().findViewById(R.id.booking_driver_change_date_time_button).performClick();
    AppScreens.waitFor("the extension screen", () -> AppScreens.screen(home) instanceof uk.co.obrinor.ui.driverBookings.changeBooking.ExtendBookingPostPickupFragment);
    View extend = AppScreens.screen(home).getView();
    extend.findViewById(R.id.extend_booking_dropoff).performClick();
    // The drop-off moves from three to five hours after the start: a two-hour extension.
    pick(home, soon.plusHours(5));
    View cost = extend.findViewById(R.id.extend_booking_total_cost);
    AppScreens.waitFor("the extension's cost", () -> cost.getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, cost.getVisibility());

    extend.findViewById(R.id.extend_booking_bottom_button).performClick();
    // The press starts the payment activity for a result, and its intent carries the extension's
    // own booking ref.
    org.robolectric.shadows.ShadowActivity.IntentForResult paying = AppScreens.startedForResult(home,
        i -> i.getComponent() != null && StripeActivity.class.getName().equals(i.getComponent().getClassName()));
    String extension = paying.intent.getStringExtra("hiyaBookingRef");
    assertEquals(12, (int) fetch(driver, extension).getState()); // waits for the payment
    // Results do not pass between activities built by hand, so each activity is built from the
    // intent its caller started, and its result is handed back with receiveResult from the
    // innermost out: bank to payment, then payment to home.
    StripeActivity payment = Robolectric.buildActivity(StripeActivity.class, new Intent(paying.intent)).setup().get();
    org.robolectric.shadows.ShadowActivity.IntentForResult bankStart = AppScreens.startedForResult(payment,
        i -> com.stripe.android.StripeStandIn.ACTION_CONFIRM_PAYMENT.equals(i.getAction()));
    com.stripe.android.view.PaymentAuthActivity bank = Robolectric.buildActivity(com.stripe.android.view.PaymentAuthActivity.class,
        new Intent(bankStart.intent)).setup().get();
    // The bank screen's Confirm button is found by its text and pressed as the cardholder's
    // approval.
    java.util.ArrayList<View> found = new java.util.ArrayList<>();
    ((ViewGroup) bank.findViewById(android.R.id.content)).findViewsWithText(found, "Confirm", View.FIND_VIEWS_WITH_TEXT);
    found.stream().filter(v -> v instanceof android.widget.Button).findFirst().get().performClick();
    shadowOf(payment).receiveResult(bankStart.intent, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
    // Waits for the payment activity to finish before its result code and intent are read.
    AppScreens.waitFor("the payment settled", payment::isFinishing);
    shadowOf(home).receiveResult(paying.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());

    AppScreens.waitFor("the extension confirmed", () -> AppScreens.dialog(home, uk.co.obrinor.ui.bookingRequest.ExtensionConfirmationFragment.class) != null);
    assertTrue(AppScreens.dialog(home, uk.co.obrinor.ui.bookingRequest.ExtensionConfirmationFragment.class) != null);
    // The original booking now points to the extension, which reads ACCEPTED once paid.
    assertEquals(extension, fetch(driver, booking.getRef()).getSupersededBy());
    assertEquals(HiyaBookingModel.HiyaBookingState.ACCEPTED, fetch(driver, extension).getBookingState());
  }

  /**
   * A keyless pickup of the driver's booking of the Leaf, started as the booking screen starts it but at the face
   * check that follows its location check; the camera sees this picture, the person turning their head so.
   */
  static VehicleHandoverActivity liveCheckAtPickup(StoredLocalValuesImpl driver, HiyaBookingModel booking,
      byte[] seen, float... headTurns) throws Exception {
    // The selfie the driver gave in the verification, which the backend compares the live one with.
    new uk.co.obrinor.repositories.ObrinorUserRepositoryImpl(AppController.getApiService(), driver)
        .addIdentityDocument(java.util.Base64.getEncoder().encodeToString(StandInCamera.picture("driver-face.png")),
            uk.co.obrinor.ui.driverVerificationSharedScreens.IdentityDocumentType.SELFIE).subscribeOn(Schedulers.io()).blockingGet();
    // The camera permission, the picture and the head turns are all set before the flow is built,
    // so the check has them when it begins.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    StandInCamera.show(seen, headTurns);
    // The intent names the face check's info screen as the first screen, which skips the screens
    // before it.
    Intent pickup = new Intent(RuntimeEnvironment.getApplication(), VehicleHandoverActivity.class)
        .putExtra("extraCurrentBookingProcessType", "PICKUP_KEYLESS")
        .putExtra("extraCurrentBookingReference", booking.getRef())
        .putExtra("extraFirstScreenId", R.id.faceDetectionInfoFragment);
    VehicleHandoverActivity flow = Robolectric.buildActivity(VehicleHandoverActivity.class, pickup).setup().get();
    // Waits for the info screen and its view, then presses its primary button to begin the check;
    // the activity is returned mid-check.
    AppScreens.waitFor("the face check's start", () -> AppScreens.screen(flow) instanceof uk.co.obrinor.ui.vehicleHandover.FaceDetectionInfoFragment && AppScreens.screen(flow).getView() != null);
    AppScreens.screen(flow).getView().findViewById(R.id.face_detection_info_primaryBtn).performClick();
    return flow;
  }

  @Test
  @org.robolectric.annotation.Config(shadows = {StandInCamera.ProviderAccess.class, StandInCamera.Provider.class,
      StandInCamera.Analysis.class, StandInCamera.Capture.class})
  public void someoneElseAtTheLiveCheckIsTurnedAwayWithTheBackendsFail() throws Exception {
    LocalDateTime soon = LocalDateTime.now().plusMinutes(5).withSecond(0).withNano(0);
    // Vehicle 204 at location 103, starting in five minutes and lasting three hours.
    HiyaBookingModel booking = book(driver, 204, 103, soon, soon.plusHours(3));
    // The camera is given a different person's picture, with head turns of 0f, -30f and 0f.
    VehicleHandoverActivity flow = liveCheckAtPickup(driver, booking, StandInCamera.picture("someone-else.png"), 0f, -30f, 0f);

    AppScreens.waitFor("the failed check", () -> AppScreens.screen(flow) instanceof uk.co.obrinor.ui.vehicleHandover.VehicleHandoverVerificationFailedFragment);
    // The backend's record of face checks for this booking must begin with a failed pick-up; the
    // assertion message prints the whole list if not.
    assertTrue(uk.co.obrinor.stubs.backend.BackendServer.current().faceChecks(booking.getRef()).toString(), uk.co.obrinor.stubs.backend.BackendServer.current().faceChecks(booking.getRef()).get(0).startsWith("pick-up:FAIL:"));
    assertTrue(AppScreens.screen(flow).getClass().getName(), AppScreens.screen(flow) instanceof uk.co.obrinor.ui.vehicleHandover.VehicleHandoverVerificationFailedFragment);
    // After the failed check, the booking is still not picked up.
    assertEquals(Boolean.FALSE, fetch(driver, booking.getRef()).getPickedUp());
  }

  @Test
  public void whenTheBluetoothLockFailsAgainAtAKeylessDropOffTheCarIsLockedBySms() throws Exception {
    LocalDateTime soon = LocalDateTime.now().plusMinutes(5).withSecond(0).withNano(0);
    // The booking is picked up on the backend first, so the flow below can be a drop-off.
    HiyaBookingModel booking = book(driver, 204, 103, soon, soon.plusHours(3));
    new HiyaBookingsRepositoryImpl(AppController.getApiService(), driver)
        .pickup(booking.getRef(), new VehicleHandoverRequestModel(100, 80, null, null)).subscribeOn(Schedulers.io()).blockingGet();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.BLUETOOTH_SCAN);
    // The keyless drop-off the booking screen starts, at its lock screen (as when no photos are asked for).
    Intent dropoff = new Intent(RuntimeEnvironment.getApplication(), VehicleHandoverActivity.class)
        .putExtra("extraCurrentBookingProcessType", "DROPOFF_KEYLESS")
        .putExtra("extraCurrentBookingReference", booking.getRef())
        .putExtra("extraFirstScreenId", R.id.deactivateKeyFragment);
    // The flow is built to start at the lock screen, which is named as the first screen.
    VehicleHandoverActivity flow = Robolectric.buildActivity(VehicleHandoverActivity.class, dropoff).setup().get();
    // Without a keyless session (its open stays shut at the hidden lookup) the Bluetooth lock fails; the driver tries again until the screen's
    // button, after a second failure, sends the lock by SMS.
    String resend = flow.getString(R.string.resend_lock_btn);
    // Returns null while no fragment or view is current, so the checks below can run in the middle
    // of a screen change.
    Supplier<TextView> lock = () -> AppScreens.screen(flow) == null || AppScreens.screen(flow).getView() == null ? null
        : AppScreens.screen(flow).getView().findViewById(R.id.deactivate_key_primary_btn);
    uk.co.obrinor.stubs.backend.BackendServer backend = uk.co.obrinor.stubs.backend.BackendServer.current();
    // The screen's state as the view model last gave it: a retry gives a new one, however soon it fails again.
    androidx.lifecycle.LiveData<?> state = new androidx.lifecycle.ViewModelProvider(flow)
        .get(uk.co.obrinor.ui.vehicleHandover.VehicleHandoverViewModel.class).getLockScreenStateLiveData();
    // Runs up to three rounds and stops once the backend's quickstart log for vehicle 204 has an
    // entry. Traced: the first Bluetooth try fails and offers the retry, and round one presses it;
    // the second failure sends the SMS, the log fills, and round two breaks before pressing.
    for (int i = 0; i < 3 && backend.quickstartLog(204).isEmpty(); i++) {
      Supplier<Boolean> resendShown = () -> lock.get() != null && lock.get().isEnabled() && resend.contentEquals(lock.get().getText());
      AppScreens.waitFor("the lock's retry offered, or the lock sent by SMS", () -> resendShown.get() || !backend.quickstartLog(204).isEmpty());
      // pressed only while it offers the retry: the SMS-sent screen has its own button there
      if (!backend.quickstartLog(204).isEmpty()) break;
      // Keeps the state object from before the press. The wait compares by reference, because a
      // repeat failure may post a state equal to the last one.
      Object offered = state.getValue();
      lock.get().performClick();
      AppScreens.waitFor("the lock tried again, or sent by SMS", () -> state.getValue() != offered || !backend.quickstartLog(204).isEmpty());
    }
    String sent = flow.getString(R.string.lock_via_sms_sent_confrimation);
    AppScreens.waitFor("the SMS lock's confirmation", () -> AppScreens.visibleText(AppScreens.screen(flow).getView()).contains(sent));
    assertTrue(AppScreens.screen(flow) + AppScreens.visibleText(AppScreens.screen(flow).getView()), AppScreens.visibleText(AppScreens.screen(flow).getView()).contains(sent));
    assertEquals(Boolean.TRUE, fetch(driver, booking.getRef()).getReturned());
    // The log must hold exactly one command, "lock", so the SMS lock was sent only once.
    assertEquals(java.util.List.of("lock"), uk.co.obrinor.stubs.backend.BackendServer.current().quickstartLog(204));

    // The phone's Bluetooth is switched off while the lock screen is up: the handover hears the adapter's broadcast
    // and asks for Bluetooth.
    assertTrue(AppScreens.screen(flow) instanceof DeactivateKeyFragment);
    // The state broadcast is sent explicitly with STATE_OFF rather than waiting for one from
    // disable().
    BluetoothAdapter.getDefaultAdapter().disable();
    flow.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
    AppScreens.waitFor("the Bluetooth-required screen", () -> AppScreens.screen(flow) instanceof BluetoothRequiredFragment);
  }

  @Test
  public void afterTheTripTheDriversReviewIsStored() throws Exception {
    LocalDateTime soon = LocalDateTime.now().plusMinutes(5).withSecond(0).withNano(0);
    // A two-hour trip is picked up and dropped off through the repository, so it is already
    // complete when the app starts.
    HiyaBookingModel booking = book(driver, 202, 102, soon, soon.plusHours(2));
    HiyaBookingsRepositoryImpl trips = new HiyaBookingsRepositoryImpl(AppController.getApiService(), driver);
    trips.pickup(booking.getRef(), new VehicleHandoverRequestModel(100, 80, null, null)).subscribeOn(Schedulers.io()).blockingGet();
    trips.dropoff(booking.getRef(), new VehicleHandoverRequestModel(130, 60, null, null)).subscribeOn(Schedulers.io()).blockingGet();

    // Passing the completed list makes the wait hold until its adapter has the trip, even before
    // the history page is on show.
    DriverSideActivity home = bookingsTab(R.id.driver_history_bookings_complete_recyclerview);
    ((ViewPager) home.findViewById(R.id.driver_bookings_list_outer_viewpager)).setCurrentItem(1);
    RecyclerView completed = home.findViewById(R.id.driver_history_bookings_complete_recyclerview);
    // The completed group may be collapsed; then the adapter has the trip, but the list is not
    // visible and no row is laid out. The wait accepts either state, and a collapsed group is
    // opened with its dropdown bar.
    AppScreens.waitFor("the completed trip's row, or its group closed", () -> completed.getChildAt(0) != null
        || (completed.getAdapter() != null && completed.getAdapter().getItemCount() > 0 && completed.getVisibility() != View.VISIBLE));
    if (completed.getChildAt(0) == null) {
      home.findViewById(R.id.driver_history_bookings_complete_dropdown_bar).performClick();
      AppScreens.waitFor("the completed trip's row", () -> completed.getChildAt(0) != null);
    }
    DriverBookingFragment screen = open(home, R.id.driver_history_bookings_complete_recyclerview, "Prius");
    // On a completed trip, the primary action opens the review dialog.
    screen.getView().findViewById(R.id.booking_driver_primary_action_button).performClick();
    AppScreens.waitFor("the review", () -> AppScreens.dialog(home, ReviewBookingFromDriverFragment.class) != null);
    // Three ratings of 5, 4 and 5 and a short text are filled in before submitting.
    android.app.Dialog review = AppScreens.dialog(home, ReviewBookingFromDriverFragment.class).getDialog();
    ((RatingBar) review.findViewById(R.id.dialog_review_from_driver_rating_of_owner)).setRating(5);
    ((RatingBar) review.findViewById(R.id.dialog_review_from_driver_rating_of_vehicle)).setRating(4);
    ((RatingBar) review.findViewById(R.id.dialog_review_from_driver_rating_of_obrinor)).setRating(5);
    ((TextView) review.findViewById(R.id.dialog_review_from_driver_txt)).setText("Clean and easy");
    review.findViewById(R.id.dialog_review_from_driver_submit_button).performClick();

    // Polls until the backend marks the booking as reviewed by the driver.
    AppScreens.waitFor("the review kept", () -> Boolean.TRUE.equals(fetch(driver, booking.getRef()).getReviewedByDriver()));
    assertEquals(Boolean.TRUE, fetch(driver, booking.getRef()).getReviewedByDriver());
  }

  @Test
  public void pickupFromTheBookingScreenTakesThePhotosPostsThemAndCompletes() throws Exception {
    LocalDateTime soon = LocalDateTime.now().plusMinutes(5).withSecond(0).withNano(0);
    HiyaBookingModel booking = book(driver, 202, 102, soon, soon.plusHours(3));
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    DriverSideActivity home = bookingsTab(R.id.driver_upcoming_bookings_confirmed_recyclerview);
    DriverBookingFragment screen = open(home, R.id.driver_upcoming_bookings_confirmed_recyclerview, "Prius");

    // The super primary action starts the handover activity. Its intent is taken from the shadow,
    // and the activity is built by hand from the same intent.
    screen.getView().findViewById(R.id.booking_driver_super_primary_action_button).performClick();
    Intent handover = shadowOf(home).getNextStartedActivity();
    assertEquals(VehicleHandoverActivity.class.getName(), handover.getComponent().getClassName());
    assertEquals(booking.getRef(), handover.getStringExtra("extraCurrentBookingReference"));
    VehicleHandoverActivity flow = Robolectric.buildActivity(VehicleHandoverActivity.class, handover).setup().get();
    AppScreens.waitFor("the exterior photos", () -> AppScreens.screen(flow) instanceof VehicleHandoverExteriorPhotosFragment && AppScreens.screen(flow).getView() != null);
    Fragment exterior = AppScreens.screen(flow);
    // The exterior screen's four side boxes, in order.
    int[] sides = {R.id.vehicle_handover_vehicle_condition_photo_0, R.id.vehicle_handover_vehicle_condition_photo_01,
        R.id.vehicle_handover_vehicle_condition_photo_02, R.id.vehicle_handover_vehicle_condition_photo_03};
    View next = exterior.getView().findViewById(R.id.vehicle_handover_exterior_next_btn);
    // Three sides of four: Next asks for the photos.
    for (int i = 0; i < 3; i++) photo(exterior, sides[i]);
    // Next becomes enabled with three photos, and the four-photo rule is checked only on the
    // press, which asks through a dialog.
    AppScreens.waitFor("next enabled", next::isEnabled);
    next.performClick();
    // After the question is declined, only the fourth photo is taken before Next is pressed again.
    declinePhotosRequired(flow, R.string.vehicle_condition_photos_required_message);
    photo(exterior, sides[3]);
    next.performClick();
    AppScreens.waitFor("the interior photos", () -> AppScreens.screen(flow) instanceof VehicleHandoverInteriorPhotosFragment && AppScreens.screen(flow).getView() != null);
    Fragment interior = AppScreens.screen(flow);
    View done = interior.getView().findViewById(R.id.fragment_vehicle_handover_vehicle_interior_next_btn);
    // No fuel photo: the same.
    AppScreens.waitFor("done enabled", done::isEnabled);
    // Done is enabled without the interior photo too, and likewise asks on the press.
    done.performClick();
    declinePhotosRequired(flow, R.string.images_required_message);
    photo(interior, R.id.vehicle_handover_vehicle_interior_photo_0);
    done.performClick();

    AppScreens.waitFor("the handover complete", () -> AppScreens.screen(flow) instanceof VehicleHandoverCompleteFragment);
    assertTrue(AppScreens.screen(flow).getClass().getName(), AppScreens.screen(flow) instanceof VehicleHandoverCompleteFragment);
    assertEquals(Boolean.TRUE, fetch(driver, booking.getRef()).getPickedUp());

    // Pickup opens ten minutes before the start, on the backend as in the app.
    LocalDateTime later = LocalDateTime.now().plusMinutes(20).withSecond(0).withNano(0);
    // This booking starts 20 minutes from now, so the pickup is tried ten minutes before its
    // window opens.
    HiyaBookingModel early = book(driver, 204, 103, later, later.plusHours(2));
    // The backend's refusal comes out of blockingGet as a RuntimeException and is swallowed; the
    // assertion below tells a refusal from a pickup, which would read TRUE.
    try {
      new HiyaBookingsRepositoryImpl(AppController.getApiService(), driver)
          .pickup(early.getRef(), new VehicleHandoverRequestModel(100, 80, null, null)).subscribeOn(Schedulers.io()).blockingGet();
    } catch (RuntimeException refused) {
      // refused, as the app's own window refuses it
    }
    assertEquals(Boolean.FALSE, fetch(driver, early.getRef()).getPickedUp());
  }

  @Test
  public void dropOffFromTheBookingScreenTakesThePhotosPostsThemAndCompletes() throws Exception {
    LocalDateTime soon = LocalDateTime.now().plusMinutes(5).withSecond(0).withNano(0);
    HiyaBookingModel booking = book(driver, 202, 102, soon, soon.plusHours(3));
    // The booking is picked up on the backend first, so it lists as in progress and the primary
    // action offers the drop-off.
    new HiyaBookingsRepositoryImpl(AppController.getApiService(), driver)
        .pickup(booking.getRef(), new VehicleHandoverRequestModel(100, 80, null, null)).subscribeOn(Schedulers.io()).blockingGet();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    DriverSideActivity home = bookingsTab(R.id.driver_upcoming_bookings_in_progress_recyclerview);
    DriverBookingFragment screen = open(home, R.id.driver_upcoming_bookings_in_progress_recyclerview, "Prius");

    screen.getView().findViewById(R.id.booking_driver_primary_action_button).performClick();
    Intent handover = shadowOf(home).getNextStartedActivity();
    // The drop-off started from the screen is the key-handover kind, not the keyless one.
    assertEquals("DROPOFF_KEY_HANDOVER", handover.getStringExtra("extraCurrentBookingProcessType"));
    // Where the car asks only for the condition check: Next waits for No, or for Yes with a photo.
    VehicleHandoverActivity check = Robolectric.buildActivity(VehicleHandoverActivity.class,
        new Intent(handover).putExtra("extraFirstScreenId", R.id.conditionChecksFragment)).setup().get();
    // A separate activity, built from a copy of the intent, starts at the condition check so its
    // Next rules can be tried alone; the original intent is left unchanged for the real flow.
    AppScreens.waitFor("the condition check", () -> AppScreens.screen(check) instanceof ConditionChecksFragment && AppScreens.screen(check).getView() != null);
    View checkNext = check.findViewById(R.id.condition_checks_next_btn);
    // Next starts disabled. No enables it, and Yes disables it again until a photo is taken.
    assertFalse(checkNext.isEnabled());
    ((android.widget.CompoundButton) check.findViewById(R.id.condition_check_no)).setChecked(true);
    assertTrue(checkNext.isEnabled());
    ((android.widget.CompoundButton) check.findViewById(R.id.condition_check_yes)).setChecked(true);
    assertFalse(checkNext.isEnabled());
    photo(AppScreens.screen(check), R.id.condition_checks_photo_0);
    AppScreens.waitFor("next enabled by the photo", checkNext::isEnabled);
    // The check-only activity is finished before the full drop-off flow is built from the original
    // intent.
    check.finish();
    VehicleHandoverActivity flow = Robolectric.buildActivity(VehicleHandoverActivity.class, handover).setup().get();
    // The drop-off takes the interior photo first and the exterior after, the reverse of the
    // pickup.
    AppScreens.waitFor("the interior photos", () -> AppScreens.screen(flow) instanceof VehicleHandoverInteriorPhotosFragment && AppScreens.screen(flow).getView() != null);
    Fragment interior = AppScreens.screen(flow);
    photo(interior, R.id.vehicle_handover_vehicle_interior_photo_0);
    View next = interior.getView().findViewById(R.id.fragment_vehicle_handover_vehicle_interior_next_btn);
    AppScreens.waitFor("next enabled", next::isEnabled);
    next.performClick();
    AppScreens.waitFor("the exterior photos", () -> AppScreens.screen(flow) instanceof VehicleHandoverExteriorPhotosFragment && AppScreens.screen(flow).getView() != null);
    Fragment exterior = AppScreens.screen(flow);
    int[] sides = {R.id.vehicle_handover_vehicle_condition_photo_0, R.id.vehicle_handover_vehicle_condition_photo_01,
        R.id.vehicle_handover_vehicle_condition_photo_02, R.id.vehicle_handover_vehicle_condition_photo_03};
    // All four sides are photographed this time, so Done goes straight to completion without the
    // question.
    for (int i = 0; i < 4; i++) photo(exterior, sides[i]);
    View done = exterior.getView().findViewById(R.id.vehicle_handover_exterior_next_btn);
    AppScreens.waitFor("done enabled", done::isEnabled);
    done.performClick();

    AppScreens.waitFor("the handover complete", () -> AppScreens.screen(flow) instanceof VehicleHandoverCompleteFragment);
    assertTrue(AppScreens.screen(flow).getClass().getName(), AppScreens.screen(flow) instanceof VehicleHandoverCompleteFragment);
    assertEquals(Boolean.TRUE, fetch(driver, booking.getRef()).getReturned());
  }

  /** The "photos required" question is up; the driver goes back to take them. */
  static void declinePhotosRequired(Activity flow, int message) throws Exception {
    // Waits for a showing dialog, checks that its message is the expected string and presses the
    // negative button. Idling the main looper lets the dismissal run before the caller takes more
    // photos.
    String asked = flow.getString(message);
    AppScreens.waitFor("the photos-required question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(asked, ((TextView) question.findViewById(android.R.id.message)).getText().toString());
    question.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Taps a photo box (the driver has let the app use the camera), and answers as the camera the app opens does:
   * a picture written to the address the app's file provider gave it, and the camera's OK.
   */
  static void photo(Fragment screen, int box) throws Exception {
    screen.getView().findViewById(box).performClick();
    // The tap must have started an image-capture intent for a result, and its EXTRA_OUTPUT is
    // where the picture goes.
    Intent camera = AppScreens.startedForResult(screen.requireActivity(), i -> MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction())).intent;
    Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    // The address must come from the app's file provider, whose authority is the package name
    // followed by ".fileprovider".
    assertEquals(screen.requireContext().getPackageName() + ".fileprovider", output.getAuthority());
    // A 64 × 48 picture filled with one colour is written as a JPEG at quality 90, so a real image
    // file sits at the address.
    Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
    picture.eraseColor(Color.rgb(40, 90, 160));
    try (OutputStream out = screen.requireContext().getContentResolver().openOutputStream(output)) {
      picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    // Returns RESULT_OK with no data, since a capture given EXTRA_OUTPUT leaves its picture at
    // that address.
    shadowOf(screen.requireActivity()).receiveResult(camera, Activity.RESULT_OK, null);
    // Runs 25 rounds of draining the main looper and sleeping 20 ms, about half a second in all,
    // so work that runs off the main thread can post back before the caller goes on.
    for (int i = 0; i < 25; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
  }
}
