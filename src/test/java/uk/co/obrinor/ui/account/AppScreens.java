package uk.co.obrinor.ui.account;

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

/** Drives the app's own activities as a device would: starts what the app asks for, waits on the looper. */
final class AppScreens {
  private AppScreens() {}

  /** Runs the main looper (and lets the io threads answer) until the condition holds. */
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

  /** The next activity the app starts; asserts its class and builds it with the app's intent. */
  static <A extends Activity> A next(Class<A> expected) {
    Intent[] seen = new Intent[1];
    waitFor("start of " + expected.getSimpleName(), () ->
        (seen[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
    assertEquals(expected.getName(), seen[0].getComponent().getClassName());
    return Robolectric.buildActivity(expected, seen[0]).setup().get();
  }

  /** The intent of the next activity the app starts, without starting it. */
  static Intent nextIntent() {
    Intent[] seen = new Intent[1];
    waitFor("an activity start", () ->
        (seen[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
    return seen[0];
  }

  static void click(Activity activity, int id) {
    View view = activity.findViewById(id);
    assertNotNull("view " + activity.getResources().getResourceEntryName(id), view);
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  static void type(Activity activity, int id, String text) {
    ((TextView) activity.findViewById(id)).setText(text);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The shown fragment (dialog or destination) with this tag or class, searched through the child managers. */
  static <F extends Fragment> F shown(FragmentActivity activity, Class<F> type) {
    Fragment[] found = new Fragment[1];
    waitFor(type.getSimpleName(), () -> (found[0] = find(activity.getSupportFragmentManager(), type)) != null);
    return type.cast(found[0]);
  }

  private static Fragment find(FragmentManager manager, Class<?> type) {
    for (Fragment f : manager.getFragments()) {
      if (type.isInstance(f) && f.isAdded()) return f;
      Fragment inner = find(f.getChildFragmentManager(), type);
      if (inner != null) return inner;
    }
    return null;
  }

  /** Logs in through the app's own screens from its start; returns the home activity the log-in opens. */
  static <A extends Activity> A logIn(String email, String password, Class<A> home) {
    Robolectric.buildActivity(uk.co.obrinor.ui.splashScreen.IntroActivity.class).setup();
    click(next(uk.co.obrinor.ui.IntroPreLoginActivity.class), uk.co.obrinor.R.id.preLoginEmailLogin);
    Activity login = next(uk.co.obrinor.ui.login.LoginUserActivity.class);
    type(login, uk.co.obrinor.R.id.loginUserEmailTextInput, email);
    type(login, uk.co.obrinor.R.id.loginUserPasswordTextInput, password);
    click(login, uk.co.obrinor.R.id.loginUserSaveButton);
    return next(home);
  }
}
