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
    for (int i = 0; i < 1000; i++) {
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

  /** The driver taps the place on the search bar and picks this place in the place search. */
  public static void choosePlace(FragmentActivity home, Fragment search, String name, double lat, double lng) throws Exception {
    search.requireView().findViewById(R.id.search_inputs_location_text).performClick();
    Intent placeSearch = startedForResult(home, i -> com.google.android.libraries.places.widget.Autocomplete.ACTION.equals(i.getAction())).intent;
    shadowOf(home).receiveResult(placeSearch, Activity.RESULT_OK, com.google.android.libraries.places.widget.Autocomplete
        .resultFor(new com.google.android.libraries.places.api.model.Place("p-" + name, name, name,
            new com.google.android.gms.maps.model.LatLng(lat, lng))));
    until("the place", () -> true);
  }

  /** The latest start for a result that matches (Robolectric lists every start there, oldest first). */
  public static org.robolectric.shadows.ShadowActivity.IntentForResult startedForResult(Activity from,
      java.util.function.Predicate<Intent> wanted) throws InterruptedException {
    org.robolectric.shadows.ShadowActivity.IntentForResult[] found = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
    until("an activity started for a result", () -> {
      for (org.robolectric.shadows.ShadowActivity.IntentForResult next;
          (next = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
        if (wanted.test(next.intent)) found[0] = next;
      }
      return found[0] != null;
    });
    return found[0];
  }

  /** The driver picks a day, then a time, in the pickers a screen opened with these tags. */
  public static void pick(androidx.fragment.app.FragmentManager fragments, String dateTag, String timeTag,
      org.threeten.bp.LocalDate day, int hour) throws Exception {
    until("the date picker", () -> fragments.findFragmentByTag(dateTag) != null);
    com.wdullaer.materialdatetimepicker.date.DatePickerDialog date =
        (com.wdullaer.materialdatetimepicker.date.DatePickerDialog) fragments.findFragmentByTag(dateTag);
    date.onDayOfMonthSelected(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
    date.notifyOnDateListener();
    date.dismiss();
    until("the time picker", () -> fragments.findFragmentByTag(timeTag) != null
        && fragments.findFragmentByTag(timeTag).isAdded());
    com.wdullaer.materialdatetimepicker.time.TimePickerDialog time =
        (com.wdullaer.materialdatetimepicker.time.TimePickerDialog) fragments.findFragmentByTag(timeTag);
    ((com.wdullaer.materialdatetimepicker.time.RadialPickerLayout) time.requireView().findViewById(R.id.mdtp_time_picker))
        .setTime(new com.wdullaer.materialdatetimepicker.time.Timepoint(hour, 0));
    time.notifyOnDateListener();
    time.dismiss();
    until("the pickers closed", () -> fragments.findFragmentByTag(timeTag) == null);
  }

  /** On the search tab: London, from the day at 10:00 for two days. */
  public static void searchLondon(FragmentActivity home, Fragment search, org.threeten.bp.LocalDate day) throws Exception {
    choosePlace(home, search, "London", 51.5074, -0.1278);
    search.requireView().findViewById(R.id.search_inputs_bar_start_dates_button).performClick();
    pick(search.getParentFragmentManager(), "SearchDatePickerDialog", "SearchTimePickerDialog", day, 10);
    search.requireView().findViewById(R.id.search_inputs_bar_end_dates_button).performClick();
    pick(search.getParentFragmentManager(), "SearchDatePickerDialog", "SearchTimePickerDialog", day.plusDays(2), 10);
  }

  /** Taps the row of a list whose texts hold this text. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static void clickRow(androidx.recyclerview.widget.RecyclerView list, String text) {
    androidx.recyclerview.widget.RecyclerView.Adapter adapter = list.getAdapter();
    for (int i = 0; i < adapter.getItemCount(); i++) {
      androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
      adapter.bindViewHolder(holder, i);
      if (String.join(" | ", texts(holder.itemView)).contains(text)) {
        clickable(holder.itemView).performClick();
        return;
      }
    }
    throw new AssertionError("no row with " + text);
  }

  /** The view that answers a tap: this one, else the first under it with a click listener. */
  private static View clickable(View view) {
    if (view.hasOnClickListeners()) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = clickable(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Searches London for the days from three days ahead and opens the listing of this car from the list. */
  public static void openListing(FragmentActivity home, String car) throws Exception {
    Fragment search = screen(home);
    searchLondon(home, search, org.threeten.bp.LocalDate.now().plusDays(3));
    Fragment results = search.getChildFragmentManager().findFragmentById(R.id.search_results_frame_layout);
    results.requireView().findViewById(R.id.search_results_map_button_to_switch_to_list).performClick();
    until("the list", () -> search.getChildFragmentManager().findFragmentById(R.id.search_results_frame_layout)
        .getView().findViewById(R.id.search_results_list_recycler_view) != null);
    androidx.recyclerview.widget.RecyclerView list = search.getChildFragmentManager().findFragmentById(R.id.search_results_frame_layout)
        .requireView().findViewById(R.id.search_results_list_recycler_view);
    until("the car in the list", () -> rows(list).stream().anyMatch(r -> r.contains(car)));
    clickRow(list, car);
    until("the listing", () -> screen(home) instanceof uk.co.obrinor.ui.bookingRequest.SearchResultVehicleDetailsFragment
        && ((TextView) screen(home).requireView().findViewById(R.id.search_result_vehicle_details_model)).getText().toString().contains(car));
  }

  public static void goToCheckout(FragmentActivity home) throws Exception {
    until("the listing's button", () -> screen(home).requireView().findViewById(R.id.search_result_vehicle_bottom_button).isEnabled());
    screen(home).requireView().findViewById(R.id.search_result_vehicle_bottom_button).performClick();
    until("the checkout", () -> screen(home) instanceof uk.co.obrinor.ui.bookingRequest.CheckoutVehicleFragment);
  }

  /** On the checkout: basic cover, send, tick the declaration and confirm; the declaration sheet. */
  public static Fragment sendRequest(FragmentActivity home) throws Exception {
    screen(home).requireView().findViewById(R.id.checkoutVehicleInsuranceCover).performClick();
    until("the insurance options", () -> screen(home) instanceof uk.co.obrinor.ui.bookingRequest.InsuranceOptionsFragment);
    screen(home).requireView().findViewById(R.id.insuranceOptionsBasicButton).performClick();
    nav(home).navigateUp();
    until("back on the checkout", () -> screen(home) instanceof uk.co.obrinor.ui.bookingRequest.CheckoutVehicleFragment
        && screen(home).requireView().findViewById(R.id.checkoutVehicleCheckoutButton).isEnabled());
    screen(home).requireView().findViewById(R.id.checkoutVehicleCheckoutButton).performClick();
    until("the declaration", () -> nav(home).getCurrentDestination().getId() == R.id.checkoutDeclarationFragment);
    Fragment declaration = dialog(home, uk.co.obrinor.ui.bookingRequest.CheckoutDeclarationFragment.class);
    ((android.widget.CheckBox) declaration.requireView().findViewById(R.id.checkout_declaration_checkbox)).setChecked(true);
    declaration.requireView().findViewById(R.id.bottom_sheet_checkout_primary_button).performClick();
    return declaration;
  }

  /** The sheet or popup of this type the driver home shows. */
  public static Fragment dialog(FragmentActivity home, Class<? extends Fragment> type) {
    return navHost(home).getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().orElse(null);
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
