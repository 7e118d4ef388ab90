package uk.co.obrinor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import uk.co.obrinor.AppController;
import uk.co.obrinor.localStorage.StoredLocalValuesImpl;
import uk.co.obrinor.models.helpers.HiyaAccessTokenModel;
import uk.co.obrinor.models.helpers.HiyaMessageModel;
import uk.co.obrinor.models.helpers.HiyaOtherUserModel;
import uk.co.obrinor.models.helpers.MessageThreadModel;
import uk.co.obrinor.models.helpers.base.Event;
import uk.co.obrinor.repositories.AppLoggingImpl;
import uk.co.obrinor.repositories.AuthRepositoryImpl;
import uk.co.obrinor.repositories.MessageRepositoryImpl;
import uk.co.obrinor.repositories.ObrinorUserRepositoryImpl;
import uk.co.obrinor.repositories.TimeRepositoryImpl;
import uk.co.obrinor.retrofit.API;
import uk.co.obrinor.retrofit.ApiBasicService;
import uk.co.obrinor.stubs.backend.BackendServer;
import uk.co.obrinor.ui.messaging.ChatActivityViewModel;
import uk.co.obrinor.ui.messaging.NewMessageForDisplay;
import uk.co.obrinor.ui.otherUserProfiles.OtherUserProfileViewModel;

/** Chat (J18) and the other user's profile (J19), through their view models, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class ChatAndProfileTest {

  private BackendServer backend;
  private API api;
  private StoredLocalValuesImpl stored;

  @Before
  public void startBackend() throws Exception {
    backend = BackendServer.start(0);
    api = ApiBasicService.build(backend.baseUrl()).create(API.class);
    stored = new StoredLocalValuesImpl(RuntimeEnvironment.getApplication()
        .getSharedPreferences("obrinor_prefs", Context.MODE_PRIVATE));
  }

  @After
  public void stopBackend() {
    BackendServer.stop();
  }

  private void logIn(String email, String password) {
    HiyaAccessTokenModel token = new AuthRepositoryImpl(api).getHiyaAccessToken(email, password).blockingGet();
    stored.setAccessToken(token.getAccessToken());
    stored.setTokenType(token.getTokenType());
  }

  private static <T> T next(LiveData<Event<T>> stream) throws InterruptedException {
    AtomicReference<T> seen = new AtomicReference<>();
    stream.observeForever(event -> {
      T content = event.getContentIfNotHandled();
      if (content != null) seen.set(content);
    });
    for (int i = 0; i < 500 && seen.get() == null; i++) {
      org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    return seen.get();
  }

  @Test
  public void aMessageSentInANewChatReachesTheOtherUsersThreads() throws Exception {
    logIn("dana.driver@example.com", "DrivePass1!");
    ChatActivityViewModel chat = new ChatActivityViewModel(new SavedStateHandle(), stored,
        new ObrinorUserRepositoryImpl(api, stored), new MessageRepositoryImpl(api), new AppLoggingImpl(),
        new TimeRepositoryImpl());
    chat.updateOtherUserInChatFromExtra(2L, "Olly", null, null, true);
    // The send button ignores taps within a second of the device's start.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
    assertTrue(SystemClock.elapsedRealtime() > 1000);

    chat.sendMessage("Is the car free on Saturday?");
    NewMessageForDisplay shown = next(chat.getNewMessageEventLiveData());
    assertNotNull(shown);
    assertTrue(shown.getClearWriteMessageSection());

    logIn("olly.owner@example.com", "OwnPass1!");
    List<MessageThreadModel> threads = new MessageRepositoryImpl(api).getMessageThreads().blockingGet();
    assertEquals(1, threads.size());
    List<HiyaMessageModel> messages =
        new MessageRepositoryImpl(api).getMessagesInThread(threads.get(0).getId()).blockingGet();
    assertEquals("Is the car free on Saturday?", messages.get(messages.size() - 1).getBody());
  }

  @Test
  public void theProfileShowsTheOtherUsersDetails() throws Exception {
    logIn("dana.driver@example.com", "DrivePass1!");
    OtherUserProfileViewModel profile = new OtherUserProfileViewModel(new ObrinorUserRepositoryImpl(api, stored));
    profile.setUserId(2L);

    profile.getUserDetails();
    HiyaOtherUserModel owner = next(profile.getOtherUserLiveData());

    assertEquals("Olly", owner.getFirstName());
    assertEquals(owner, profile.getOtherUser());
  }
}
