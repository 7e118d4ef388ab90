package uk.co.obrinor.ui.ownerHub;

import static uk.co.obrinor.ui.LiveEvents.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import uk.co.obrinor.AppController;
import uk.co.obrinor.localStorage.StoredLocalValuesImpl;
import uk.co.obrinor.models.helpers.ActionOutcome;
import uk.co.obrinor.models.helpers.HiyaAccessTokenModel;
import uk.co.obrinor.models.helpers.OwnerVehicleModel;
import uk.co.obrinor.models.helpers.base.Event;
import uk.co.obrinor.repositories.AppLoggingImpl;
import uk.co.obrinor.repositories.AuthRepositoryImpl;
import uk.co.obrinor.repositories.HiyaBookingsRepositoryImpl;
import uk.co.obrinor.repositories.HiyaLocationRepositoryImpl;
import uk.co.obrinor.repositories.HiyaVehicleRepositoryImpl;
import uk.co.obrinor.repositories.quickstart.QuickstartSmsRepositoryImpl;
import uk.co.obrinor.retrofit.API;
import uk.co.obrinor.retrofit.ApiBasicService;
import uk.co.obrinor.stubs.backend.BackendServer;

/** The listing editor (J25) through the car hub's view model, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class ListingEditorTest {

  private OwnersCarViewModel viewModel;

  @Before
  public void startBackendAndOpenTheOwnersUnlistedCar() throws Exception {
    BackendServer backend = BackendServer.start(0);
    API api = ApiBasicService.build(backend.baseUrl()).create(API.class);
    StoredLocalValuesImpl stored = new StoredLocalValuesImpl(RuntimeEnvironment.getApplication()
        .getSharedPreferences("obrinor_prefs", Context.MODE_PRIVATE));
    HiyaAccessTokenModel token = new AuthRepositoryImpl(api)
        .getHiyaAccessToken("olly.owner@example.com", "OwnPass1!").blockingGet();
    stored.setAccessToken(token.getAccessToken());
    stored.setTokenType(token.getTokenType());
    viewModel = new OwnersCarViewModel(new HiyaVehicleRepositoryImpl(api, stored),
        new QuickstartSmsRepositoryImpl(api, stored), new HiyaBookingsRepositoryImpl(api, stored),
        new HiyaLocationRepositoryImpl(api, stored), new AppLoggingImpl(), new SavedStateHandle());
    viewModel.setVehicleId(205L);
  }

  @After
  public void stopBackend() {
    BackendServer.stop();
  }


  @Test
  public void anIncompleteListingIsNotPublishedAndASavedMileageCompletesItsTick() throws Exception {
    viewModel.getOwnersVehicleDetails();
    next(viewModel.getVehicleLiveData());
    assertFalse(viewModel.getListingScreenStateLiveData().getValue().isMileageAllowanceComplete());

    viewModel.publishCar();
    assertTrue(next(viewModel.getActionOutcomeEventLiveData()) instanceof ActionOutcome.FailedOutcome);

    viewModel.updateMileageAllowance(120);
    assertTrue(next(viewModel.getDialogActionOutcomeEventLiveData()) instanceof ActionOutcome.SuccessfulOutcome);
    OwnerVehicleModel refreshed = next(viewModel.getVehicleLiveData());
    assertEquals(Integer.valueOf(120), refreshed.getMilesPerDay());
    assertTrue(viewModel.getListingScreenStateLiveData().getValue().isMileageAllowanceComplete());
  }
}
