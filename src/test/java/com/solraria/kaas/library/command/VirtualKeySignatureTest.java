/*
 * Checks that VirtualKeySignatureVerifier refuses a key whose fields were changed after the
 * middleware signed them. Setup initialises a KeyStoreSecurityProvider and opens a session with a
 * token holding the phone's online and offline public keys. It stores the backend public key from
 * the answer in Settings. issued() has the server issue a key for the car and mirrors its fields,
 * plus the server's signature, into a VirtualKeyPrivate. The test then changes one field and runs
 * the verifier.
 */
package com.solraria.kaas.library.command;

import android.app.Application;

import app.config.Settings;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.security.SecurityController;
import com.solraria.kaas.core.security.core.SecurityCore;
import com.solraria.kaas.core.security.exception.SecurityException;
import com.solraria.kaas.core.security.provider.KeyStoreSecurityProvider;

import io.reactivex.Flowable;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.obrinor.stubs.keyless.MiddlewareServer;
import uk.co.obrinor.stubs.keyless.StandInCar;

/** A virtual key whose fields no longer match the session backend key's signature over them is refused. */
@RunWith(RobolectricTestRunner.class)
public class VirtualKeySignatureTest {

    private MiddlewareServer middleware;
    private SecurityController security;
    private Settings settings;
    private String apiKey;
    private StandInCar car;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        security = new KeyStoreSecurityProvider(app, 5, TimeUnit.SECONDS, 0, 0, TimeUnit.MILLISECONDS, 0, TimeUnit.SECONDS);
        // Blocking here makes sure the provider is ready before the token asks it for public keys.
        security.initProvider(false).blockingGet();
        middleware = new MiddlewareServer(SecurityCore.generateKeyPair());
        car = new StandInCar(0);

        String request = new GetSessionTokenRequest(security).token();
        String response = middleware.openSession(request, "localhost:18091/");
        // The part after "$" decodes to JSON that carries backendPublicKey at the top level, next
        // to clearTextMessage.
        JsonObject token = new Gson().fromJson(new String(Base64.getDecoder().decode(response.split("\\$")[1]), StandardCharsets.UTF_8), JsonObject.class);
        apiKey = token.getAsJsonObject("clearTextMessage").get("apiKey").getAsString();
        settings = new Settings(app);
        // The verifier is given these settings, which now hold the backend public key.
        settings.put(Settings.Key.MIDDLEWARE_PUBLIC, token.get("backendPublicKey").getAsString());
    }

    /** The phone's public keys in a session request token, as GetSessionTokenTask builds it. */
    private static final class GetSessionTokenRequest {
        private final SecurityController security;

        GetSessionTokenRequest(SecurityController security) {
            this.security = security;
        }

        String token() {
            JsonObject json = new JsonObject();
            // true asks for the online public key and false for the offline one; both go into the
            // token.
            json.addProperty("onlinePublicKey", security.getPublicKey(true).blockingGet());
            json.addProperty("offlinePublicKey", security.getPublicKey(false).blockingGet());
            // Same framing as the session request: "1$" followed by base64 of the UTF-8 JSON.
            return "1$" + Base64.getEncoder().encodeToString(json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private VirtualKeyPrivate issued() throws Exception {
        // The window starts a minute back, so the current time lies inside it.
        Instant from = Instant.now().minusSeconds(60);
        Instant to = Instant.now().plusSeconds(3600);
        String id = middleware.issueVirtualKey(apiKey, "box-1", car.sharedDevicePublicKey(), "ACCM0123456789abcdef", "RABBIT", from, to);
        // An anonymous subclass whose initializer copies the values given to issueVirtualKey, so
        // only a later change makes them differ from what was signed.
        return new VirtualKeyPrivate() {{
            setId(id);
            setSerialNumber(1);
            // Whole seconds turned into milliseconds, the unit the DateTime constructor takes.
            setIntervalStartDate(new DateTime(from.getEpochSecond() * 1000));
            setIntervalEndDate(new DateTime(to.getEpochSecond() * 1000));
            setSharedDeviceId("box-1");
            setBluetoothName("ACCM0123456789abcdef");
            setSharedDevicePublicKey(Base64.getEncoder().encodeToString(car.sharedDevicePublicKey()));
            setEcuMessageVersion(1);
            setFlagClientDevicePublicKeyOnline(true);
            setClientDeviceActionsAllowed("FF");
            setClientDeviceNumberOfActionsAllowed(0);
            // The signature is the one the server stored for this id, taken unchanged.
            setSignatureMiddleware(signatureOf(id));
        }};
    }

    private String signatureOf(String id) {
        return (String) middleware.virtualKey(id).get("signature_middleware");
    }

    @SuppressWarnings("unchecked")
    private List<Object> verify(VirtualKeyPrivate key) {
        // apply is cast to a Flowable; blockingGet rethrows the verifier's error, which the test
        // expects.
        return ((Flowable<Object>) new VirtualKeySignatureVerifier(settings, security).apply(key)).toList().blockingGet();
    }

    @Test(expected = SecurityException.class)
    public void aKeyWhoseFieldsChangedIsRefused() throws Exception {
        VirtualKeyPrivate key = issued();
        // Only the bluetooth name changes after signing.
        key.setBluetoothName("ACCMffffffffffffffff");
        verify(key);
    }

}
