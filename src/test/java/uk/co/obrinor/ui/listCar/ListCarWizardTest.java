package uk.co.obrinor.ui.listCar;

import static org.junit.Assert.assertEquals;
import static uk.co.obrinor.ui.ViewModelBackend.next;

import androidx.lifecycle.SavedStateHandle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.obrinor.models.helpers.OwnerVehicleModel;
import uk.co.obrinor.repositories.AppLoggingImpl;
import uk.co.obrinor.repositories.HiyaLocationRepositoryImpl;
import uk.co.obrinor.repositories.HiyaVehicleRepositoryImpl;
import uk.co.obrinor.repositories.ObrinorUserRepositoryImpl;
import uk.co.obrinor.ui.ViewModelBackend;

/** The list-a-car wizard (J30): the details step after the car is added, which the screen tests do not reach. */
@RunWith(RobolectricTestRunner.class)
public class ListCarWizardTest {

  @Rule
  public final ViewModelBackend backend = new ViewModelBackend();

  @Test
  public void anAddedCarsDescriptionIsSavedAndTheWizardMovesOn() throws Exception {
    backend.logIn("olly.owner@example.com", "OwnPass1!");
    ListCarViewModel viewModel = new ListCarViewModel(new HiyaVehicleRepositoryImpl(backend.api, backend.stored),
        backend.stored, new ObrinorUserRepositoryImpl(backend.api, backend.stored),
        new HiyaLocationRepositoryImpl(backend.api, backend.stored), new AppLoggingImpl(), new SavedStateHandle());
    viewModel.fetchOwnerDetails(true);
    next(viewModel.getNextScreenLiveData());
    viewModel.checkVehicleEligibility("AB19CDE");
    next(viewModel.getEligibilityCheckEventLiveData());
    viewModel.addVehicle();
    assertEquals(Boolean.TRUE, next(viewModel.getNextScreenLiveData()));

    viewModel.updateVehicle(false, "A tidy Fiesta", null, 35, null, null, null);
    OwnerVehicleModel saved = next(viewModel.getUpdateVehicleEventLiveData());
    assertEquals("A tidy Fiesta", saved.getDescription());
    assertEquals("AB19CDE", saved.getVrm());
  }
}
