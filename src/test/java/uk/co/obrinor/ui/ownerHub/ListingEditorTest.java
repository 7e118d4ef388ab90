package uk.co.obrinor.ui.ownerHub;

import static org.junit.Assert.assertTrue;
import static uk.co.obrinor.ui.ViewModelBackend.next;

import androidx.lifecycle.SavedStateHandle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.obrinor.models.helpers.ActionOutcome;
import uk.co.obrinor.repositories.AppLoggingImpl;
import uk.co.obrinor.repositories.HiyaBookingsRepositoryImpl;
import uk.co.obrinor.repositories.HiyaLocationRepositoryImpl;
import uk.co.obrinor.repositories.HiyaVehicleRepositoryImpl;
import uk.co.obrinor.repositories.quickstart.QuickstartSmsRepositoryImpl;
import uk.co.obrinor.ui.ViewModelBackend;

/** The listing editor (J25): the backend's refusal to publish an unfinished listing, which the screen never offers. */
@RunWith(RobolectricTestRunner.class)
public class ListingEditorTest {

  @Rule
  public final ViewModelBackend backend = new ViewModelBackend();

  @Test
  public void aRefusedPublishOfAnUnfinishedListingShowsTheServersReason() throws Exception {
    backend.logIn("olly.owner@example.com", "OwnPass1!");
    OwnersCarViewModel viewModel = new OwnersCarViewModel(new HiyaVehicleRepositoryImpl(backend.api, backend.stored),
        new QuickstartSmsRepositoryImpl(backend.api, backend.stored), new HiyaBookingsRepositoryImpl(backend.api, backend.stored),
        new HiyaLocationRepositoryImpl(backend.api, backend.stored), new AppLoggingImpl(), new SavedStateHandle());
    viewModel.setVehicleId(205L);

    viewModel.publishCar();
    ActionOutcome outcome = next(viewModel.getActionOutcomeEventLiveData());
    // The owner is told the server's reason.
    assertTrue(String.valueOf(outcome), ((ActionOutcome.FailedOutcomeWithMessage) outcome).getMessageToDisplay()
        .getMessage().startsWith("The listing can't be published yet"));
  }
}
