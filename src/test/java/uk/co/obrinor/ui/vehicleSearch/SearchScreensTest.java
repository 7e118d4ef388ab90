/*
 * Robolectric tests of vehicle search on the driver's search tab: a place and dates chosen from
 * its bar, the map's cards, the list, a filter sheet, the default start time, and a place with no
 * cars. Each test starts logged in with the search tab open; the results frame inside the search
 * fragment holds the map or the list, so results() is looked up again each time rather than kept.
 * Row checks go through only(), which demands an exact set of cars.
 */
package uk.co.obrinor.ui.vehicleSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.slider.Slider;


import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.format.DateTimeFormatter;

import uk.co.obrinor.R;
import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.ui.AppScreens;
import uk.co.obrinor.ui.driverSide.DriverSideActivity;
import uk.co.obrinor.ui.vehicleSearch.filters.SearchSortAndFilterOuterFragment;
import uk.co.obrinor.ui.vehicleSearch.list.SearchResultsListFragment;
import uk.co.obrinor.ui.vehicleSearch.map.SearchResultsMapFragment;

/** Vehicle search on the search tab: place and dates from its bar, the map's cards, the list, a filter, no match. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {

  /**
   * Both fields are set before each test; the business-hours test sets them again after changing
   * stored values.
   */
  private DriverSideActivity home;
  private SearchResultsFragment search;

  @Before
  public void openTheSearchTab() throws Exception {
    AppScreens.startStandIns();
    AppScreens.logIn("dana.driver@example.com", "DrivePass1!");
    home = AppScreens.startApp(DriverSideActivity.class);
    search = AppScreens.searchTab(home);
  }

  @After
  public void stopStandIns() throws Exception {
    StandIns.stopAll();
  }

  /**
   * Whatever fragment the results frame holds now, the map or the list, or null before any
   * results.
   */
  private Fragment results() {
    return search.getChildFragmentManager().findFragmentById(R.id.search_results_frame_layout);
  }

  private List<String> listRows() {
    // Returns an empty list when there is no results fragment, view or list, so a poll can call it
    // at any moment.
    RecyclerView list = results() == null || results().getView() == null ? null : results().getView().findViewById(R.id.search_results_list_recycler_view);
    return list == null ? List.of() : AppScreens.rows(list);
  }

  /**
   * True when the row count equals the number of names and each name appears in some row; rows for
   * Golf and Prius pass for ("Golf", "Prius") but fail for ("Golf") on the count.
   */
  private static boolean only(List<String> rows, String... cars) {
    if (rows.size() != cars.length) return false;
    for (String car : cars) if (rows.stream().noneMatch(r -> r.contains(car))) return false;
    return true;
  }

  @Test
  public void aPlaceAndDatesListTheCarsFreeThenOnTheMapAndTheListAndAFilterNarrowsThem() throws Exception {
    // Searches London with dates three days ahead; the map is the first results view.
    AppScreens.searchLondon(home, search, LocalDate.now().plusDays(3));

    // The map's cards: the three London cars free then; not the Manchester car, not the unpublished one.
    assertTrue(results() instanceof SearchResultsMapFragment);
    RecyclerView cards = results().requireView().findViewById(R.id.search_results_map_recycler_view);
    AppScreens.waitFor("the map's cards", () -> only(AppScreens.rows(cards), "Volkswagen Golf", "Toyota Prius", "Citroen Berlingo"));

    results().requireView().findViewById(R.id.search_results_map_button_to_switch_to_list).performClick();
    AppScreens.waitFor("the list", () -> results() instanceof SearchResultsListFragment);
    RecyclerView list = results().requireView().findViewById(R.id.search_results_list_recycler_view);
    AppScreens.waitFor("the list's rows", () -> only(AppScreens.rows(list), "Volkswagen Golf", "Toyota Prius", "Citroen Berlingo"));
    String electric = home.getString(R.string.electric_label);
    // None of the London cars carries the electric label.
    assertTrue(AppScreens.rows(list).stream().noneMatch(r -> r.contains(electric)));

    search.requireView().findViewById(R.id.search_inputs_filter_button).performClick();
    // The filter sheet is added to the search fragment's child manager under its TAG.
    AppScreens.waitFor("the filters", () -> search.getChildFragmentManager().findFragmentByTag(SearchSortAndFilterOuterFragment.TAG) != null);
    Fragment sheet = search.getChildFragmentManager().findFragmentByTag(SearchSortAndFilterOuterFragment.TAG);
    ((ViewPager) sheet.requireView().findViewById(R.id.search_sort_and_filter_outer_viewpager)).setCurrentItem(1);
    AppScreens.waitFor("the filters tab", () -> sheet.requireView().findViewById(R.id.searchResultsFiltersTransmissionAuto) != null);
    // Done on the untouched price field ("250.0") keeps the slider in range; a drag then sets the price shown.
    Slider slider = sheet.requireView().findViewById(R.id.searchResultsFilterMaxPriceSlider);
    TextView maxPrice = sheet.requireView().findViewById(R.id.searchResultsFiltersMaxPrice);
    maxPrice.onEditorAction(EditorInfo.IME_ACTION_DONE);
    assertEquals(250f, slider.getValue(), 0f);
    slider.setValue(100f);
    // After the drag, the field shows the slider's value as "100", with no decimal part.
    assertEquals("100", maxPrice.getText().toString());
    sheet.requireView().findViewById(R.id.searchResultsFiltersTransmissionAuto).performClick();
    sheet.requireView().findViewById(R.id.search_sort_and_filter_outer_submit).performClick();
    RecyclerView filtered = results().requireView().findViewById(R.id.search_results_list_recycler_view);
    // An automatic transmission with a maximum price of 100 leaves only the Toyota Prius.
    AppScreens.waitFor("the automatic cars", () -> only(AppScreens.rows(filtered), "Toyota Prius"));

    // In Manchester, the electric Leaf carries its Electric label.
    AppScreens.choosePlace(home, search, "Manchester", 53.4808, -2.2426);
    // listRows() is polled because the results fragment may be replaced after the new place is
    // chosen.
    AppScreens.waitFor("the Leaf, labelled electric", () -> only(listRows(), "Nissan Leaf") && listRows().get(0).contains(electric));
  }

  /** The bar's text for the default start: the first quarter hour at least five minutes from now. */
  private static String nextSlot() {
    // Example: at 10:07:40 the time is cut to 10:07, plus five is 10:12, 12 % 15 is 12, so three
    // more minutes give 10:15; at 10:10 the result is 10:15 with nothing added.
    LocalDateTime t = LocalDateTime.now().withSecond(0).withNano(0).plusMinutes(5);
    return t.plusMinutes((15 - t.getMinute() % 15) % 15).format(DateTimeFormatter.ofPattern("dd MMM HH:mm"));
  }

  @Test
  public void businessHoursPastMidnightThatTakeInNowStartTheSearchFromNow() throws Exception {
    // A business driver's hours, as the log-in keeps them: from an hour ago round midnight to two hours ago.
    int minute = LocalTime.now().toSecondOfDay() / 60;
    // 1440 is the minutes in a day, so 1380 and 1320 mean an hour and two hours back; at 00:30,
    // minute is 30, the start is 1410 (23:30), and the end is 1350 (22:30), so the hours cross
    // midnight and include now.
    AppScreens.stored().setBusinessHoursStartTimeInMinutes((minute + 1380) % 1440);
    AppScreens.stored().setBusinessHoursEndTimeInMinutes((minute + 1320) % 1440);
    String before = nextSlot();
    home = AppScreens.startApp(DriverSideActivity.class);
    search = AppScreens.searchTab(home);
    TextView start = search.requireView().findViewById(R.id.search_inputs_bar_start_dates_button);
    // The start button shows "-" until the search's dates have been set.
    AppScreens.waitFor("the search's dates", () -> !"-".contentEquals(start.getText()));
    String shown = start.getText().toString();
    // Either slot is accepted, since the clock may cross a quarter-hour boundary between the two
    // nextSlot() calls.
    assertTrue(shown, shown.equals(before) || shown.equals(nextSlot()));
  }

  @Test
  public void aPlaceWithNoCarsOpensTheNoResultsScreen() throws Exception {
    // In the middle of the ocean, far from every car.
    AppScreens.choosePlace(home, search, "Atlantis", 0, -30);
    // The test passes once the navigation controller's current destination is the no-results
    // fragment.
    AppScreens.waitFor("the no-results screen",
        () -> AppScreens.nav(home).getCurrentDestination().getId() == R.id.noSearchResultsFragment);
  }
}
