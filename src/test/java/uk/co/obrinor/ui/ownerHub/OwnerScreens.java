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
final class OwnerScreens {
  private OwnerScreens() {}

  static void waitFor(String what, BooleanSupplier condition) {
    for (int i = 0; i < 800; i++) {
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
  static OwnerSideActivity logInAsOwner(String email, String password) {
    Robolectric.buildActivity(IntroActivity.class).setup();
    IntroPreLoginActivity landing = next(IntroPreLoginActivity.class);
    click(landing, R.id.preLoginEmailLogin);
    LoginUserActivity login = next(LoginUserActivity.class);
    type(login, R.id.loginUserEmailTextInput, email);
    type(login, R.id.loginUserPasswordTextInput, password);
    click(login, R.id.loginUserSaveButton);
    return next(OwnerSideActivity.class);
  }

  static void click(Activity activity, int id) {
    click(activity.findViewById(id), activity.getResources().getResourceEntryName(id));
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
}
