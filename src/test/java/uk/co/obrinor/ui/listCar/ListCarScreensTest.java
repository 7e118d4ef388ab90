package uk.co.obrinor.ui.listCar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.obrinor.R;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.ui.listCar.carDetails.ListCarPhotosFragment;
import uk.co.obrinor.ui.listCar.carDetails.ListCarRegoFragment;
import uk.co.obrinor.ui.listCar.eligibility.ListCarNotEligibleFragment;
import uk.co.obrinor.ui.ownerSide.OwnerSideActivity;

/** From the app's start, the owner hub's "add car" (J30): the registration check, the refused car, a new car added, save and exit. */
@RunWith(RobolectricTestRunner.class)
public class ListCarScreensTest {

  @Before
  public void start() throws Exception {
    uk.co.obrinor.ui.ownerHub.OwnerScreens.startStandIns();
  }

  @After
  public void stop() {
    StandIns.stopAll();
  }

  private static void idle() {
    for (int i = 0; i < 30; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
    }
  }

  private static void waitFor(String what, java.util.function.BooleanSupplier condition) {
    for (int i = 0; i < 2000; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) return;
      try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
    }
    throw new AssertionError("timed out waiting for " + what);
  }

  private static <F extends Fragment> F shown(ListCarActivity activity, Class<F> type) {
    Fragment[] found = new Fragment[1];
    waitFor(type.getSimpleName(), () -> (found[0] = find(activity.getSupportFragmentManager(), type)) != null);
    return type.cast(found[0]);
  }

  private static Fragment find(FragmentManager manager, Class<?> type) {
    for (Fragment f : manager.getFragments()) {
      if (type.isInstance(f) && f.isAdded() && f.getView() != null) return f;
      Fragment inner = find(f.getChildFragmentManager(), type);
      if (inner != null) return inner;
    }
    return null;
  }

  private static void checkRegistration(ListCarActivity wizard, String registration) {
    View rego = shown(wizard, ListCarRegoFragment.class).requireView();
    ((TextView) rego.findViewById(R.id.list_car_rego_input)).setText(registration);
    ((RadioButton) rego.findViewById(R.id.list_car_rego_yes)).setChecked(true);
    next(wizard);
  }

  /** The wizard's primary button, a second after the last tap (it drops taps within half a second). */
  private static void next(ListCarActivity wizard) {
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    idle();
    wizard.findViewById(R.id.listCarActivityPrimaryButton).performClick();
  }

  @Test
  public void aRefusedRegistrationShowsWhyAndAnEligibleCarIsAddedToTheOwnersCars() {
    OwnerSideActivity home = uk.co.obrinor.ui.ownerHub.OwnerScreens.logInAsOwner("olly.owner@example.com", "OwnPass1!");
    waitFor("the add button", () -> home.findViewById(R.id.owner_vehicles_list_add_button) != null);
    home.findViewById(R.id.owner_vehicles_list_add_button).performClick();
    Intent add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(ListCarActivity.class.getName(), add.getComponent().getClassName());
    assertTrue(add.getBooleanExtra("OPEN_FROM_OWNERS_HUB", false));
    ListCarActivity wizard = Robolectric.buildActivity(ListCarActivity.class, add).setup().get();

    checkRegistration(wizard, "OL05DER");
    View refused = shown(wizard, ListCarNotEligibleFragment.class).requireView();
    assertTrue(((TextView) refused.findViewById(R.id.list_car_not_eligible_screen_title)).getText().length() > 0);

    wizard.getOnBackPressedDispatcher().onBackPressed();
    checkRegistration(wizard, "AB19CDE");
    View eligible = shown(wizard, ListCarEligibleFragment.class).requireView();
    ((android.widget.CheckBox) eligible.findViewById(R.id.list_car_eligible_checkbox)).setChecked(true);
    next(wizard);
    shown(wizard, ListCarPhotosFragment.class);
    waitFor("the new car in the owner's cars", () -> uk.co.obrinor.ui.ownerHub.OwnerScreens
        .backendGet("api/v1/user/2/vehicles").toString().contains("AB19CDE"));

    wizard.findViewById(R.id.listCarSaveAndExitButton).performClick();
    waitFor("the wizard to close", wizard::isFinishing);
  }

  @Test
  public void fromSignUpTheWizardStartsWithTheKeyInformationSteps() {
    uk.co.obrinor.ui.ownerHub.OwnerScreens.logInAsOwner("olly.owner@example.com", "OwnPass1!");
    Intent signUp = new Intent(RuntimeEnvironment.getApplication(), ListCarActivity.class).putExtra("OPEN_FROM_OWNERS_HUB", false);
    ListCarActivity wizard = Robolectric.buildActivity(ListCarActivity.class, signUp).setup().get();
    View ownerType = shown(wizard, uk.co.obrinor.ui.listCar.keyInfo.BeforeWeListCarFragment.class).requireView();
    assertTrue("waits for the owner's answer", !wizard.findViewById(R.id.listCarActivityPrimaryButton).isEnabled());
    ((RadioButton) ownerType.findViewById(R.id.before_we_list_car_statement_2)).setChecked(true);
    next(wizard);
    shown(wizard, uk.co.obrinor.ui.listCar.keyInfo.ListCarCommissisonFragment.class);
  }
}
