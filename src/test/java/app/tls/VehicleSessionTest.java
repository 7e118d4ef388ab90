/*
 * Opens TLS sessions from a KeyStoreSecurityProvider to a StandInCar and checks the SessionResult
 * it reports. setUp initialises the provider and builds a key carrying the car's shared device
 * public key. carKnowsTheKey then registers the provider's own public key with the car for a
 * validity window, which a session needs before it can succeed. The last test wraps the car's link
 * so it can end the receive stream with an error once the session is open, then reads the session
 * state back from the provider.
 */
package app.tls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.security.SecurityController;
import com.solraria.kaas.core.security.TlsCommunication;
import com.solraria.kaas.core.security.TlsDataContainer;
import com.solraria.kaas.core.security.TlsState;
import com.solraria.kaas.core.security.TlsWriteDataRequest;
import com.solraria.kaas.core.security.TlsWriteDataResponse;
import com.solraria.kaas.core.security.provider.KeyStoreSecurityProvider;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.processors.PublishProcessor;

import java.io.IOException;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.obrinor.stubs.keyless.StandInCar;

/**
 * The vehicle session against the stand-in car: a key it does not know, or one outside its validity, is refused;
 * an open session whose link is lost is closed.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleSessionTest {

    private SecurityController security;
    private StandInCar car;
    private VirtualKeyPrivate key;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        security = new KeyStoreSecurityProvider(app, 5, TimeUnit.SECONDS, 0, 0, TimeUnit.MILLISECONDS, 0, TimeUnit.SECONDS);
        // initProvider must succeed before any key or session call; asserting here makes a failed
        // setup fail every test at its source.
        assertTrue(security.initProvider(false).blockingGet().isSuccessful());
        car = new StandInCar(0);
        key = new VirtualKeyPrivate();
        key.setId("vk-1");
        key.setFlagClientDevicePublicKeyOnline(true);
        // The car's shared key goes into the key as Base64, the same encoding carKnowsTheKey
        // decodes in the other direction.
        key.setSharedDevicePublicKey(Base64.getEncoder().encodeToString(car.sharedDevicePublicKey()));
    }

    private void carKnowsTheKey(long from, long to) {
        // Fetches the provider's public key as Base64 and gives the car the raw bytes, along with
        // the window from..to in which the car accepts it.
        String online = security.getPublicKey(true).blockingGet();
        car.learnKey("vk-1", Base64.getDecoder().decode(online), from, to);
    }

    @Test
    public void aKeyTheCarDoesNotKnowIsRefused() {
        // Nothing has been registered with the car in this test, so the key is unknown rather than
        // out of date.
        assertEquals(SecurityController.SessionResult.INVALID_KEY,
                security.openSession(car.link(), key, true, false).blockingGet());
    }

    @Test
    public void aKeyOutsideItsValidityIsABadKey() {
        carKnowsTheKey(0, 1000);
        // The car's clock is moved past the window's end, 5000 against 1000. The key is known but
        // expired, which gives BAD_VK instead of the INVALID_KEY an unknown key gets.
        car.setClock(5000);

        assertEquals(SecurityController.SessionResult.BAD_VK,
                security.openSession(car.link(), key, true, false).blockingGet());
    }

    @Test
    public void anOpenSessionWhoseLinkIsLostIsClosed() {
        // The window runs from 0 to an hour past the current time in milliseconds, so the key is
        // valid while the test runs.
        carKnowsTheKey(0, System.currentTimeMillis() + 3_600_000);
        TlsCommunication link = car.link();
        // Merging this processor into dataReceived lets the test end the receive stream with an
        // error without touching the car's link; writes pass straight through to the car.
        PublishProcessor<TlsDataContainer> lost = PublishProcessor.create();
        TlsCommunication losable = new TlsCommunication() {
            @Override
            public Flowable<TlsDataContainer> dataReceived() {
                return link.dataReceived().mergeWith(lost);
            }

            @Override
            public Single<TlsWriteDataResponse> writeData(TlsWriteDataRequest request) {
                return link.writeData(request);
            }
        };
        assertEquals(SecurityController.SessionResult.SUCCESSFUL, security.openSession(losable, key, true, false).blockingGet());

        // An error from either merged source terminates the merged Flowable, so the provider sees
        // its receive stream fail while the session is open.
        lost.onError(new IOException("link lost"));

        assertEquals(TlsState.SessionState.CLOSED, security.getTlsState().blockingGet().getSessionState());
    }
}
