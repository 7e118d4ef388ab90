package uk.co.obrinor.ui.driverSide;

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
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.schedulers.Schedulers;
import uk.co.obrinor.AppController;
import uk.co.obrinor.R;
import uk.co.obrinor.localStorage.StoredLocalValuesImpl;
import uk.co.obrinor.models.helpers.HiyaAccessTokenModel;
import uk.co.obrinor.repositories.AuthRepositoryImpl;
import uk.co.obrinor.ui.splashScreen.IntroActivity;

/** The driver's way into the app for the driver-side tests: log in, start from the launcher, wait, look. */
public final class DriverApp {
  private DriverApp() {
  }

  /** Logs in through the app's own repository and keeps the token where the log-in screen keeps it. */
  public static void logIn(String email, String password) {
    HiyaAccessTokenModel token = new AuthRepositoryImpl(AppController.getApiService())
        .getHiyaAccessToken(email, password).subscribeOn(Schedulers.io()).blockingGet();
    StoredLocalValuesImpl stored = new StoredLocalValuesImpl(RuntimeEnvironment.getApplication()
        .getSharedPreferences("obrinor_prefs", Context.MODE_PRIVATE));
    stored.setTokenType(token.getTokenType());
    stored.setAccessToken(token.getAccessToken());
  }

  /** Starts the launcher and each activity the app starts, as a device would, until none follows. */
  public static Activity startApp() throws Exception {
    return follow(Robolectric.buildActivity(IntroActivity.class).setup().get(), 4000);
  }

  /** Starts each activity the app asks for from here on, for as long as new ones follow. */
  public static Activity follow(Activity screen, long millis) throws Exception {
    for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null && next.getComponent() != null) {
        screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
            .asSubclass(Activity.class), next).setup().get();
        end = System.currentTimeMillis() + 1500;
      }
      Thread.sleep(20);
    }
    return screen;
  }

  /** Runs the main looper until the condition holds (the backend answers on other threads). */
  public static void until(String what, BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 400; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) return;
      Thread.sleep(20);
    }
    throw new AssertionError("timed out waiting for: " + what);
  }

  public static NavHostFragment navHost(FragmentActivity home) {
    return (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.driver_side_nav_fragment);
  }

  public static NavController nav(FragmentActivity home) {
    return navHost(home).getNavController();
  }

  /** The screen the driver home shows now. */
  public static Fragment screen(FragmentActivity home) {
    return navHost(home).getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** The texts of each row a list's adapter makes, as the list would bind them. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static List<String> rows(androidx.recyclerview.widget.RecyclerView list) {
    List<String> rows = new ArrayList<>();
    androidx.recyclerview.widget.RecyclerView.Adapter adapter = list.getAdapter();
    for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
      androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
      adapter.bindViewHolder(holder, i);
      rows.add(String.join(" | ", texts(holder.itemView)));
    }
    return rows;
  }

  /** The visible texts under a view, in layout order. */
  public static List<String> texts(View view) {
    List<String> found = new ArrayList<>();
    collect(view, found);
    return found;
  }

  private static void collect(View view, List<String> found) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      found.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
    }
  }
}
