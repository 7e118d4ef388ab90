package uk.co.obrinor.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

import uk.co.obrinor.localStorage.StoredLocalValuesImpl;
import uk.co.obrinor.models.helpers.BookingListState;
import uk.co.obrinor.models.helpers.HiyaAccessTokenModel;
import uk.co.obrinor.models.helpers.HiyaBookingModel;
import uk.co.obrinor.models.helpers.HiyaSearchResult;
import uk.co.obrinor.models.helpers.UserTypeEnum;
import uk.co.obrinor.models.requestModels.CreateBookingRequestModel;
import uk.co.obrinor.retrofit.API;
import uk.co.obrinor.retrofit.ApiBasicService;
import uk.co.obrinor.stubs.backend.BackendServer;

/**
 * A booking request from search to the owner's answer, through the app's search and bookings
 * repositories against the backend stand-in: only cars free at the searched time come back.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingRequestThroughBackendTest {

  private API api;

  @Before
  public void startBackend() throws Exception {
    api = ApiBasicService.build(BackendServer.start(0).baseUrl()).create(API.class);
  }

  @After
  public void stopBackend() {
    BackendServer.stop();
  }

  private StoredLocalValuesImpl signIn(String email, String password) {
    HiyaAccessTokenModel token = new AuthRepositoryImpl(api).getHiyaAccessToken(email, password)
        .subscribeOn(Schedulers.io()).blockingGet();
    StoredLocalValuesImpl stored = new StoredLocalValuesImpl(RuntimeEnvironment.getApplication()
        .getSharedPreferences(email, Context.MODE_PRIVATE));
    stored.setTokenType(token.getTokenType());
    stored.setAccessToken(token.getAccessToken());
    return stored;
  }

  private List<Long> carsFree(StoredLocalValuesImpl driver, LocalDateTime start, LocalDateTime end) {
    List<Long> ids = new ArrayList<>();
    for (HiyaSearchResult result : new SearchRepositoryImpl(api, driver).searchVehicles("Camden, London",
        "(51.53, -0.12)", null, null, null, null, null, null, null, null, start, end, false, null, null,
        null, null, null, null, null).subscribeOn(Schedulers.io()).blockingGet().getResult()) {
      ids.add(result.getVehicle().getId());
    }
    return ids;
  }

  @Test
  public void aRequestedCarAcceptedByItsOwnerIsNoLongerFreeThen() {
    StoredLocalValuesImpl driver = signIn("dana.driver@example.com", "DrivePass1!");
    StoredLocalValuesImpl owner = signIn("olly.owner@example.com", "OwnPass1!");
    LocalDate day = LocalDate.now().plusDays(3);
    LocalDateTime start = LocalDateTime.of(day, LocalTime.of(10, 0));
    LocalDateTime end = LocalDateTime.of(day, LocalTime.of(16, 0));
    assertTrue(carsFree(driver, start, end).contains(201L));

    HiyaBookingsRepositoryImpl driverBookings = new HiyaBookingsRepositoryImpl(api, driver);
    HiyaBookingModel request = driverBookings.createBookingRequest(new CreateBookingRequestModel(201L, 101L,
        start.toString(), end.toString(), null, null, null, null, false, false, "Hello"))
        .subscribeOn(Schedulers.io()).blockingGet();
    assertEquals(HiyaBookingModel.HiyaBookingState.PENDING, request.getBookingState());

    HiyaBookingsRepositoryImpl ownerBookings = new HiyaBookingsRepositoryImpl(api, owner);
    List<HiyaBookingModel> upcoming = ownerBookings.getListOfBookings(UserTypeEnum.OWNER, BookingListState.UPCOMING)
        .subscribeOn(Schedulers.io()).blockingGet();
    assertEquals(request.getRef(), upcoming.get(0).getRef());
    HiyaBookingModel accepted = ownerBookings.acceptHiyaBooking(request.getRef()).subscribeOn(Schedulers.io()).blockingGet();

    assertEquals(HiyaBookingModel.HiyaBookingState.ACCEPTED, accepted.getBookingState());
    assertFalse(carsFree(driver, start, end).contains(201L));
  }
}
