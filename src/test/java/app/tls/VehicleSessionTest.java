package app.tls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.security.SecurityController;
import com.solraria.kaas.core.security.provider.KeyStoreSecurityProvider;

import java.util.Base64;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.obrinor.stubs.keyless.StandInCar;

/** The vehicle session against the stand-in car: a key it does not know, or one outside its validity, is refused. */
@RunWith(RobolectricTestRunner.class)
public class VehicleSessionTest {

    private SecurityController security;
    private StandInCar car;
    private VirtualKeyPrivate key;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        security = new KeyStoreSecurityProvider(app, 5, TimeUnit.SECONDS, 0, 0, TimeUnit.MILLISECONDS, 0, TimeUnit.SECONDS);
        assertTrue(security.initProvider(false).blockingGet().isSuccessful());
        car = new StandInCar(0);
        key = new VirtualKeyPrivate();
        key.setId("vk-1");
        key.setFlagClientDevicePublicKeyOnline(true);
        key.setSharedDevicePublicKey(Base64.getEncoder().encodeToString(car.sharedDevicePublicKey()));
    }

    private void carKnowsTheKey(long from, long to) {
        String online = security.getPublicKey(true).blockingGet();
        car.learnKey("vk-1", Base64.getDecoder().decode(online), from, to);
    }

    @Test
    public void aKeyTheCarDoesNotKnowIsRefused() {
        assertEquals(SecurityController.SessionResult.INVALID_KEY,
                security.openSession(car.link(), key, true, false).blockingGet());
    }

    @Test
    public void aKeyOutsideItsValidityIsABadKey() {
        carKnowsTheKey(0, 1000);
        car.setClock(5000);

        assertEquals(SecurityController.SessionResult.BAD_VK,
                security.openSession(car.link(), key, true, false).blockingGet());
    }
}
