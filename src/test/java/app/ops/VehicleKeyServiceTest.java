package app.ops;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import app.status.CreateVirtualKeyRequest;
import app.status.RevokeVirtualKeyRequest;
import app.status.UpdateVirtualKeyRequest;

import com.solraria.kaas.library.exception.NotInitializedException;
import com.solraria.kaas.library.exception.SessionClosedException;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The facade refuses calls until init has built it, and takes them once it has; its key create,
 * update and revoke (J48) run their operations, which answer a closed session.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleKeyServiceTest {

    @Test
    public void callsBeforeASuccessfulInitAreRefused() {
        VehicleKeyService service = new VehicleKeyService();
        try {
            service.isSessionOpened();
            fail();
        } catch (NotInitializedException expected) {
        }
        service.init(RuntimeEnvironment.getApplication());
        assertFalse(service.isSessionOpened());
    }

    @Test
    public void keyCreateUpdateAndRevokeAnswerAClosedSession() {
        VehicleKeyService service = new VehicleKeyService();
        service.init(RuntimeEnvironment.getApplication());
        RevokeVirtualKeyRequest revoke = new RevokeVirtualKeyRequest();
        revoke.setVirtualKeyId("vk-1");

        for (Operation operation : new Operation[] {service.createVirtualKey(new CreateVirtualKeyRequest()),
                service.updateVirtualKey(new UpdateVirtualKeyRequest()), service.revokeVirtualKey(revoke)}) {
            ((Single<?>) operation.executeAsync()).test().awaitDone(5, TimeUnit.SECONDS).assertError(SessionClosedException.class);
        }
    }
}
