package uk.co.obrinor.ui.ownerBookings;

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
import androidx.navigation.fragment.NavHostFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.branch.referral.Branch;
import uk.co.obrinor.localStorage.StoredLocalValuesImpl;
import uk.co.obrinor.repositories.AppLoggingImpl;
import uk.co.obrinor.repositories.AuthRepositoryImpl;
import uk.co.obrinor.repositories.IntercomRepositoryImpl;
import uk.co.obrinor.repositories.ObrinorUserRepositoryImpl;
import uk.co.obrinor.AppController;
import uk.co.obrinor.R;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.ui.login.LoginViewModel;

/** The owner's app from its start: log-in through the app's log-in view model, then the launcher and the screens it starts. */
final class OwnerApp {

  private OwnerApp() {}

  /** Starts the stand-in servers on the app's setting ports, once no other run on this machine holds them. */
  static void startStandIns() throws Exception {
    for (long end = System.currentTimeMillis() + 240_000; ; Thread.sleep(1000)) {
      try (java.net.ServerSocket a = new java.net.ServerSocket(18089); java.net.ServerSocket b = new java.net.ServerSocket(18090);
           java.net.ServerSocket c = new java.net.ServerSocket(18091); java.net.ServerSocket d = new java.net.ServerSocket(18092)) {
        a.setReuseAddress(true);
      } catch (java.io.IOException busy) {
        if (System.currentTimeMillis() < end) continue;
      }
      StandIns.startAll();
      return;
    }
  }

  static StoredLocalValuesImpl stored() {
    return new StoredLocalValuesImpl(RuntimeEnvironment.getApplication()
        .getSharedPreferences("obrinor_prefs", Context.MODE_PRIVATE));
  }

  /** Logs in as the log-in screen does. */
  static void logIn(String email, String password) {
    Branch.getAutoInstance(RuntimeEnvironment.getApplication());
    AppLoggingImpl logging = new AppLoggingImpl();
    StoredLocalValuesImpl stored = stored();
    new LoginViewModel(new ObrinorUserRepositoryImpl(AppController.getApiService(), stored),
        new AuthRepositoryImpl(AppController.getApiService()), stored,
        new IntercomRepositoryImpl(RuntimeEnvironment.getApplication(), logging), logging).loginUser(email, password);
    for (int i = 0; i < 300 && !stored.isUserOwner(); i++) idle(20);
  }

  /** Starts the launcher and each activity it asks for, as a device would; returns the one it lands on. */
  static Activity start() {
    Activity screen = Robolectric.buildActivity(activity("uk.co.obrinor.ui.splashScreen.IntroActivity"), null).setup().get();
    return follow(screen, 3000);
  }

  static Activity follow(Activity screen, long ms) {
    for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
      idle(30);
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null && next.getComponent() != null) {
        screen = Robolectric.buildActivity(activity(next.getComponent().getClassName()), next).setup().get();
        end = System.currentTimeMillis() + 1500;
      }
    }
    return screen;
  }

  static Class<? extends Activity> activity(String name) {
    try {
      return Class.forName(name).asSubclass(Activity.class);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Runs the main looper for a while, giving the background requests time to answer. */
  static void idle(long ms) {
    for (long end = System.currentTimeMillis() + ms; ; ) {
      shadowOf(Looper.getMainLooper()).idle();
      if (System.currentTimeMillis() >= end) return;
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /** The fragment on screen in the activity's nav host. */
  static Fragment current(FragmentActivity activity) {
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  static String texts(View view) {
    StringBuilder out = new StringBuilder();
    collect(view, out);
    return out.toString();
  }

  private static void collect(View view, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('\n');
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }
  }
}
