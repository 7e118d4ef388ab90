package uk.co.obrinor.ui.listCar;

import static uk.co.obrinor.ui.LiveEvents.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import uk.co.obrinor.models.helpers.HiyaAccessTokenModel;
import uk.co.obrinor.models.helpers.OwnerVehicleModel;
import uk.co.obrinor.models.helpers.VehicleEligibilityResult;
import uk.co.obrinor.models.helpers.base.Event;
import uk.co.obrinor.repositories.AppLoggingImpl;
import uk.co.obrinor.repositories.AuthRepositoryImpl;
import uk.co.obrinor.repositories.HiyaLocationRepositoryImpl;
import uk.co.obrinor.repositories.HiyaVehicleRepositoryImpl;
import uk.co.obrinor.repositories.ObrinorUserRepositoryImpl;
import uk.co.obrinor.retrofit.API;
import uk.co.obrinor.retrofit.ApiBasicService;
import uk.co.obrinor.stubs.backend.BackendServer;

/** The list-a-car wizard (J30) through its shared view model, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class ListCarWizardTest {

  private API api;
  private StoredLocalValuesImpl stored;

  @Before
  public void startBackendAndLogIn() throws Exception {
    BackendServer backend = BackendServer.start(0);
    api = ApiBasicService.build(backend.baseUrl()).create(API.class);
    stored = new StoredLocalValuesImpl(RuntimeEnvironment.getApplication()
        .getSharedPreferences("obrinor_prefs", Context.MODE_PRIVATE));
    HiyaAccessTokenModel token = new AuthRepositoryImpl(api)
        .getHiyaAccessToken("olly.owner@example.com", "OwnPass1!").blockingGet();
    stored.setAccessToken(token.getAccessToken());
    stored.setTokenType(token.getTokenType());
  }

  @After
  public void stopBackend() {
    BackendServer.stop();
  }


  @Test
  public void anOldCarIsRefusedAndAnEligibleOneIsAddedAndDescribed() throws Exception {
    ListCarViewModel viewModel = new ListCarViewModel(new HiyaVehicleRepositoryImpl(api, stored), stored,
        new ObrinorUserRepositoryImpl(api, stored), new HiyaLocationRepositoryImpl(api, stored),
        new AppLoggingImpl(), new SavedStateHandle());

    viewModel.checkVehicleEligibility("OL05DER");
    VehicleEligibilityResult refused = next(viewModel.getEligibilityCheckEventLiveData());
    assertTrue(String.valueOf(refused), refused instanceof VehicleEligibilityResult.VehicleNotEligible);
    assertEquals("This car is too old",
        ((VehicleEligibilityResult.VehicleNotEligible) refused).getTitleTextToDisplay().getMessage());

    viewModel.fetchOwnerDetails(true);
    assertEquals(Boolean.TRUE, next(viewModel.getNextScreenLiveData()));
    viewModel.checkVehicleEligibility("AB19CDE");
    assertEquals(VehicleEligibilityResult.VehicleEligible.INSTANCE, next(viewModel.getEligibilityCheckEventLiveData()));
    viewModel.addVehicle();
    assertEquals(Boolean.TRUE, next(viewModel.getNextScreenLiveData()));
    assertNotNull(viewModel.getVehicleId());

    viewModel.updateVehicle(false, "A tidy Fiesta", null, 35, null, null, null);
    OwnerVehicleModel saved = next(viewModel.getUpdateVehicleEventLiveData());
    assertEquals("A tidy Fiesta", saved.getDescription());
    assertEquals("AB19CDE", saved.getVrm());
  }
}
