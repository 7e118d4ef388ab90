package uk.co.obrinor.ui.vehicleSearch;

import static uk.co.obrinor.ui.LiveEvents.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import uk.co.obrinor.localStorage.StoredLocalValuesImpl;
import uk.co.obrinor.models.helpers.EmptySearchResultsScreenState;
import uk.co.obrinor.models.helpers.HiyaAccessTokenModel;
import uk.co.obrinor.models.helpers.HiyaSearchResult;
import uk.co.obrinor.models.helpers.SearchLocation;
import uk.co.obrinor.models.helpers.base.Event;
import uk.co.obrinor.repositories.AppLoggingImpl;
import uk.co.obrinor.repositories.AuthRepositoryImpl;
import uk.co.obrinor.repositories.HiyaBookingsRepositoryImpl;
import uk.co.obrinor.repositories.HiyaVehicleRepositoryImpl;
import uk.co.obrinor.repositories.ObrinorUserRepositoryImpl;
import uk.co.obrinor.repositories.SearchRepositoryImpl;
import uk.co.obrinor.retrofit.API;
import uk.co.obrinor.retrofit.ApiBasicService;
import uk.co.obrinor.stubs.backend.BackendServer;
import uk.co.obrinor.ui.vehicleSearch.filters.TransmissionOption;

/** Vehicle search (J8) through the search view model, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VehicleSearchTest {

  private BackendServer backend;
  private VehicleSearchViewModel viewModel;

  @Before
  public void logInAsDriver() throws Exception {
    backend = BackendServer.start(0);
    API api = ApiBasicService.build(backend.baseUrl()).create(API.class);
    StoredLocalValuesImpl stored = new StoredLocalValuesImpl(RuntimeEnvironment.getApplication()
        .getSharedPreferences("obrinor_prefs", Context.MODE_PRIVATE));
    HiyaAccessTokenModel token =
        new AuthRepositoryImpl(api).getHiyaAccessToken("dana.driver@example.com", "DrivePass1!").blockingGet();
    stored.setAccessToken(token.getAccessToken());
    stored.setTokenType(token.getTokenType());
    viewModel = new VehicleSearchViewModel(new SearchRepositoryImpl(api, stored),
        new HiyaBookingsRepositoryImpl(api, stored), new HiyaVehicleRepositoryImpl(api, stored),
        new ObrinorUserRepositoryImpl(api, stored), stored, new AppLoggingImpl());
  }

  @After
  public void stopBackend() {
    BackendServer.stop();
  }


  private static List<Long> vehicleIds(List<HiyaSearchResult> results) {
    List<Long> ids = new ArrayList<>();
    for (HiyaSearchResult r : results) ids.add(r.getVehicle().getId());
    return ids;
  }

  @Test
  public void aPlaceListsTheCarsFreeForTheDatesAndTheTransmissionFilterNarrowsThem() throws Exception {
    viewModel.updateSearchLocation(new SearchLocation("London", null));
    viewModel.refreshSearchResults();
    // The default dates start within the day: the van that wants a day's notice is not free then.
    List<Long> soon = vehicleIds(next(viewModel.getSearchResultsForListViewLiveData()));
    assertTrue(soon.toString(), soon.contains(202L) && !soon.contains(203L));

    org.threeten.bp.LocalDateTime start = org.threeten.bp.LocalDateTime.now().plusDays(3);
    org.threeten.bp.LocalDateTime end = start.plusDays(2);
    viewModel.updateResultsStartDate(start.getYear(), start.getMonthValue(), start.getDayOfMonth());
    viewModel.updateResultsStartTime(10, 0);
    viewModel.fetchSearchResultsForUpdatedBookingDateTime(true);
    next(viewModel.getSearchResultsForListViewLiveData());
    viewModel.updateResultsEndDate(end.getYear(), end.getMonthValue(), end.getDayOfMonth());
    viewModel.updateResultsEndTime(10, 0);
    viewModel.fetchSearchResultsForUpdatedBookingDateTime(false);
    List<Long> later = vehicleIds(next(viewModel.getSearchResultsForListViewLiveData()));
    assertTrue(later.toString(), later.containsAll(List.of(201L, 202L, 203L)));
    assertTrue("the Manchester car and the unpublished car are not listed: " + later,
        !later.contains(204L) && !later.contains(205L));

    viewModel.updateTransmissionOption(TransmissionOption.AUTOMATIC);
    viewModel.refreshSearchResults();
    assertEquals(List.of(202L), vehicleIds(next(viewModel.getSearchResultsForListViewLiveData())));
  }

  @Test
  public void anUnknownPlaceClearsTheResultsAndShowsTheNoResultsState() throws Exception {
    AtomicReference<EmptySearchResultsScreenState> state = new AtomicReference<>();
    viewModel.getEmptySearchResultsScreenStateEventLiveData().observeForever(state::set);
    viewModel.updateSearchLocation(new SearchLocation("Atlantis", null));
    viewModel.refreshSearchResults();
    for (int i = 0; i < 500 && (state.get() == null || !state.get().getAreSearchResultsEmpty()); i++) {
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertTrue(state.get().getAreSearchResultsEmpty());
    assertEquals(0, viewModel.getSearchResultsForListView().size());
  }
}
