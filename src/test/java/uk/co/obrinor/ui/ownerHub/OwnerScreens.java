package uk.co.obrinor.ui.ownerHub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.login.LoginUserActivity;
import uk.co.obrinor.ui.IntroPreLoginActivity;
import uk.co.obrinor.ui.ownerSide.OwnerSideActivity;
import uk.co.obrinor.ui.splashScreen.IntroActivity;

/** Drives the app's own owner screens as a device would: starts what the app asks for, waits on the looper. */
public final class OwnerScreens {
  private OwnerScreens() {}

  /** Starts the stand-ins on the app's ports, waiting while another run on this machine holds them. */
  public static void startStandIns() throws Exception {
    for (int attempt = 0; ; attempt++) {
      try {
        uk.co.obrinor.stubs.StandIns.startAll();
        return;
      } catch (java.net.BindException busy) {
        uk.co.obrinor.stubs.StandIns.stopAll();
        if (attempt == 120) throw busy;
        Thread.sleep(2000);
      }
    }
  }

  static void waitFor(String what, BooleanSupplier condition) {
    for (int i = 0; i < 2000; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) return;
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    throw new AssertionError("timed out waiting for " + what);
  }

  /** The intent of the next activity the app starts, without starting it. */
  static Intent nextIntent() {
    Intent[] seen = new Intent[1];
    waitFor("an activity start", () ->
        (seen[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
    return seen[0];
  }

  /** The next activity the app starts; asserts its class and builds it with the app's intent. */
  static <A extends Activity> A next(Class<A> expected) {
    Intent intent = nextIntent();
    assertEquals(expected.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(expected, intent).setup().get();
  }

  /** From the launcher: pre-login, log in with the owner's e-mail and password, the owner home. */
  public static OwnerSideActivity logInAsOwner(String email, String password) {
    Robolectric.buildActivity(IntroActivity.class).setup();
    IntroPreLoginActivity landing = next(IntroPreLoginActivity.class);
    click(landing, R.id.preLoginEmailLogin);
    LoginUserActivity login = next(LoginUserActivity.class);
    type(login, R.id.loginUserEmailTextInput, email);
    type(login, R.id.loginUserPasswordTextInput, password);
    click(login, R.id.loginUserSaveButton);
    return next(OwnerSideActivity.class);
  }

  /** From the owner home's car list, the car menu of the car with this plate. */
  static OwnersVehicleInfoActivity openCar(OwnerSideActivity home, String plate) {
    androidx.recyclerview.widget.RecyclerView cars = shown(home,
        uk.co.obrinor.ui.ownerHub.vehicleList.OwnersVehicleListFragment.class).requireView()
        .findViewById(R.id.owners_vehicle_list_recycler_view);
    View[] row = new View[1];
    waitFor("the row of " + plate, () -> {
      for (int p = 0; cars.getAdapter() != null && p < cars.getAdapter().getItemCount(); p++) {
        cars.scrollToPosition(p);
        cars.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        cars.layout(0, 0, 1080, cars.getMeasuredHeight());
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = cars.findViewHolderForAdapterPosition(p);
        if (holder != null && plate.equals(((TextView) holder.itemView.findViewById(R.id.owner_vehicle_number_plate)).getText().toString())) {
          row[0] = holder.itemView;
        }
      }
      return row[0] != null;
    });
    click(row[0].findViewById(R.id.owner_vehicle_button_background), "row of " + plate);
    return next(OwnersVehicleInfoActivity.class);
  }

  /** The backend's answer to a GET as the logged-in user, as the app's repositories ask it. */
  public static com.google.gson.JsonElement backendGet(String path) {
    return backend("GET", path, null);
  }

  /** The "result" of the backend's answer to a GET, as a JSON object. */
  static com.google.gson.JsonObject result(String path) {
    return backendGet(path).getAsJsonObject().getAsJsonObject("result");
  }

  static com.google.gson.JsonElement backend(String method, String path, String jsonBody) {
    try {
      java.net.HttpURLConnection c = (java.net.HttpURLConnection)
          new java.net.URL(uk.co.obrinor.stubs.backend.BackendServer.current().baseUrl() + path).openConnection();
      uk.co.obrinor.AppController app = uk.co.obrinor.AppController.getInstance();
      c.setRequestProperty("Authorization", app.getTokenType() + " " + app.getAccessToken());
      c.setRequestMethod(method);
      if (jsonBody != null) {
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(jsonBody.getBytes("UTF-8"));
      }
      try (java.io.Reader in = new java.io.InputStreamReader(
          c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream(), "UTF-8")) {
        return com.google.gson.JsonParser.parseReader(in);
      }
    } catch (java.io.IOException e) {
      throw new AssertionError(e);
    }
  }

  static void click(Activity activity, int id) {
    String name = activity.getResources().getResourceEntryName(id);
    // the screens set some listeners only once their state has loaded
    waitFor(name + "'s listener", () -> activity.findViewById(id) != null && activity.findViewById(id).hasOnClickListeners());
    click(activity.findViewById(id), name);
  }

  static void click(View view, String name) {
    assertNotNull("view " + name, view);
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  static void type(Activity activity, int id, String text) {
    ((TextView) activity.findViewById(id)).setText(text);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The shown fragment of this class, searched through the child managers. */
  static <F extends Fragment> F shown(FragmentActivity activity, Class<F> type) {
    Fragment[] found = new Fragment[1];
    try {
      waitFor(type.getSimpleName(), () -> (found[0] = find(activity.getSupportFragmentManager(), type)) != null);
    } catch (AssertionError e) {
      throw new AssertionError(e.getMessage() + "; shown: " + tree(activity.getSupportFragmentManager()));
    }
    return type.cast(found[0]);
  }

  private static String tree(FragmentManager manager) {
    StringBuilder s = new StringBuilder("[");
    for (Fragment f : manager.getFragments()) {
      s.append(f.getClass().getSimpleName()).append(tree(f.getChildFragmentManager())).append(' ');
    }
    return s.append(']').toString();
  }

  private static Fragment find(FragmentManager manager, Class<?> type) {
    for (Fragment f : manager.getFragments()) {
      if (type.isInstance(f) && f.isAdded()) return f;
      Fragment inner = find(f.getChildFragmentManager(), type);
      if (inner != null) return inner;
    }
    return null;
  }
}
