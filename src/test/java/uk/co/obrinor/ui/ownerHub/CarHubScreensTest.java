package uk.co.obrinor.ui.ownerHub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;

import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.obrinor.R;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.ui.ownerHub.availability.AvailabilityMenuFragment;
import uk.co.obrinor.ui.ownerHub.availability.OwnerHubAvailabilitySettingsFragment;
import uk.co.obrinor.ui.ownerHub.availability.OwnersCarCalendarFragment;
import uk.co.obrinor.ui.ownerHub.instantBook.OwnerHubInstantBookSetupFragment;
import uk.co.obrinor.ui.ownerHub.quickstart.OwnerHubQuickstartSetupFragment;
import uk.co.obrinor.ui.ownerHub.quickstart.OwnerKeyFragment;
import uk.co.obrinor.ui.ownerCarSharedScreens.instantBook.InstantBookSetupRequirementsFragment;
import uk.co.obrinor.ui.ownerCarSharedScreens.quickstart.QuickstartInstallationRequestFragment;

/** From the app's start, a car's menu: availability (J26), instant book (J27), quickstart request (J28), owner key (J29). */
@RunWith(RobolectricTestRunner.class)
public class CarHubScreensTest {

  @Before
  public void start() throws Exception {
    OwnerScreens.startStandIns();
  }

  @After
  public void stop() {
    StandIns.stopAll();
  }

  private static OwnersVehicleInfoActivity car(String email, String password, String plate) {
    return OwnerScreens.openCar(OwnerScreens.logInAsOwner(email, password), plate);
  }

  public static CalendarCellView firstFreeDay(View calendar) {
    calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
    calendar.layout(0, 0, 1080, 2400);
    return find(calendar, 10);
  }


  /** The cell of a day in the current month, skipping the first selectable days, that is not blocked. */
  private static CalendarCellView find(View view, int skip) {
    java.util.List<CalendarCellView> cells = new java.util.ArrayList<>();
    collect(view, cells);
    for (CalendarCellView cell : cells) {
      if (cell.isSelectable() && cell.isCurrentMonth() && !cell.isSelected() && skip-- <= 0) return cell;
    }
    return null;
  }

  private static void collect(View view, java.util.List<CalendarCellView> cells) {
    if (view instanceof CalendarCellView) cells.add((CalendarCellView) view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), cells);
    }
  }

  @Test
  public void theCalendarBlocksADayAndTheTripSettingsSave() {
    OwnersVehicleInfoActivity info = car("olly.owner@example.com", "OwnPass1!", "LN18ABC");
    OwnerScreens.click(info, R.id.owners_vehicle_menu_availability_background);
    OwnerScreens.click(OwnerScreens.shown(info, AvailabilityMenuFragment.class).requireView()
        .findViewById(R.id.availabilityMenuCalendarButton), "calendar");
    View calendar = OwnerScreens.shown(info, OwnersCarCalendarFragment.class).requireView();
    CalendarPickerView picker = calendar.findViewById(R.id.owners_car_availability_calendar_view);
    CalendarCellView[] day = new CalendarCellView[1];
    OwnerScreens.waitFor("a free day", () -> (day[0] = firstFreeDay(picker)) != null);
    OwnerScreens.click(day[0].getDayOfMonthTextView(), "day");
    OwnerScreens.click(calendar.findViewById(R.id.owners_car_availability_next_btn), "save");
    OwnerScreens.waitFor("the block", () -> OwnerScreens.backendGet("api/v1/vehicles/201/calendar").toString().contains("block"));

    info.getOnBackPressedDispatcher().onBackPressed();
    OwnerScreens.waitFor("the car menu", () -> info.findViewById(R.id.owners_vehicle_menu_availability_background) != null);
    OwnerScreens.click(info, R.id.owners_vehicle_menu_availability_background);
    OwnerScreens.click(OwnerScreens.shown(info, AvailabilityMenuFragment.class).requireView()
        .findViewById(R.id.availabilityMenuSettingsButton), "settings");
    View settings = OwnerScreens.shown(info, OwnerHubAvailabilitySettingsFragment.class).requireView();
    AutoCompleteTextView notice = settings.findViewById(R.id.availability_settings_notice_period_input);
    notice.getOnItemClickListener().onItemClick(null, null, 6, 6); // "8 hours", as the dropdown hands it on
    OwnerScreens.click(settings.findViewById(R.id.availability_settings_save_button), "save");
    OwnerScreens.waitFor("the notice period", () ->
        OwnerScreens.result("api/v1/vehicles/201").get("notice_period").getAsLong() == 8 * 3600);
  }

  @Test
  public void instantBookIsRequestedOnceTheOwnerAcceptsItsRules() {
    OwnersVehicleInfoActivity info = car("olly.owner@example.com", "OwnPass1!", "LN18ABC");
    OwnerScreens.click(info, R.id.owners_vehicle_menu_instant_book_background);
    OwnerScreens.shown(info, OwnerHubInstantBookSetupFragment.class);
    OwnerScreens.click(info, R.id.instantBookSetupContainerPrimaryButton);
    View rules = OwnerScreens.shown(info, InstantBookSetupRequirementsFragment.class).requireView();
    View send = info.findViewById(R.id.instantBookSetupContainerPrimaryButton);
    ((CheckBox) rules.findViewById(R.id.instantBookSetupRequirementsCheckbox01)).setChecked(true);
    ((CheckBox) rules.findViewById(R.id.instantBookSetupRequirementsCheckbox02)).setChecked(true);
    assertTrue("sent only with every rule accepted", !send.isEnabled());
    ((CheckBox) rules.findViewById(R.id.instantBookSetupRequirementsCheckbox03)).setChecked(true);
    OwnerScreens.click(send, "send request");
    OwnerScreens.waitFor("the request", () -> "requested".equals(
        OwnerScreens.result("api/v1/vehicles/201").get("instant_book_permission").getAsString()));
  }

  @Test
  public void aQuickstartInstallationIsRequested() {
    OwnersVehicleInfoActivity info = car("olly.owner@example.com", "OwnPass1!", "LN18ABC");
    android.widget.TextView quickstart = info.findViewById(R.id.owners_vehicle_menu_quickstart_subtitle);
    OwnerScreens.waitFor("the car's quickstart state", () -> info.getString(R.string.NA6).contentEquals(quickstart.getText()));
    OwnerScreens.click(info, R.id.owners_vehicle_menu_quickstart_background);
    OwnerScreens.shown(info, OwnerHubQuickstartSetupFragment.class);
    OwnerScreens.click(info, R.id.quickstart_container_primary_button);
    OwnerScreens.click(info, R.id.quickstart_container_primary_button);
    View request = OwnerScreens.shown(info, QuickstartInstallationRequestFragment.class).requireView();
    ((CheckBox) request.findViewById(R.id.quickstart_setup_checkbox)).setChecked(true);
    OwnerScreens.click(info, R.id.quickstart_container_primary_button);
    OwnerScreens.waitFor("the request", () -> OwnerScreens.result("api/v1/vehicles/201").has("qs_requested")
        && OwnerScreens.result("api/v1/vehicles/201").get("qs_requested").getAsBoolean());
  }

  @Test
  public void theOwnerKeyLocksAndUnlocksTheCar() {
    OwnersVehicleInfoActivity info = car("priya.owner@example.com", "OwnPass2!", "MC19NIS");
    android.widget.TextView quickstart = info.findViewById(R.id.owners_vehicle_menu_quickstart_subtitle);
    OwnerScreens.waitFor("the car's key actions", () -> info.getString(R.string.NA3).contentEquals(quickstart.getText()));
    OwnerScreens.click(info, R.id.owners_vehicle_menu_quickstart_background);
    View key = OwnerScreens.shown(info, OwnerKeyFragment.class).requireView();
    OwnerScreens.waitFor("the key buttons", () -> key.findViewById(R.id.owner_key_lock_button).isEnabled()
        && key.findViewById(R.id.owner_key_off_booking_group).getVisibility() == View.VISIBLE);
    OwnerScreens.click(key.findViewById(R.id.owner_key_lock_button), "lock");
    OwnerScreens.waitFor("locked", () -> "locked".equals(lockState()));
    OwnerScreens.waitFor("the key buttons", () -> key.findViewById(R.id.owner_key_unlock_button).isEnabled());
    OwnerScreens.click(key.findViewById(R.id.owner_key_unlock_button), "unlock");
    OwnerScreens.waitFor("unlocked", () -> "unlocked".equals(lockState()));
  }

  private static String lockState() {
    com.google.gson.JsonObject car = uk.co.obrinor.stubs.backend.OwnerCarsPeek.vehicle(204);
    return car.has("lock_state") ? car.get("lock_state").getAsString() : null;
  }
}
