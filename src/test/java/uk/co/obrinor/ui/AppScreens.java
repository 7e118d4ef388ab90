package uk.co.obrinor.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.threeten.bp.LocalDate;

import io.reactivex.schedulers.Schedulers;
import uk.co.obrinor.AppController;
import uk.co.obrinor.R;
import uk.co.obrinor.localStorage.StoredLocalValuesImpl;
import uk.co.obrinor.models.helpers.HiyaAccessTokenModel;
import uk.co.obrinor.models.helpers.HiyaUserModel;
import uk.co.obrinor.repositories.AuthRepositoryImpl;
import uk.co.obrinor.repositories.ObrinorUserRepositoryImpl;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.ui.login.LoginUserActivity;
import uk.co.obrinor.ui.splashScreen.IntroActivity;

/**
 * The screen tests' one way into the app, as a device and its user would: the stand-ins started, a log-in,
 * the launcher and each activity the app starts, waits on the main looper for the state the data sets,
 * the fragments shown, taps and typing, and the texts the screens show.
 */
public final class AppScreens {
  /** How long a wait lets the app and the stand-ins take, on a machine busy with other builds. */
  private static final long WAIT_MILLIS = 90_000;

  private AppScreens() {}

  /**
   * Each test is a new device: Robolectric closes every database after a test, but the app's Room
   * singleton (HiyaDatabase) lives on in the JVM, so it is dropped before the device's first use; so is
   * the file provider's cache of its paths, which holds the earlier device's folders.
   */
  public static void freshDatabase() {
    try {
      java.lang.reflect.Field database = uk.co.obrinor.localStorage.HiyaDatabase.class.getDeclaredField("INSTANCE");
      database.setAccessible(true);
      database.set(null, null);
      java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
      paths.setAccessible(true);
      ((java.util.Map<?, ?>) paths.get(null)).clear();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Starts the stand-ins on the app's ports, waiting while another run on this machine holds them. */
  public static void startStandIns() throws Exception {
    freshDatabase();
    for (long end = System.currentTimeMillis() + 240_000; ; Thread.sleep(1000)) {
      try {
        StandIns.startAll();
        return;
      } catch (java.net.BindException busy) {
        StandIns.stopAll();
        if (System.currentTimeMillis() > end) throw busy;
      }
    }
  }

  /** Runs the main looper (and lets the io threads answer) until the condition holds; fails naming the state. */
  public static void waitFor(String state, BooleanSupplier condition) {
    for (long end = System.currentTimeMillis() + WAIT_MILLIS; ; ) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) return;
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + state);
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  // Log-in

  /** The app's stored values, where the log-in screen keeps the token and the user's side. */
  public static StoredLocalValuesImpl stored() {
    return new StoredLocalValuesImpl(RuntimeEnvironment.getApplication()
        .getSharedPreferences("obrinor_prefs", Context.MODE_PRIVATE));
  }

  /** Logs in through the app's own repositories and keeps what the log-in screen keeps: the token and the user. */
  public static StoredLocalValuesImpl logIn(String email, String password) {
    HiyaAccessTokenModel token = new AuthRepositoryImpl(AppController.getApiService())
        .getHiyaAccessToken(email, password).subscribeOn(Schedulers.io()).blockingGet();
    StoredLocalValuesImpl stored = stored();
    stored.setTokenType(token.getTokenType());
    stored.setAccessToken(token.getAccessToken());
    HiyaUserModel user = new ObrinorUserRepositoryImpl(AppController.getApiService(), stored)
        .getHiyaUserDetails().subscribeOn(Schedulers.io()).blockingGet();
    stored.saveUserLocalValues(user);
    if (user.getId() != null) AppController.getInstance().setUserID(user.getId());
    return stored;
  }

  /** Logs in through the app's own screens from its start; returns the home activity the log-in opens. */
  public static <A extends Activity> A logIn(String email, String password, Class<A> home) {
    Robolectric.buildActivity(IntroActivity.class).setup();
    click(next(IntroPreLoginActivity.class), R.id.preLoginEmailLogin);
    return next(logInOnTheLogInScreen(next(LoginUserActivity.class), email, password, home), home);
  }

  /** Types the e-mail and password on a log-in screen and logs in; the intent of the home it opens. */
  public static Intent logInOnTheLogInScreen(LoginUserActivity login, String email, String password, Class<?> home) {
    type(login, R.id.loginUserEmailTextInput, email);
    type(login, R.id.loginUserPasswordTextInput, password);
    click(login, R.id.loginUserSaveButton);
    Intent[] seen = new Intent[1];
    waitFor("the start of " + home.getSimpleName(), () -> {
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(home.getName())) seen[0] = next;
      return seen[0] != null;
    });
    return seen[0];
  }

  // Activities

  /** The intent of the next activity the app starts, without starting it. */
  public static Intent nextIntent() {
    Intent[] seen = new Intent[1];
    waitFor("an activity start", () ->
        (seen[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
    return seen[0];
  }

  /** The next activity the app starts; asserts its class and builds it with the app's intent. */
  public static <A extends Activity> A next(Class<A> expected) {
    return next(nextIntent(), expected);
  }

  private static <A extends Activity> A next(Intent intent, Class<A> expected) {
    if (!expected.getName().equals(intent.getComponent().getClassName())) {
      throw new AssertionError("expected the start of " + expected.getName() + ", not " + intent.getComponent().getClassName());
    }
    return Robolectric.buildActivity(expected, intent).setup().get();
  }

  /** Starts the launcher and each activity the app starts, as a device would, until this one is up. */
  public static <A extends Activity> A startApp(Class<A> lands) {
    return follow(Robolectric.buildActivity(IntroActivity.class).setup().get(), lands);
  }

  /** Starts each activity the app asks for from here on until this one is up and no other follows it. */
  public static <A extends Activity> A follow(Activity screen, Class<A> lands) {
    return lands.cast(follow(screen, "the start of " + lands.getSimpleName(), lands::isInstance));
  }

  /** Starts each activity the app asks for from here on until one is up that the app lands on, and no other follows it. */
  public static Activity follow(Activity screen, String state, Predicate<Activity> landed) {
    Activity[] current = {screen};
    long[] lastStart = {System.currentTimeMillis()};
    waitFor(state, () -> {
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null && next.getComponent() != null) {
        try {
          current[0] = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
              .asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
          throw new AssertionError(e);
        }
        lastStart[0] = System.currentTimeMillis();
      }
      return landed.test(current[0]) && System.currentTimeMillis() - lastStart[0] > 1000;
    });
    return current[0];
  }

  /** The latest start for a result that matches (Robolectric lists every start there, oldest first). */
  public static ShadowActivity.IntentForResult startedForResult(Activity from, Predicate<Intent> wanted) {
    ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
    waitFor("an activity started for a result", () -> {
      for (ShadowActivity.IntentForResult next; (next = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
        if (wanted.test(next.intent)) found[0] = next;
      }
      return found[0] != null;
    });
    return found[0];
  }

  // Fragments

  /** The shown fragment of this class (with its view, unless it is a dialog), searched through the child managers. */
  public static <F extends Fragment> F shown(FragmentActivity activity, Class<F> type) {
    Fragment[] found = new Fragment[1];
    try {
      waitFor(type.getSimpleName(), () -> (found[0] = find(activity.getSupportFragmentManager(), type)) != null);
    } catch (AssertionError e) {
      throw new AssertionError(e.getMessage() + "; shown: " + tree(activity.getSupportFragmentManager()));
    }
    return type.cast(found[0]);
  }

  private static Fragment find(FragmentManager manager, Class<?> type) {
    for (Fragment f : manager.getFragments()) {
      if (type.isInstance(f) && f.isAdded() && (f.getView() != null || f instanceof DialogFragment)) return f;
      Fragment inner = find(f.getChildFragmentManager(), type);
      if (inner != null) return inner;
    }
    return null;
  }

  private static String tree(FragmentManager manager) {
    StringBuilder s = new StringBuilder("[");
    for (Fragment f : manager.getFragments()) {
      s.append(f.getClass().getSimpleName()).append(tree(f.getChildFragmentManager())).append(' ');
    }
    return s.append(']').toString();
  }

  /** The activity's nav host: the primary one, else the first the activity holds. */
  public static NavHostFragment navHost(FragmentActivity activity) {
    Fragment primary = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
    if (primary instanceof NavHostFragment) return (NavHostFragment) primary;
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (f instanceof NavHostFragment) return (NavHostFragment) f;
    }
    return null;
  }

  public static NavController nav(FragmentActivity activity) {
    return navHost(activity).getNavController();
  }

  /** The destination the activity's nav host shows now. */
  public static Fragment screen(FragmentActivity activity) {
    NavHostFragment host = navHost(activity);
    return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** The sheet or popup of this type over the activity's nav host, while it is up. */
  public static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
    for (Fragment f : navHost(activity).getChildFragmentManager().getFragments()) {
      if (type.isInstance(f) && f.isAdded() && !f.isRemoving()) return type.cast(f);
    }
    return null;
  }

  // Taps and typing

  /** Taps the view once the screen has set its listener (some screens set theirs only once their state has loaded). */
  public static void click(Activity activity, int id) {
    String name = activity.getResources().getResourceEntryName(id);
    waitFor(name + "'s listener", () -> activity.findViewById(id) != null && activity.findViewById(id).hasOnClickListeners());
    click(activity.findViewById(id), name);
  }

  /** Taps a view the user can see, once it shows. */
  public static void clickShown(Activity activity, int id) {
    String name = activity.getResources().getResourceEntryName(id);
    waitFor(name + " shown", () -> activity.findViewById(id) != null && activity.findViewById(id).isShown());
    click(activity.findViewById(id), name);
  }

  public static void click(View view, String name) {
    if (view == null) throw new AssertionError("no view " + name);
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  public static void type(Activity activity, int id, String text) {
    ((TextView) activity.findViewById(id)).setText(text);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Taps the row of a list whose texts hold this text. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static void clickRow(RecyclerView list, String text) {
    RecyclerView.Adapter adapter = list.getAdapter();
    for (int i = 0; i < adapter.getItemCount(); i++) {
      RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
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

  // Reading

  /** The texts of each row a list's adapter makes, as the list would bind them. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static List<String> rows(RecyclerView list) {
    List<String> rows = new ArrayList<>();
    RecyclerView.Adapter adapter = list.getAdapter();
    for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
      RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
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

  /** The visible texts under a view, a line each. */
  public static String visibleText(View view) {
    return view == null ? "" : String.join("\n", texts(view));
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

  // The driver's search and booking request

  /** The driver home's search tab, once its bar is up. */
  public static uk.co.obrinor.ui.vehicleSearch.SearchResultsFragment searchTab(FragmentActivity home) {
    waitFor("the search tab's bar", () -> screen(home) instanceof uk.co.obrinor.ui.vehicleSearch.SearchResultsFragment
        && screen(home).getView() != null && screen(home).getView().findViewById(R.id.search_inputs_location_text) != null);
    return (uk.co.obrinor.ui.vehicleSearch.SearchResultsFragment) screen(home);
  }

  /** The driver taps the place on the search bar and picks this place in the place search. */
  public static void choosePlace(FragmentActivity home, Fragment search, String name, double lat, double lng) {
    search.requireView().findViewById(R.id.search_inputs_location_text).performClick();
    Intent placeSearch = startedForResult(home,
        i -> com.google.android.libraries.places.widget.Autocomplete.ACTION.equals(i.getAction())).intent;
    shadowOf(home).receiveResult(placeSearch, Activity.RESULT_OK, com.google.android.libraries.places.widget.Autocomplete
        .resultFor(new com.google.android.libraries.places.api.model.Place("p-" + name, name, name,
            new com.google.android.gms.maps.model.LatLng(lat, lng))));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The driver picks a day, then a time, in the pickers a screen opened with these tags; returns once both have closed. */
  public static void pick(FragmentManager fragments, String dateTag, String timeTag, LocalDate day, int hour) {
    waitFor("the date picker", () -> open(fragments, dateTag));
    com.wdullaer.materialdatetimepicker.date.DatePickerDialog date =
        (com.wdullaer.materialdatetimepicker.date.DatePickerDialog) fragments.findFragmentByTag(dateTag);
    date.onDayOfMonthSelected(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
    date.notifyOnDateListener();
    date.dismiss();
    waitFor("the date picker closed and the time picker", () -> fragments.findFragmentByTag(dateTag) == null && open(fragments, timeTag));
    com.wdullaer.materialdatetimepicker.time.TimePickerDialog time =
        (com.wdullaer.materialdatetimepicker.time.TimePickerDialog) fragments.findFragmentByTag(timeTag);
    ((com.wdullaer.materialdatetimepicker.time.RadialPickerLayout) time.requireView().findViewById(R.id.mdtp_time_picker))
        .setTime(new com.wdullaer.materialdatetimepicker.time.Timepoint(hour, 0));
    time.notifyOnDateListener();
    time.dismiss();
    waitFor("the pickers closed", () -> fragments.findFragmentByTag(dateTag) == null && fragments.findFragmentByTag(timeTag) == null);
  }

  /** A picker with this tag is up and not on its way out. */
  private static boolean open(FragmentManager fragments, String tag) {
    Fragment picker = fragments.findFragmentByTag(tag);
    return picker != null && picker.isAdded() && !picker.isRemoving();
  }

  /**
   * On the search tab: London, from the day at 10:00 for two days. Each step waits, as the driver does, until the
   * bar shows the search's dates and no search is under way (its loading gone): an answer that comes later sets
   * the place and dates again (the first search's) or drops the date being picked (a changed start's).
   */
  public static void searchLondon(FragmentActivity home, Fragment search, LocalDate day) {
    BooleanSupplier settled = () -> !"-".contentEquals(((TextView) search.requireView().findViewById(R.id.search_inputs_bar_start_dates_button)).getText())
        && home.findViewById(R.id.driverSideLoading).findViewById(R.id.hiya_loading_bar_layout).getVisibility() != View.VISIBLE;
    waitFor("the search's dates, no search under way", settled);
    choosePlace(home, search, "London", 51.5074, -0.1278);
    waitFor("the place's search answered", settled);
    search.requireView().findViewById(R.id.search_inputs_bar_start_dates_button).performClick();
    pick(search.getParentFragmentManager(), "SearchDatePickerDialog", "SearchTimePickerDialog", day, 10);
    waitFor("the start's search answered", settled);
    search.requireView().findViewById(R.id.search_inputs_bar_end_dates_button).performClick();
    pick(search.getParentFragmentManager(), "SearchDatePickerDialog", "SearchTimePickerDialog", day.plusDays(2), 10);
  }

  /** The results' list once the search shows it (the search may swap its results screen as answers come). */
  private static RecyclerView resultsList(Fragment search) {
    Fragment results = search.getChildFragmentManager().findFragmentById(R.id.search_results_frame_layout);
    return results == null || results.getView() == null ? null
        : results.getView().findViewById(R.id.search_results_list_recycler_view);
  }

  /** Searches London for the days from three days ahead and opens the listing of this car from the list. */
  public static void openListing(FragmentActivity home, String car) {
    Fragment search = searchTab(home);
    searchLondon(home, search, LocalDate.now().plusDays(3));
    Fragment results = search.getChildFragmentManager().findFragmentById(R.id.search_results_frame_layout);
    results.requireView().findViewById(R.id.search_results_map_button_to_switch_to_list).performClick();
    waitFor("the " + car + " in the search's list", () -> resultsList(search) != null
        && rows(resultsList(search)).stream().anyMatch(r -> r.contains(car)));
    clickRow(resultsList(search), car);
    waitFor("the listing of the " + car, () -> screen(home) instanceof uk.co.obrinor.ui.bookingRequest.SearchResultVehicleDetailsFragment
        && ((TextView) screen(home).requireView().findViewById(R.id.search_result_vehicle_details_model)).getText().toString().contains(car));
  }

  public static void goToCheckout(FragmentActivity home) {
    waitFor("the listing's button", () -> screen(home).requireView().findViewById(R.id.search_result_vehicle_bottom_button).isEnabled());
    screen(home).requireView().findViewById(R.id.search_result_vehicle_bottom_button).performClick();
    waitFor("the checkout", () -> screen(home) instanceof uk.co.obrinor.ui.bookingRequest.CheckoutVehicleFragment);
  }

  /** On the checkout: basic cover, send, tick the declaration and confirm; the declaration sheet. */
  public static Fragment sendRequest(FragmentActivity home) {
    screen(home).requireView().findViewById(R.id.checkoutVehicleInsuranceCover).performClick();
    waitFor("the insurance options", () -> screen(home) instanceof uk.co.obrinor.ui.bookingRequest.InsuranceOptionsFragment);
    screen(home).requireView().findViewById(R.id.insuranceOptionsBasicButton).performClick();
    nav(home).navigateUp();
    waitFor("back on the checkout", () -> screen(home) instanceof uk.co.obrinor.ui.bookingRequest.CheckoutVehicleFragment
        && screen(home).requireView().findViewById(R.id.checkoutVehicleCheckoutButton).isEnabled());
    screen(home).requireView().findViewById(R.id.checkoutVehicleCheckoutButton).performClick();
    waitFor("the declaration", () -> nav(home).getCurrentDestination().getId() == R.id.checkoutDeclarationFragment
        && dialog(home, uk.co.obrinor.ui.bookingRequest.CheckoutDeclarationFragment.class) != null
        && dialog(home, uk.co.obrinor.ui.bookingRequest.CheckoutDeclarationFragment.class).getView() != null);
    Fragment declaration = dialog(home, uk.co.obrinor.ui.bookingRequest.CheckoutDeclarationFragment.class);
    ((android.widget.CheckBox) declaration.requireView().findViewById(R.id.checkout_declaration_checkbox)).setChecked(true);
    declaration.requireView().findViewById(R.id.bottom_sheet_checkout_primary_button).performClick();
    return declaration;
  }

  // The owner's car

  /** From the owner home's car list, the car menu of the car with this plate. */
  public static uk.co.obrinor.ui.ownerHub.OwnersVehicleInfoActivity openCar(FragmentActivity home, String plate) {
    RecyclerView cars = shown(home, uk.co.obrinor.ui.ownerHub.vehicleList.OwnersVehicleListFragment.class).requireView()
        .findViewById(R.id.owners_vehicle_list_recycler_view);
    View[] row = new View[1];
    waitFor("the row of " + plate, () -> {
      for (int p = 0; cars.getAdapter() != null && p < cars.getAdapter().getItemCount(); p++) {
        cars.scrollToPosition(p);
        cars.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        cars.layout(0, 0, 1080, cars.getMeasuredHeight());
        RecyclerView.ViewHolder holder = cars.findViewHolderForAdapterPosition(p);
        if (holder != null && plate.equals(((TextView) holder.itemView.findViewById(R.id.owner_vehicle_number_plate)).getText().toString())) {
          row[0] = holder.itemView;
        }
      }
      return row[0] != null;
    });
    click(row[0].findViewById(R.id.owner_vehicle_button_background), "row of " + plate);
    return next(uk.co.obrinor.ui.ownerHub.OwnersVehicleInfoActivity.class);
  }
}
