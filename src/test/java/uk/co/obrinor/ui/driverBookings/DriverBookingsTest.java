package uk.co.obrinor.ui.driverBookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDateTime;

import io.reactivex.schedulers.Schedulers;
import uk.co.obrinor.AppController;
import uk.co.obrinor.R;
import uk.co.obrinor.localStorage.StoredLocalValuesImpl;
import uk.co.obrinor.models.helpers.HiyaAccessTokenModel;
import uk.co.obrinor.models.helpers.HiyaBookingModel;
import uk.co.obrinor.models.requestModels.CreateBookingRequestModel;
import uk.co.obrinor.repositories.AuthRepositoryImpl;
import uk.co.obrinor.repositories.HiyaBookingsRepositoryImpl;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.ui.driverSide.DriverSideActivity;
import uk.co.obrinor.ui.splashScreen.IntroActivity;

/** A driver's bookings (J12-J14), from the app's start, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class DriverBookingsTest {

  private StoredLocalValuesImpl driver;

  @Before
  public void startStandIns() throws Exception {
    StandIns.startAll();
    driver = logIn("dana.driver@example.com", "DrivePass1!");
  }

  @After
  public void stopStandIns() {
    StandIns.stopAll();
  }

  static StoredLocalValuesImpl logIn(String email, String password) {
    HiyaAccessTokenModel token = new AuthRepositoryImpl(AppController.getApiService())
        .getHiyaAccessToken(email, password).subscribeOn(Schedulers.io()).blockingGet();
    StoredLocalValuesImpl stored = new StoredLocalValuesImpl(RuntimeEnvironment.getApplication()
        .getSharedPreferences("obrinor_prefs", Context.MODE_PRIVATE));
    stored.setTokenType(token.getTokenType());
    stored.setAccessToken(token.getAccessToken());
    return stored;
  }

  /** A booking the driver made earlier (the checkout's request, J9), from start to end. */
  static HiyaBookingModel book(StoredLocalValuesImpl driver, long vehicle, long location, LocalDateTime start, LocalDateTime end) {
    return new HiyaBookingsRepositoryImpl(AppController.getApiService(), driver)
        .createBookingRequest(new CreateBookingRequestModel(vehicle, location, start.toString(), end.toString(),
            null, null, null, null, false, false, "Hello"))
        .subscribeOn(Schedulers.io()).blockingGet();
  }

  /** Runs the main looper until the condition holds (or 5 s pass). */
  static void await(Supplier<Boolean> condition) throws InterruptedException {
    for (int i = 0; i < 250 && !condition.get(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Starts the launcher and each activity the app starts, as a device would, until none follows. */
  static Activity startApp() throws Exception {
    Activity screen = Robolectric.buildActivity(IntroActivity.class).setup().get();
    for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null) {
        screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        end = System.currentTimeMillis() + 2000;
      }
      Thread.sleep(20);
    }
    return screen;
  }

  static int count(Activity activity, int list) {
    RecyclerView view = activity.findViewById(list);
    return view == null || view.getAdapter() == null ? -1 : view.getAdapter().getItemCount();
  }

  static Fragment shown(FragmentActivity activity) {
    Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  static String texts(View view) {
    StringBuilder out = new StringBuilder();
    if (view.getVisibility() != View.VISIBLE) return "";
    if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
    }
    return out.toString();
  }

  @Test
  public void theBookingsTabListsTheDriversBookingsAndOpensOne() throws Exception {
    LocalDateTime start = LocalDateTime.now().plusDays(3).withHour(10).withMinute(0).withSecond(0).withNano(0);
    HiyaBookingModel booking = book(driver, 202, 102, start, start.plusHours(6));

    DriverSideActivity home = (DriverSideActivity) startApp();
    ((BottomNavigationView) home.findViewById(R.id.driverSideBottomNav)).setSelectedItemId(R.id.navigation_bookings);
    await(() -> count(home, R.id.driver_upcoming_bookings_confirmed_recyclerview) > 0);
    System.out.println(texts(home.getWindow().getDecorView()));
    assertEquals(1, count(home, R.id.driver_upcoming_bookings_confirmed_recyclerview));

    ((RecyclerView) home.findViewById(R.id.driver_upcoming_bookings_confirmed_recyclerview)).getChildAt(0).performClick();
    await(() -> shown(home) instanceof uk.co.obrinor.ui.driverBookings.bookingScreen.DriverBookingFragment
        && texts(shown(home).getView()).contains("Prius"));
    System.out.println("BOOKING SCREEN\n" + texts(shown(home).getView()));
  }
}
