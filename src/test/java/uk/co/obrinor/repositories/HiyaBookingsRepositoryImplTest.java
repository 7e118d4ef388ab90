package uk.co.obrinor.repositories;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDateTime;

import uk.co.obrinor.localStorage.StoredLocalValuesImpl;

@RunWith(RobolectricTestRunner.class)
public class HiyaBookingsRepositoryImplTest {

  @Test
  public void anAmendmentSendsTheNewPickupAsStartAndTheNewDropoffAsEnd() throws Exception {
    StoredLocalValuesImpl stored = new StoredLocalValuesImpl(RuntimeEnvironment.getApplication()
        .getSharedPreferences("obrinor_prefs", Context.MODE_PRIVATE));
    try (BackendRecorder backend = new BackendRecorder(
        "{\"success\":true,\"result\":{\"ref\":\"AB12\"}}")) {
      // Winter: UK time is UTC, so the instants keep the wall-clock hours.
      new HiyaBookingsRepositoryImpl(backend.api(), stored).createAmendmentRequest(
          "AB12", LocalDateTime.of(2030, 1, 10, 9, 0), LocalDateTime.of(2030, 1, 12, 17, 0), null, null)
          .blockingGet();

      String request = backend.requests.get(0);
      assertTrue(request, request.startsWith("POST /api/v1/bookings/AB12/amend?"));
      assertTrue(request, request.contains("new_start=2030-01-10T09:00:00Z"));
      assertTrue(request, request.contains("new_end=2030-01-12T17:00:00Z"));
    }
  }
}
