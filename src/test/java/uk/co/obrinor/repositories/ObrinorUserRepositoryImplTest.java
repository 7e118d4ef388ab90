package uk.co.obrinor.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.obrinor.localStorage.StoredLocalValuesImpl;
import uk.co.obrinor.models.exceptions.ObrinorApiException;
import uk.co.obrinor.models.helpers.HiyaUserModel;

@RunWith(RobolectricTestRunner.class)
public class ObrinorUserRepositoryImplTest {

  private StoredLocalValuesImpl loggedIn() {
    StoredLocalValuesImpl stored = new StoredLocalValuesImpl(RuntimeEnvironment.getApplication()
        .getSharedPreferences("obrinor_prefs", Context.MODE_PRIVATE));
    stored.setTokenType("Bearer");
    stored.setAccessToken("abc");
    return stored;
  }

  @Test
  public void userDetailsAreFetchedWithTheStoredToken() throws Exception {
    try (BackendRecorder backend = new BackendRecorder(
        "{\"success\":true,\"result\":{\"id\":7,\"email\":\"d@example.com\"}}")) {
      HiyaUserModel user = new ObrinorUserRepositoryImpl(backend.api(), loggedIn())
          .getHiyaUserDetails().blockingGet();

      assertEquals(Long.valueOf(7), user.getId());
      assertEquals("GET /api/v1/user", backend.requests.get(0));
      assertEquals("Bearer abc", backend.authorizations.get(0));
    }
  }

  @Test
  public void anUnsuccessfulReplyFailsWithTheServersError() throws Exception {
    try (BackendRecorder backend = new BackendRecorder("{\"success\":false,\"error\":\"Unauthenticated\"}")) {
      Throwable error = new ObrinorUserRepositoryImpl(backend.api(), loggedIn())
          .getHiyaUserDetails().test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS)
          .errors().get(0);

      assertTrue(error instanceof ObrinorApiException);
      assertEquals("Unauthenticated", ((ObrinorApiException) error).getError());
    }
  }
}
