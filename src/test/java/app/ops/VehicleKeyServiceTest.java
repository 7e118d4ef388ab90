package app.ops;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.solraria.kaas.library.exception.NotInitializedException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The facade refuses calls until init has built it, and takes them once it has. */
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
}
