package uk.co.obrinor.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.obrinor.localStorage.StoredLocalValuesImpl;
import uk.co.obrinor.models.exceptions.HiyaExceptionWithMessage;
import uk.co.obrinor.ui.vehicleSearch.filters.SeatNumberOption;
import uk.co.obrinor.ui.vehicleSearch.filters.TransmissionOption;

@RunWith(RobolectricTestRunner.class)
public class SearchRepositoryImplTest {

  @Test
  public void filtersGoInTheApisFormAndAnEmptyResultWithMessagesFailsWithThem() throws Exception {
    StoredLocalValuesImpl stored = new StoredLocalValuesImpl(RuntimeEnvironment.getApplication()
        .getSharedPreferences("obrinor_prefs", Context.MODE_PRIVATE));
    try (BackendRecorder backend = new BackendRecorder(
        "{\"success\":true,\"result\":[],\"messages\":{\"errors\":{\"location\":\"No cars near Leeds\"}}}")) {
      Throwable error = new SearchRepositoryImpl(backend.api(), stored).searchVehicles(
          "Leeds", null, TransmissionOption.MANUAL, null, null, SeatNumberOption.FIVE_SEATERS, null,
          null, null, true, null, null, null, null, null, null, null, null, null, null)
          .test().awaitDone(10, TimeUnit.SECONDS).errors().get(0);

      String request = backend.requests.get(0);
      assertTrue(request, request.startsWith("GET /api/v1/search?"));
      assertTrue(request, request.contains("q=Leeds"));
      assertTrue(request, request.contains("transmission=manual"));
      assertTrue(request, request.contains("min_seats=5"));
      assertTrue(error instanceof HiyaExceptionWithMessage);
      assertEquals("No cars near Leeds", error.getMessage());
    }
  }
}
