package app.ops;

import static org.junit.Assert.fail;

import com.solraria.kaas.library.exception.NotInitializedException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The facade refuses calls until init has built it; a failed init leaves it refusing them. */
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
        try {
            service.init(RuntimeEnvironment.getApplication());
        } catch (IllegalStateException repositoryLayerNotBuilt) {
            // init stops at the repository component; a failed init must leave the facade refusing calls.
            try {
                service.connect();
                fail();
            } catch (NotInitializedException expected) {
            }
        }
    }
}
