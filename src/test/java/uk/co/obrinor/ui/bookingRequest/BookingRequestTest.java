package uk.co.obrinor.ui.bookingRequest;

import static uk.co.obrinor.ui.LiveEvents.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.threeten.bp.LocalDateTime;

import uk.co.obrinor.localStorage.StoredLocalValuesImpl;
import uk.co.obrinor.models.helpers.HiyaAccessTokenModel;
import uk.co.obrinor.models.helpers.HiyaBookingModel;
import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel;
import uk.co.obrinor.models.helpers.base.Event;
import uk.co.obrinor.models.helpers.base.PopupToDisplay;
import uk.co.obrinor.repositories.AppLoggingImpl;
import uk.co.obrinor.repositories.AuthRepositoryImpl;
import uk.co.obrinor.repositories.HiyaBookingsRepositoryImpl;
import uk.co.obrinor.repositories.HiyaVehicleRepositoryImpl;
import uk.co.obrinor.repositories.MessageRepositoryImpl;
import uk.co.obrinor.repositories.ObrinorUserRepositoryImpl;
import uk.co.obrinor.retrofit.API;
import uk.co.obrinor.retrofit.ApiBasicService;
import uk.co.obrinor.stubs.backend.BackendServer;

/** Listing quote and booking request (J9) through the booking-request view model, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BookingRequestTest {

  private BackendServer backend;
  private HiyaBookingsRepositoryImpl bookings;
  private BookingRequestViewModel viewModel;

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
    bookings = new HiyaBookingsRepositoryImpl(api, stored);
    viewModel = new BookingRequestViewModel(new SavedStateHandle(), bookings,
        new ObrinorUserRepositoryImpl(api, stored), new MessageRepositoryImpl(api),
        new HiyaVehicleRepositoryImpl(api, stored),
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()), new AppLoggingImpl());
  }

  @After
  public void stopBackend() {
    BackendServer.stop();
  }


  private void chooseCarAndDates(long vehicleId, long locationId, LocalDateTime start, LocalDateTime end) {
    viewModel.setInitialValuesForBookingRequestFlow(null, null, start, end, vehicleId, locationId, null);
  }

  @Test
  public void theQuoteIsTheDailyPriceForTheDaysAndTheRequestReachesTheDriversBookings() throws Exception {
    LocalDateTime start = LocalDateTime.now().plusDays(3).withHour(10).withMinute(0).withSecond(0).withNano(0);
    chooseCarAndDates(201, 101, start, start.plusDays(2));

    viewModel.fetchBookingQuote();
    HiyaBookingQuoteModel quote = next(viewModel.getQuoteEventLiveData());
    assertNotNull(quote);
    assertEquals(80f, quote.getRental(), 0.01f);

    viewModel.createBookingRequest(true);
    assertEquals(Boolean.TRUE, next(viewModel.getBookingRequestResponseForDialogLiveData()));
    List<HiyaBookingModel> driversBookings = bookings.getListOfBookings(uk.co.obrinor.models.helpers.UserTypeEnum.DRIVER, null).blockingGet();
    boolean found = false;
    for (HiyaBookingModel b : driversBookings) {
      if (b.getVehicle() != null && Long.valueOf(201).equals(b.getVehicle().getId())) found = true;
    }
    assertTrue(found);
  }

  @Test
  public void movingThePickupToATimeTheCarIsNotFreeGivesTheScreensDateError() throws Exception {
    LocalDateTime start = LocalDateTime.now().plusDays(3).withHour(10).withMinute(0).withSecond(0).withNano(0);
    chooseCarAndDates(203, 104, start, start.plusDays(2));
    viewModel.fetchBookingQuote();
    assertNotNull(next(viewModel.getQuoteEventLiveData()));

    // The van wants a day's notice: a pickup within the next hours is refused.
    LocalDateTime soon = LocalDateTime.now().plusHours(2);
    viewModel.updateTempQuoteStartDate(soon.getYear(), soon.getMonthValue(), soon.getDayOfMonth());
    viewModel.updateTempQuoteStartTime(soon.getHour(), 0);
    viewModel.updateBookingDateTimeForQuote(true);
    PopupToDisplay error = next(viewModel.getQuoteDateTimeErrorLiveData());
    assertNotNull(error);
  }
}
