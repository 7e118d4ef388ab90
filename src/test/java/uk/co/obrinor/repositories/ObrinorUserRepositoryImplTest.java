/*
 * Checks that the user repository turns a backend reply with success false into an
 * ObrinorApiException carrying the reply's error text. It uses a recorder that answers with a
 * fixed body, and stored values that hold a token.
 */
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

@RunWith(RobolectricTestRunner.class)
public class ObrinorUserRepositoryImplTest {

  /**
   * Stored values as after a log-in: a token type and access token in the obrinor_prefs
   * preferences.
   */
  private StoredLocalValuesImpl loggedIn() {
    StoredLocalValuesImpl stored = new StoredLocalValuesImpl(RuntimeEnvironment.getApplication()
        .getSharedPreferences("obrinor_prefs", Context.MODE_PRIVATE));
    stored.setTokenType("Bearer");
    stored.setAccessToken("abc");
    return stored;
  }

  // Rule: a reply with success false fails with the server's error (no screen test meets one).
  @Test
  public void anUnsuccessfulReplyFailsWithTheServersError() throws Exception {
    try (BackendRecorder backend = new BackendRecorder("{\"success\":false,\"error\":\"Unauthenticated\"}")) {
      // errors().get(0) fails the test with an index error if the call ends without an error
      // within ten seconds.
      Throwable error = new ObrinorUserRepositoryImpl(backend.api(), loggedIn())
          .getHiyaUserDetails().test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS)
          .errors().get(0);

      assertTrue(error instanceof ObrinorApiException);
      assertEquals("Unauthenticated", ((ObrinorApiException) error).getError());
    }
  }
}
