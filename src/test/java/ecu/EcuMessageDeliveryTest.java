package ecu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import app.sprot.SprotPeer;

import com.solraria.kaas.core.EcuMessagePrivate;
import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.repository.EcuMessageRepository;
import com.solraria.kaas.core.security.SecurityController;
import com.solraria.kaas.core.security.core.SecurityCore;
import com.solraria.kaas.core.security.provider.KeyStoreSecurityProvider;

import connection.SerialConnection;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import link.Transport;

import operation.RequestFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import actions.ActionGenerator;

import transfer.TransferService;

import uk.co.obrinor.stubs.keyless.MiddlewareServer;
import uk.co.obrinor.stubs.keyless.StandInCar;

/** The middleware's ECU messages reach the box over SPROT, and then the box accepts the phone's session. */
@RunWith(RobolectricTestRunner.class)
public class EcuMessageDeliveryTest {

    @Test
    public void theBoxLearnsTheKeyFromTheMessagesThePhoneForwards() throws Exception {
        SecurityController security = new KeyStoreSecurityProvider(RuntimeEnvironment.getApplication(), 5, TimeUnit.SECONDS,
                0, 0, TimeUnit.MILLISECONDS, 0, TimeUnit.SECONDS);
        security.initProvider(false).blockingGet();
        MiddlewareServer middleware = new MiddlewareServer(SecurityCore.generateKeyPair());
        StandInCar car = new StandInCar(0);
        String request = "1$" + Base64.getEncoder().encodeToString(("{\"onlinePublicKey\":\""
                + security.getPublicKey(true).blockingGet() + "\"}").getBytes(StandardCharsets.UTF_8));
        String token = middleware.openSession(request, "localhost:18091/");
        String apiKey = new com.google.gson.Gson().fromJson(new String(Base64.getDecoder().decode(token.split("\\$")[1]),
                StandardCharsets.UTF_8), com.google.gson.JsonObject.class).getAsJsonObject("clearTextMessage").get("apiKey").getAsString();
        String id = middleware.issueVirtualKey(apiKey, "box-1", car.sharedDevicePublicKey(), "ACCM0123456789abcdef", "RABBIT",
                Instant.now().minusSeconds(60), Instant.now().plusSeconds(3600));

        SprotPeer sprot = new SprotPeer();
        sprot.resources.put(EcuMessageSender.ECU_MESSAGE_RESOURCE, new byte[0]);
        List<Boolean> accepted = new ArrayList<>();
        sprot.onWrite.put(EcuMessageSender.ECU_MESSAGE_RESOURCE, message -> {
            try {
                accepted.add(car.acceptEcuMessage(message, middleware.backendPublicKey()));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        Transport transport = new ActionGenerator(
                new TransferService(sprot, new SerialConnection(Schedulers.trampoline()), new RequestFactory(sprot)));
        VirtualKeyPrivate key = new VirtualKeyPrivate();
        key.setId(id);
        key.setSharedDeviceId("box-1");
        key.setFlagClientDevicePublicKeyOnline(true);
        key.setSharedDevicePublicKey(Base64.getEncoder().encodeToString(car.sharedDevicePublicKey()));

        EcuSyncResult result = new EcuMessageSender(repository(middleware)).sendEcuMessages(transport, key).blockingGet();

        assertTrue(result.isSuccessful());
        assertEquals(List.of(true), accepted);
        assertEquals(SecurityController.SessionResult.SUCCESSFUL, security.openSession(car.link(), key, true, false).blockingGet());
    }

    /** The ECU messages the middleware serves for each box. */
    private static EcuMessageRepository repository(MiddlewareServer middleware) {
        return new EcuMessageRepository() {
            @Override
            public Single<List<EcuMessagePrivate>> getEcuMessages(List<String> ids) {
                List<EcuMessagePrivate> messages = new ArrayList<>();
                for (String box : ids) {
                    for (Map<String, Object> served : middleware.ecuMessagesFor(box)) {
                        EcuMessagePrivate message = new EcuMessagePrivate();
                        message.setId(String.valueOf(served.get("id")));
                        message.setEncodedMessage((String) served.get("encoded_message"));
                        message.setSharedDeviceId(box);
                        messages.add(message);
                    }
                }
                return Single.just(messages);
            }

            @Override public Flowable<List<EcuMessagePrivate>> getEcuMessages(String id) { throw new UnsupportedOperationException(); }
            @Override public Flowable<List<EcuMessagePrivate>> getEcuMessages() { throw new UnsupportedOperationException(); }
            @Override public void evictAll() { }
            @Override public int describeContents() { return 0; }
            @Override public void writeToParcel(Parcel dest, int flags) { }
        };
    }
}
