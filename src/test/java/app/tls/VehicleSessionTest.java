package app.tls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.status.CommandResult;
import app.status.VehicleCommand;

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

/** The vehicle session and its commands against the stand-in car: open with the client key, unlock, lock, refusals. */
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
    public void unlocksAndLocksOverTheSession() {
        carKnowsTheKey(0, Long.MAX_VALUE);

        assertEquals(SecurityController.SessionResult.SUCCESSFUL,
                security.openSession(car.link(), key, true, false).blockingGet());
        TlsHandshake command = new TlsHandshake(security, null, null);

        assertEquals(CommandResult.SUCCESSFUL, command.execute(key, 5,
                new byte[] {VehicleCommand.UNLOCK_AND_DISABLE_IMMOBILIZER.getCode()}).blockingGet());
        assertFalse(car.isLocked());
        assertEquals(CommandResult.SUCCESSFUL, command.execute(key, 5,
                new byte[] {VehicleCommand.LOCK.getCode()}).blockingGet());
        assertTrue(car.isLocked());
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
