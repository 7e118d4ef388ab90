package uk.co.obrinor.ui;

import static org.junit.Assert.assertEquals;
import static uk.co.obrinor.ui.ViewModelBackend.next;

import android.os.Bundle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.obrinor.repositories.AppLoggingImpl;
import uk.co.obrinor.repositories.AuthRepositoryImpl;
import uk.co.obrinor.repositories.EmailRepositoryImpl;
import uk.co.obrinor.repositories.IntercomRepositoryImpl;
import uk.co.obrinor.repositories.ObrinorUserRepositoryImpl;
import uk.co.obrinor.ui.registerUser.UserRegistrationViewModel;
import uk.co.obrinor.ui.splashScreen.SplashScreenViewModel;
import uk.co.obrinor.ui.splashScreen.SplashScreenViewModel.NavigationOption;

/** The start route's branches (J1) that the screen tests never take: a chat notification, an unfinished sign-up. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

  @Rule
  public final ViewModelBackend backend = new ViewModelBackend();

  private NavigationOption route(Bundle extras) throws InterruptedException {
    SplashScreenViewModel viewModel = new SplashScreenViewModel(
        new ObrinorUserRepositoryImpl(backend.api, backend.stored), backend.stored, new AppLoggingImpl());
    viewModel.findOutNavigationLocation(extras);
    return next(viewModel.getNavigationLiveData());
  }

  @Test
  public void aChatNotificationOpensTheChatAndAnUnfinishedSignUpGoesBackToRegistration() throws Exception {
    backend.logIn("dana.driver@example.com", "DrivePass1!");
    Bundle chatNotification = new Bundle();
    chatNotification.putString("open_messaging_from_notification", "true");
    chatNotification.putString("thread_id", "5");
    assertEquals(NavigationOption.DRIVER_CHAT_MESSAGE, route(chatNotification));

    // A new account left before its profile: the next start resumes the registration.
    AppLoggingImpl appLogging = new AppLoggingImpl();
    UserRegistrationViewModel registration = new UserRegistrationViewModel(new AuthRepositoryImpl(backend.api),
        new EmailRepositoryImpl(backend.api), new ObrinorUserRepositoryImpl(backend.api, backend.stored), backend.stored,
        new IntercomRepositoryImpl(RuntimeEnvironment.getApplication(), appLogging), appLogging);
    registration.createUserAccount("sam.new@example.com", "SamPass12!");
    assertEquals(Boolean.TRUE, next(registration.getNextScreenLiveData()));
    assertEquals(NavigationOption.DRIVER_REGISTRATION_FLOW, route(null));
  }
}
