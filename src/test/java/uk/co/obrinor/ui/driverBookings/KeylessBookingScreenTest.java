/*
 * Robolectric tests that drive the driver app's keyless flows end to end. They run against an
 * in-process backend, camera, car and Bluetooth radio, which setUp starts and tearDown stops. Each
 * test starts from a fresh database and a logged-in driver, with permissions granted, a GPS fix,
 * an uploaded selfie and a radio for one car's box. The tests then book that car, open it from the
 * bookings tab, and click through the booking screen or a handover activity. The first connect
 * stops with the unknown-error message, so tests wait for it, call openSessionBehindTheLookup to
 * write what a successful session open stores, and click again. within, on and shows poll the main
 * looper for UI conditions, while handover and finish carry the booking screen's
 * started-for-result activity out and its result back.
 */
package uk.co.obrinor.ui.driverBookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.obrinor.ui.driverBookings.DriverBookingsTest.book;
import static uk.co.obrinor.ui.driverBookings.DriverBookingsTest.bookingsTab;
import static uk.co.obrinor.ui.driverBookings.DriverBookingsTest.fetch;
import static uk.co.obrinor.ui.driverBookings.DriverBookingsTest.open;
import static uk.co.obrinor.ui.driverBookings.DriverBookingsTest.photo;
import static uk.co.obrinor.ui.AppScreens.logIn;
import static uk.co.obrinor.ui.AppScreens.screen;
import static uk.co.obrinor.ui.AppScreens.visibleText;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.config.CredentialStore;
import app.config.Settings;

import com.google.gson.Gson;
import com.solraria.kaas.core.repository.RepositoryFactory;
import com.solraria.kaas.core.repository.net.RestApi;
import com.solraria.kaas.library.internal.session.SessionResponseTokenJson;

import io.reactivex.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.threeten.bp.LocalDateTime;

import uk.co.obrinor.AppController;
import uk.co.obrinor.R;
import uk.co.obrinor.localStorage.HiyaDatabase;
import uk.co.obrinor.localStorage.StoredLocalValuesImpl;
import uk.co.obrinor.models.exceptions.HiyaUnauthorizedException;
import uk.co.obrinor.models.helpers.HiyaBookingModel;
import uk.co.obrinor.models.requestModels.VehicleHandoverRequestModel;
import uk.co.obrinor.repositories.HiyaBookingsRepositoryImpl;
import uk.co.obrinor.repositories.KaasRepositoryImpl;
import uk.co.obrinor.repositories.ObrinorUserRepositoryImpl;
import uk.co.obrinor.repositories.quickstart.QuickstartKaasActionsImpl;
import uk.co.obrinor.repositories.quickstart.QuickstartRepositoryImpl;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.stubs.backend.BackendServer;
import uk.co.obrinor.stubs.camera.StandInCamera;
import uk.co.obrinor.stubs.keyless.CarRadio;
import uk.co.obrinor.stubs.keyless.StandInCar;
import uk.co.obrinor.ui.driverBookings.bookingScreen.DriverBookingFragment;
import uk.co.obrinor.ui.driverBookings.liveVerification.LiveVerificationPhoneSwapInformationFragment;
import uk.co.obrinor.ui.driverSide.DriverSideActivity;
import uk.co.obrinor.ui.driverVerificationSharedScreens.IdentityDocumentType;
import uk.co.obrinor.ui.vehicleHandover.ActivateKeyFragment;
import uk.co.obrinor.ui.vehicleHandover.DeactivateKeyFragment;
import uk.co.obrinor.ui.vehicleHandover.FaceDetectionInfoFragment;
import uk.co.obrinor.ui.vehicleHandover.QuickStartInfoPickupFragment;
import uk.co.obrinor.ui.vehicleHandover.VehicleHandoverActivity;
import uk.co.obrinor.ui.vehicleHandover.VehicleHandoverCompleteFragment;
import uk.co.obrinor.ui.vehicleHandover.carChecks.VehicleHandoverExteriorPhotosFragment;
import uk.co.obrinor.ui.vehicleHandover.carChecks.VehicleHandoverInteriorPhotosFragment;

/**
 * Keyless from the booking screen, from the app's start, with the Leaf's keyless box in
 * Bluetooth range (the stand-in car under Robolectric's Bluetooth shadows). The library opens its
 * session through a lookup whose class names the code keeps encoded: it stays shut, so the app's
 * first connect stops there, and the walk goes on from the state the session open leaves when it
 * succeeds (openSessionBehindTheLookup).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {StandInCamera.ProviderAccess.class, StandInCamera.Provider.class,
    StandInCamera.Analysis.class, StandInCamera.Capture.class})
public class KeylessBookingScreenTest {

  // Identifier of the car's keyless box, used both to fetch the car from the started simulations
  // and to derive the Bluetooth name the radio advertises.
  private static final String BOX = "accm-204-0001";
  // The four exterior photo slots; both handovers fill all of them before waiting for the exterior
  // next button to enable.
  private static final int[] SIDES = {R.id.vehicle_handover_vehicle_condition_photo_0,
      R.id.vehicle_handover_vehicle_condition_photo_01, R.id.vehicle_handover_vehicle_condition_photo_02,
      R.id.vehicle_handover_vehicle_condition_photo_03};

  // The logged-in driver's stored values, passed to every repository so its calls are made as this
  // driver.
  private StoredLocalValuesImpl driver;
  private StandInCar car;
  private CarRadio radio;
  // Intent recorded by handover(); finish() matches the returned result against it, and one test
  // rebuilds the handover from it with another first screen.
  private Intent handoverStarted;

  @Before
  public void setUp() throws Exception {
    // The database is emptied first so that openSessionBehindTheLookup's get(0) reads the phone id
    // stored during this test, not an earlier one.
    uk.co.obrinor.ui.AppScreens.freshDatabase();
    // The simulations are started before logIn and before any repository call, and stopAll in
    // tearDown ends them.
    StandIns all = StandIns.startAll();
    driver = logIn("dana.driver@example.com", "DrivePass1!");
    Application app = RuntimeEnvironment.getApplication();
    // Every permission the flows need is granted up front; the two permission tests deny some of
    // them again to reach the refusal paths.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.CAMERA);
    // The phone stands by the Leaf's bay.
    LocationManager locations = app.getSystemService(LocationManager.class);
    shadowOf(locations).setLocationEnabled(true);
    shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    // A GPS fix stamped with the current time, simulated after location and the GPS provider are
    // enabled, so the app reads a recent last location.
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(53.4809);
    here.setLongitude(-2.2427);
    here.setTime(System.currentTimeMillis());
    shadowOf(locations).simulateLocation(here);
    // The selfie the driver gave in the verification, which the live checks are compared with.
    new ObrinorUserRepositoryImpl(AppController.getApiService(), driver)
        .addIdentityDocument(Base64.getEncoder().encodeToString(StandInCamera.picture("driver-face.png")),
            IdentityDocumentType.SELFIE).subscribeOn(Schedulers.io()).blockingGet();
    // The camera's frame is set to the same picture uploaded as the selfie, so the face checks run
    // during the tests compare it with itself; tearDown clears it with null.
    StandInCamera.show(StandInCamera.picture("driver-face.png"), 0f, 30f, 0f);
    car = all.car(BOX);
    // The radio links the car to Bluetooth under the box's name and carries the keyless backend's
    // public key; tests read isConnected from it and take the car out of range through it.
    radio = new CarRadio(car, StandIns.bluetoothName(BOX), all.keyless.backendPublicKey());
  }

  @After
  public void tearDown() {
    // The radio is stopped before the simulations it links are shut down.
    radio.stop();
    StandInCamera.show(null);
    StandIns.stopAll();
  }

  /**
   * The state the library's session open (OpenSessionCommand) leaves when it succeeds, for the
   * session the backend gave this phone: the middleware's credentials and https base URL, its
   * public key and the session-open flag. Only this step begins behind the shut lookup: the steps
   * before it (the library's session request, the backend's answer, the phone id the app keeps)
   * the app has run itself.
   */
  static void openSessionBehindTheLookup() {
    // Reads the phone id the app stored during its first connect; if the app never reached that
    // step the list is empty and get(0) throws, so callers first wait for the unknown-error
    // message.
    String phone = HiyaDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).kaasLocalInfoDao()
        .getAllKaasLocalInfo().subscribeOn(Schedulers.io()).blockingGet().get(0).getKaasPhoneId();
    openSessionBehindTheLookup(BackendServer.current().keylessSessionResponse(phone));
  }

  /** The same, from the session response token the middleware answered the session request with. */
  public static void openSessionBehindTheLookup(String answer) {
    Application app = RuntimeEnvironment.getApplication();
    // The answer is split on '$' and its second part is Base64-decoded as UTF-8 JSON; an answer
    // with no '$' throws ArrayIndexOutOfBoundsException here.
    SessionResponseTokenJson token = new Gson().fromJson(new String(Base64.getDecoder().decode(answer.split("\\$")[1]),
        StandardCharsets.UTF_8), SessionResponseTokenJson.class);
    SessionResponseTokenJson.SessionResponseBodyJson session = token.clearTextMessage;
    String baseUrl = "https://" + session.url;
    CredentialStore credentials = new CredentialStore(app);
    // The API and secret keys go both into the credential store and onto the shared RestApi
    // instance, so the stored values and the live client agree.
    credentials.put(CredentialStore.Key.API_KEY, session.apiKey);
    credentials.put(CredentialStore.Key.SECRET_KEY, session.secretKey);
    RestApi middleware = RepositoryFactory.INSTANCE.getRestApi();
    middleware.setAuthentication(session.apiKey, session.secretKey);
    Settings settings = new Settings(app);
    settings.put(Settings.Key.BASE_URL, baseUrl);
    middleware.baseUrl(baseUrl);
    settings.put(Settings.Key.MIDDLEWARE_PUBLIC, token.backendPublicKey);
    // The session-open flag is set last, after every value it stands for is in place.
    settings.setFlag(Settings.Key.SESSION_OPEN);
  }

  /** Runs the main looper until the condition holds, or the seconds pass (Bluetooth steps take some). */
  static void within(int seconds, Supplier<Boolean> condition) throws InterruptedException {
    // The deadline is computed once. For example, within(20, …) gives 20000 ms, roughly a thousand
    // 20 ms rounds, each idling the main looper so background work can post back. On timeout
    // nothing is thrown; callers assert afterwards.
    for (long end = System.currentTimeMillis() + seconds * 1000L; !condition.get() && System.currentTimeMillis() < end; ) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    // One last idle runs work posted by the final round, even when the condition already held on
    // the first check.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The view of the screen the activity shows, once it is this screen. */
  static View on(FragmentActivity activity, Class<? extends Fragment> screen, int view) throws InterruptedException {
    // Waits until the shown fragment is of the expected class and has a view, since its view is
    // created after the fragment becomes current.
    within(10, () -> screen.isInstance(screen(activity)) && screen(activity).getView() != null);
    // The failure message is the fragment actually shown, which tells which screen the flow
    // stopped on.
    assertTrue(String.valueOf(screen(activity)), screen.isInstance(screen(activity)));
    return screen(activity).getView().findViewById(view);
  }

  // False, not an exception, while no fragment or view exists yet, so it can be polled inside
  // within.
  static boolean shows(FragmentActivity activity, int text) {
    return screen(activity) != null && screen(activity).getView() != null
        && visibleText(screen(activity).getView()).contains(activity.getString(text));
  }

  /** The booking screen's keyless connection state. */
  static String status(View screen) {
    // Throws ClassCastException if the id does not point at a TextView in this layout.
    return ((TextView) screen.findViewById(R.id.driver_booking_connection_status)).getText().toString();
  }

  static String warning(View screen) {
    return ((TextView) screen.findViewById(R.id.booking_driver_qs_warning_message)).getText().toString();
  }

  /** The handover the booking screen starts for a result, built as the platform would. */
  VehicleHandoverActivity handover(DriverSideActivity home) throws InterruptedException {
    // Cleared so a previous handover's intent is never reused.
    handoverStarted = null;
    within(10, () -> {
      // Drains the intents started for result, skipping any for other activities, until one
      // targets the handover activity or the queue is empty; the next polling round looks again.
      for (ShadowActivity.IntentForResult next; handoverStarted == null
          && (next = shadowOf(home).getNextStartedActivityForResult()) != null; ) {
        if (VehicleHandoverActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
          handoverStarted = next.intent;
        }
      }
      return handoverStarted != null;
    });
    // Robolectric does not launch started activities, so the handover is built from the recorded
    // intent and taken through its lifecycle by setup().
    return Robolectric.buildActivity(VehicleHandoverActivity.class, handoverStarted).setup().get();
  }

  /** Finishes the handover from its last screen and hands its result back to the booking screen. */
  void finish(DriverSideActivity home, VehicleHandoverActivity flow) throws InterruptedException {
    on(flow, VehicleHandoverCompleteFragment.class, R.id.vehicle_handover_complete_primary_button).performClick();
    within(5, flow::isFinishing);
    // The flow's result code and intent are delivered to the booking screen's activity as the
    // answer to the recorded request.
    shadowOf(home).receiveResult(handoverStarted, shadowOf(flow).getResultCode(), shadowOf(flow).getResultIntent());
  }

  @Test
  public void aKeylessPickupUnlocksTheCarWhichTheBookingScreenLocksAndUnlocksAndTheDropOffLocks() throws Exception {
    // Five minutes ahead with seconds and nanos zeroed: at 10:17:42.5 this gives 10:22:00, and the
    // booking runs to 13:22.
    LocalDateTime soon = LocalDateTime.now().plusMinutes(5).withSecond(0).withNano(0);
    HiyaBookingModel booking = book(driver, 204, 103, soon, soon.plusHours(3));
    // A booking not yet picked up is listed under confirmed; the tests that record a pickup first
    // open the in-progress list.
    DriverSideActivity home = bookingsTab(R.id.driver_upcoming_bookings_confirmed_recyclerview);
    DriverBookingFragment screen = open(home, R.id.driver_upcoming_bookings_confirmed_recyclerview, "Leaf");

    // Pickup: the phone's last location is by the car, its location settings answer, the face check passes.
    screen.getView().findViewById(R.id.booking_driver_super_primary_action_button).performClick();
    VehicleHandoverActivity pickup = handover(home);
    on(pickup, QuickStartInfoPickupFragment.class, R.id.quickstart_info_pickup_next_button).performClick();
    on(pickup, FaceDetectionInfoFragment.class, R.id.face_detection_info_primaryBtn).performClick();
    View exteriorNext = on(pickup, VehicleHandoverExteriorPhotosFragment.class, R.id.vehicle_handover_exterior_next_btn);
    // The backend records this face check as the first for the booking, prefixed with the pick-up
    // stage and PASS.
    assertTrue(BackendServer.current().faceChecks(booking.getRef()).get(0).startsWith("pick-up:PASS:"));
    for (int i = 0; i < 4; i++) photo(screen(pickup), SIDES[i]);
    within(5, exteriorNext::isEnabled);
    exteriorNext.performClick();

    // Key on: the library's session open stops at the shut lookup; behind it, the key connects and unlocks.
    View key = on(pickup, ActivateKeyFragment.class, R.id.activate_key_primary_btn);
    // Before the session is opened, the first connect on the key screen ends in the unknown-error
    // message; waiting for it also ensures the phone id has been stored.
    within(20, () -> shows(pickup, R.string.ble_unknown_exception));
    assertTrue(shows(pickup, R.string.ble_unknown_exception));
    openSessionBehindTheLookup();
    key.performClick();
    // The first click connects and offers the unlock while the car is still locked.
    within(20, () -> radio.isConnected() && shows(pickup, R.string.unlockCarAttemptUnlockTitle));
    assertTrue(car.isLocked());
    key.performClick();
    // The second click unlocks, and the unlock alone marks the booking picked up on the backend.
    within(20, () -> !car.isLocked() && shows(pickup, R.string.unlockCarSuccessfulTitle));
    assertFalse(car.isLocked());
    assertEquals(Boolean.TRUE, fetch(driver, booking.getRef()).getPickedUp());
    // The third click leaves the key screen for the interior photos.
    key.performClick();
    View interiorNext = on(pickup, VehicleHandoverInteriorPhotosFragment.class, R.id.fragment_vehicle_handover_vehicle_interior_next_btn);
    photo(screen(pickup), R.id.vehicle_handover_vehicle_interior_photo_0);
    within(5, interiorNext::isEnabled);
    interiorNext.performClick();
    finish(home, pickup);
    // The fuel photo, sent after the unlock had marked the car picked up, is among the pickup's photos.
    assertTrue(new HiyaBookingsRepositoryImpl(AppController.getApiService(), driver).getPickupImages(booking.getRef())
        .subscribeOn(Schedulers.io()).blockingGet().stream().anyMatch(i -> i.getBookingImageType() == uk.co.obrinor.models.helpers.BookingImageType.FUEL));

    // The trip: the booking screen's Lock and Unlock, over the connection the pickup made.
    View trip = screen.getView();
    // The booking screen picks up the connection the pickup made; its buttons are used only once
    // it reports connected.
    within(10, () -> status(trip).equals(home.getString(R.string.classic_driver_booking_connection_state_connected)));
    trip.findViewById(R.id.driver_booking_lock_button_background).performClick();
    // Each wait also covers the opposite button becoming enabled, so the next click never lands on
    // a disabled button.
    within(20, () -> car.isLocked() && trip.findViewById(R.id.driver_booking_unlock_button_background).isEnabled());
    assertTrue(car.isLocked());
    trip.findViewById(R.id.driver_booking_unlock_button_background).performClick();
    within(20, () -> !car.isLocked() && trip.findViewById(R.id.driver_booking_lock_button_background).isEnabled());
    assertFalse(car.isLocked());

    // Drop-off: photos, the checks before locking, then the lock over Bluetooth.
    trip.findViewById(R.id.booking_driver_primary_action_button).performClick();
    // The drop-off runs interior photos before exterior, the reverse of the pickup's order.
    VehicleHandoverActivity dropoff = handover(home);
    interiorNext = on(dropoff, VehicleHandoverInteriorPhotosFragment.class, R.id.fragment_vehicle_handover_vehicle_interior_next_btn);
    photo(screen(dropoff), R.id.vehicle_handover_vehicle_interior_photo_0);
    within(5, interiorNext::isEnabled);
    interiorNext.performClick();
    exteriorNext = on(dropoff, VehicleHandoverExteriorPhotosFragment.class, R.id.vehicle_handover_exterior_next_btn);
    for (int i = 0; i < 4; i++) photo(screen(dropoff), SIDES[i]);
    within(5, exteriorNext::isEnabled);
    exteriorNext.performClick();
    View lock = on(dropoff, DeactivateKeyFragment.class, R.id.deactivate_key_primary_btn);
    ((CompoundButton) screen(dropoff).getView().findViewById(R.id.deactivate_key_dropoff_checkbox_01)).setChecked(true);
    ((CompoundButton) screen(dropoff).getView().findViewById(R.id.deactivate_key_dropoff_checkbox_02)).setChecked(true);
    // The lock button is clicked only once both checks have enabled it and the radio is connected.
    within(20, () -> lock.isEnabled() && radio.isConnected());
    lock.performClick();
    within(20, () -> car.isLocked() && shows(dropoff, R.string.car_is_locked_title));
    assertTrue(car.isLocked());
    assertTrue(shows(dropoff, R.string.car_is_locked_title));
    // The Bluetooth lock is what marks the booking returned.
    assertEquals(Boolean.TRUE, fetch(driver, booking.getRef()).getReturned());
  }

  @Test
  public void aNewPhoneGoesThroughTheLiveCheckBeforeItConnectsAndACarOutOfRangeIsNotFound() throws Exception {
    LocalDateTime soon = LocalDateTime.now().plusMinutes(5).withSecond(0).withNano(0);
    HiyaBookingModel booking = book(driver, 204, 103, soon, soon.plusHours(3));
    // Picked up with another phone.
    new HiyaBookingsRepositoryImpl(AppController.getApiService(), driver)
        .pickup(booking.getRef(), new VehicleHandoverRequestModel(100, 80, null, null)).subscribeOn(Schedulers.io()).blockingGet();
    DriverSideActivity home = bookingsTab(R.id.driver_upcoming_bookings_in_progress_recyclerview);
    View trip = open(home, R.id.driver_upcoming_bookings_in_progress_recyclerview, "Leaf").getView();
    View unlock = trip.findViewById(R.id.driver_booking_unlock_button_background);
    unlock.performClick();
    String unknown = home.getString(R.string.ble_unknown_exception);
    // On the booking screen the same unknown error appears in the warning area rather than as a
    // screen message.
    within(20, () -> warning(trip).contains(unknown));
    assertTrue(warning(trip), warning(trip).contains(unknown));
    openSessionBehindTheLookup();

    // The backend's key info for this phone asks for a face check: the phone-swap live check opens.
    unlock.performClick();
    // The phone-swap information screen opens over the booking screen's activity; its primary
    // button starts the live check, which passes on the shown frame.
    on(home, LiveVerificationPhoneSwapInformationFragment.class, R.id.face_detection_info_primaryBtn).performClick();
    // The booking screen is looked up again after the check, and its view is re-read from
    // whichever fragment is shown.
    within(20, () -> screen(home) instanceof DriverBookingFragment && screen(home).getView() != null
        && status(screen(home).getView()).equals(home.getString(R.string.classic_driver_booking_connection_state_connected)));
    assertTrue(BackendServer.current().faceChecks(booking.getRef()).get(0).startsWith("pick-up:PASS:"));
    assertTrue(radio.isConnected());
    View connected = screen(home).getView();
    connected.findViewById(R.id.driver_booking_unlock_button_background).performClick();
    within(20, () -> !car.isLocked() && connected.findViewById(R.id.driver_booking_lock_button_background).isEnabled());
    assertFalse(car.isLocked());

    // The car stops advertising: the link drops, and the next connect times out without finding it.
    radio.setInRange(false);
    within(10, () -> status(connected).equals(home.getString(R.string.classic_driver_booking_connection_state_disconnected)));
    connected.findViewById(R.id.driver_booking_lock_button_background).performClick();
    String notFound = home.getString(R.string.device_not_found_error);
    // The longest wait in the class: the message appears only after the connect's own search runs
    // out.
    within(45, () -> warning(connected).contains(notFound));
    assertTrue(warning(connected), warning(connected).contains(notFound));
    assertEquals(home.getString(R.string.phone_connection_issue),
        ((TextView) connected.findViewById(R.id.booking_driver_qs_warning_title)).getText().toString());
    // The lock attempt never reached the car, so it stays unlocked.
    assertFalse(car.isLocked());
  }

  @Test
  public void aPermissionRequestAnsweredWithNothingAtTheKeyScreenDoesNotConnect() throws Exception {
    LocalDateTime soon = LocalDateTime.now().plusMinutes(5).withSecond(0).withNano(0);
    book(driver, 204, 103, soon, soon.plusHours(3));
    DriverSideActivity home = bookingsTab(R.id.driver_upcoming_bookings_confirmed_recyclerview);
    open(home, R.id.driver_upcoming_bookings_confirmed_recyclerview, "Leaf").getView()
        .findViewById(R.id.booking_driver_super_primary_action_button).performClick();
    // Called only to record the started intent; the activity it builds is not used.
    handover(home);
    // The key screen asks for Bluetooth and location; the request is interrupted, so the answer holds no permission.
    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    // Rebuilt from the same intent with an extra that opens directly on the key screen, skipping
    // the photo steps.
    VehicleHandoverActivity pickup = Robolectric.buildActivity(VehicleHandoverActivity.class,
        new Intent(handoverStarted).putExtra("extraFirstScreenId", R.id.activateKeyFragment)).setup().get();
    on(pickup, ActivateKeyFragment.class, R.id.activate_key_primary_btn);
    // The request code is the key screen's last request, so the activity treats this as its own
    // answer; empty name and result arrays are how an interrupted request is answered.
    pickup.onRequestPermissionsResult(shadowOf(pickup).getLastRequestedPermission().requestCode, new String[0], new int[0]);
    within(10, () -> shows(pickup, R.string.kaas_error_permission_not_given));
    assertTrue(shows(pickup, R.string.kaas_error_permission_not_given));
    assertFalse(radio.isConnected());
  }

  @Test
  public void aSecondRefusedLogInWithinOneConnectIsNotRetried() {
    // The quickstart actions are built straight from three repositories, with no screen involved.
    QuickstartKaasActionsImpl actions = new QuickstartKaasActionsImpl(
        new HiyaBookingsRepositoryImpl(AppController.getApiService(), driver),
        new KaasRepositoryImpl(AppController.getApiService(), driver,
            HiyaDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).kaasLocalInfoDao()),
        new QuickstartRepositoryImpl(AppController.getApiService(), driver));
    HiyaUnauthorizedException refused = new HiyaUnauthorizedException("Unauthenticated.");
    // A first refused log-in within a connect may be retried.
    assertTrue(actions.shouldRetryConnectionOnError(refused));
    actions.handleErrorForConnection(refused);
    // Once handleErrorForConnection has taken that refusal, the same error is no longer retried.
    assertFalse(actions.shouldRetryConnectionOnError(refused));
  }

  @Test
  public void aPermissionRequestAnsweredWithNothingAtTheBookingScreenDoesNotConnect() throws Exception {
    LocalDateTime soon = LocalDateTime.now().plusMinutes(5).withSecond(0).withNano(0);
    HiyaBookingModel booking = book(driver, 204, 103, soon, soon.plusHours(3));
    new HiyaBookingsRepositoryImpl(AppController.getApiService(), driver)
        .pickup(booking.getRef(), new VehicleHandoverRequestModel(100, 80, null, null)).subscribeOn(Schedulers.io()).blockingGet();
    // Denied before the booking screen opens, so its unlock click has to ask for permission.
    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    DriverSideActivity home = bookingsTab(R.id.driver_upcoming_bookings_in_progress_recyclerview);
    View trip = open(home, R.id.driver_upcoming_bookings_in_progress_recyclerview, "Leaf").getView();
    trip.findViewById(R.id.driver_booking_unlock_button_background).performClick();
    // The request is interrupted, so the answer holds no permission.
    home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode, new String[0], new int[0]);
    String needed = home.getString(R.string.driver_booking_fmac_retro_klessv1_location_permission);
    within(10, () -> warning(trip).contains(needed));
    assertTrue(warning(trip), warning(trip).contains(needed));
    // The warning asks for location permission and no connection is attempted.
    assertFalse(radio.isConnected());
  }
}
