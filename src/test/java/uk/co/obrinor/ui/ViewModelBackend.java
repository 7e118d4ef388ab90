package uk.co.obrinor.ui;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import uk.co.obrinor.localStorage.StoredLocalValuesImpl;
import uk.co.obrinor.models.helpers.HiyaAccessTokenModel;
import uk.co.obrinor.models.helpers.base.Event;
import uk.co.obrinor.repositories.AuthRepositoryImpl;
import uk.co.obrinor.retrofit.API;
import uk.co.obrinor.retrofit.ApiBasicService;
import uk.co.obrinor.stubs.backend.BackendServer;

/** The view-model tests' backend stand-in (started before, stopped after each test), log-in and event reading. */
public final class ViewModelBackend extends ExternalResource {
  public API api;
  public StoredLocalValuesImpl stored;

  @Override
  protected void before() throws Exception {
    api = ApiBasicService.build(BackendServer.start(0).baseUrl()).create(API.class);
    stored = new StoredLocalValuesImpl(RuntimeEnvironment.getApplication()
        .getSharedPreferences("obrinor_prefs", Context.MODE_PRIVATE));
  }

  @Override
  protected void after() {
    BackendServer.stop();
  }

  /** Logs in through the app's auth repository and keeps the token where the log-in screen keeps it. */
  public void logIn(String email, String password) {
    HiyaAccessTokenModel token = new AuthRepositoryImpl(api).getHiyaAccessToken(email, password).blockingGet();
    stored.setAccessToken(token.getAccessToken());
    stored.setTokenType(token.getTokenType());
  }

  /** Runs the main looper until the stream hands out a new event (null if none comes within 5 s). */
  public static <T> T next(LiveData<Event<T>> stream) throws InterruptedException {
    AtomicReference<T> seen = new AtomicReference<>();
    Observer<Event<T>> observer = event -> {
      T content = event.getContentIfNotHandled();
      if (content != null) seen.set(content);
    };
    stream.observeForever(observer);
    for (int i = 0; i < 500 && seen.get() == null; i++) {
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    stream.removeObserver(observer);
    return seen.get();
  }
}
