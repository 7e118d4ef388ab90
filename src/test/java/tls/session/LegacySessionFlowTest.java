/*
 * Runs LegacyTlsSessionFlow end to end against a car object, the middleware server and an
 * in-memory SPROT peer. Writes to the ECU message and RTC sync resources go to the car, which
 * checks them against the backend public key and leaves "ecu <result>" or "rtc <result>" in
 * boxLog. openSession builds a new transport, TLS session and flow on each call and closes the
 * flow after one run. The car, boxLog and the KnownKeyStore data kept for the application
 * therefore carry over between calls in one test. A separate test drives EcuCommandCollector
 * directly and counts upload sizes.
 */
package tls.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import actions.ActionGenerator;

import app.sprot.SprotPeer;

import com.solraria.kaas.core.EcuCommandPrivate;
import com.solraria.kaas.core.EcuMessagePrivate;
import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.repository.EcuCommandRepository;
import com.solraria.kaas.core.repository.EcuMessageRepository;
import com.solraria.kaas.core.repository.RtcSyncPrivate;
import com.solraria.kaas.core.repository.RtcSyncRepository;
import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.core.repository.VirtualKeyRevocationResult;
import com.solraria.kaas.core.repository.entity.EcuCommand;
import com.solraria.kaas.core.repository.net.request.CreateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.RevokeVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.RtcSyncJsonRequest;
import com.solraria.kaas.core.repository.net.request.UpdateVirtualKeyJsonRequest;
import com.solraria.kaas.core.security.SecurityController;
import com.solraria.kaas.core.security.core.SecurityCore;
import com.solraria.kaas.core.security.provider.KeyStoreSecurityProvider;

import connection.SerialConnection;

import ecu.EcuCommandCollector;
import ecu.EcuMessageSender;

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

import keys.KnownKeyStore;

import link.LegacyTlsSessionRequest;
import link.TlsSession;
import link.Transport;

import operation.RequestFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import steps.SessionStep;

import timesync.RtcTimeSync;

import transfer.TransferService;

import uk.co.obrinor.stubs.keyless.MiddlewareServer;
import uk.co.obrinor.stubs.keyless.StandInCar;

/** The ACCM session: ECU messages the box lacks first, then TLS; a box whose clock refuses the key is synchronised and asked again. */
@RunWith(RobolectricTestRunner.class)
public class LegacySessionFlowTest {

    private Application app;
    private SecurityController security;
    private MiddlewareServer middleware;
    private StandInCar car;
    private VirtualKeyPrivate key;
    /**
     * Holds the resource contents that reads return and the handlers that writes trigger.
     */
    private final SprotPeer sprot = new SprotPeer();
    /**
     * The car's verdict on each write, in the order the writes arrived.
     */
    private final List<String> boxLog = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        security = new KeyStoreSecurityProvider(app, 5, TimeUnit.SECONDS, 0, 0, TimeUnit.MILLISECONDS, 0, TimeUnit.SECONDS);
        security.initProvider(false).blockingGet();
        middleware = new MiddlewareServer(SecurityCore.generateKeyPair());
        car = new StandInCar(0);
        // Unlike the signature test, this session request carries only the online public key.
        String request = "1$" + Base64.getEncoder().encodeToString(("{\"onlinePublicKey\":\""
                + security.getPublicKey(true).blockingGet() + "\"}").getBytes(StandardCharsets.UTF_8));
        String token = middleware.openSession(request, "localhost:18091/");
        String apiKey = new com.google.gson.Gson().fromJson(new String(Base64.getDecoder().decode(token.split("\\$")[1]),
                StandardCharsets.UTF_8), com.google.gson.JsonObject.class).getAsJsonObject("clearTextMessage").get("apiKey").getAsString();
        // The key belongs to "box-1", uses the car's public key, and is valid from a minute ago
        // until an hour from now.
        String id = middleware.issueVirtualKey(apiKey, "box-1", car.sharedDevicePublicKey(), "ACCM0123456789abcdef", "RABBIT",
                Instant.now().minusSeconds(60), Instant.now().plusSeconds(3600));
        // Only the id, device, online flag and device public key are set on the key the flow
        // receives.
        key = new VirtualKeyPrivate();
        key.setId(id);
        key.setSharedDeviceId("box-1");
        key.setFlagClientDevicePublicKeyOnline(true);
        key.setSharedDevicePublicKey(Base64.getEncoder().encodeToString(car.sharedDevicePublicKey()));

        // Empty contents give the two writable resources an entry before any write.
        sprot.resources.put(EcuMessageSender.ECU_MESSAGE_RESOURCE, new byte[0]);
        sprot.resources.put(RtcTimeSync.RTC_SYNC_RESOURCE, new byte[0]);
        // The car's RTC request id; rtcSync() hands the request's id to the middleware to get the
        // sync message.
        sprot.resources.put(RtcTimeSync.RTC_REQUEST_RESOURCE, car.rtcRequestId().getBytes(StandardCharsets.UTF_8));
        // The car's boolean verdict on the message becomes the log entry, for example "ecu true".
        sprot.onWrite.put(EcuMessageSender.ECU_MESSAGE_RESOURCE, message -> box("ecu " + accept(() -> car.acceptEcuMessage(message, middleware.backendPublicKey()))));
        sprot.onWrite.put(RtcTimeSync.RTC_SYNC_RESOURCE, sync -> box("rtc " + accept(() -> car.acceptRtcSync(sync, middleware.backendPublicKey()))));
    }

    /**
     * Lets the lambdas call methods that throw checked exceptions.
     */
    private interface Check {
        boolean run() throws Exception;
    }

    private static boolean accept(Check check) {
        try {
            return check.run();
        } catch (Exception e) {
            // Turns any exception the car throws into a test failure instead of a false verdict.
            throw new AssertionError(e);
        }
    }

    private void box(String event) {
        boxLog.add(event);
    }

    private SessionStep.Outcome openSession() {
        Transport transport = new ActionGenerator(
                new TransferService(sprot, new SerialConnection(Schedulers.trampoline()), new RequestFactory(sprot)));
        TlsSession tls = car.tlsSession();
        LegacyTlsSessionRequest connection = new LegacyTlsSessionRequest() {
            @Override public Transport getTransport() { return transport; }
            @Override public TlsSession getTlsSession() { return tls; }
        };
        LegacyTlsSessionFlow flow = new LegacyTlsSessionFlow(new EcuMessageSender(ecuMessages()), new EcuCommandCollector(ecuCommands()),
                new RtcTimeSync(rtcSync()), security, virtualKeys(), new KnownKeyStore(app), key, false);
        // The flow answers with an Object that is cast to the step outcome; closing the flow
        // afterwards ends this session before the next call.
        SessionStep.Outcome outcome = (SessionStep.Outcome) flow.execute(connection).blockingGet();
        flow.close();
        return outcome;
    }

    @Test
    public void theFirstSessionTeachesTheBoxItsKeyAndOpens() {
        assertEquals(SessionStep.Outcome.SUCCESSFUL, openSession());
        assertEquals(List.of("ecu true"), boxLog);
        // A new store over the same application already reports the key as known after one
        // session.
        assertTrue(new KnownKeyStore(app).isKnown(key));

        assertEquals("a known key goes straight to TLS", SessionStep.Outcome.SUCCESSFUL, openSession());
        // The log is unchanged, so the second session sent no ECU message.
        assertEquals(List.of("ecu true"), boxLog);
    }

    @Test
    public void aBoxWhoseClockRefusesTheKeyIsSynchronisedAndAskedAgain() {
        // The car's clock is 86400 s ahead while the key ends 3600 s from now, so the car sees it
        // as 82800 s expired.
        car.setClock(Instant.now().plusSeconds(86400).toEpochMilli());

        assertEquals(SessionStep.Outcome.SUCCESSFUL, openSession());
        // The ECU message goes first; the refusal is followed by one RTC sync, which the car
        // accepts, and the session still succeeds.
        assertEquals(List.of("ecu true", "rtc true"), boxLog);
    }

    @Test
    public void aFailedUploadOfOneEcuCommandRecordLeavesTheNextOnesCollected() {
        // The size of each batch handed to the repository, in call order.
        List<Integer> uploads = new ArrayList<>();
        EcuCommandCollector collector = new EcuCommandCollector(new EcuCommandRepository() {
            @Override public Single<List<com.solraria.kaas.core.repository.entity.EcuCommandEntity>> getAll() { return Single.just(new ArrayList<>()); }
            @Override public Single<Boolean> sendEcuCommands(List<EcuCommandPrivate> commands) {
                uploads.add(commands.size());
                // The first upload fails with an IOException and every later one succeeds.
                return uploads.size() == 1 ? Single.error(new java.io.IOException("network down")) : Single.just(true);
            }
            @Override public void evictAll() { }
            @Override public Single<Boolean> syncUpEcuCommands() { return Single.just(true); }
            @Override public int describeContents() { return 0; }
            @Override public void writeToParcel(Parcel dest, int flags) { }
        });
        // The command resource holds a single byte for the collector to read.
        sprot.resources.put(EcuCommandCollector.ECU_COMMAND_RESOURCE, new byte[] {1});
        collector.start(new ActionGenerator(new TransferService(sprot, new SerialConnection(Schedulers.trampoline()), new RequestFactory(sprot))), key);
        // Two readable notifications lead to two uploads.
        sprot.notifyReadable(EcuCommandCollector.ECU_COMMAND_RESOURCE);
        sprot.notifyReadable(EcuCommandCollector.ECU_COMMAND_RESOURCE);
        collector.stop();
        // Both batches hold one command, so the command from the failed upload was not added to
        // the second batch.
        assertEquals(List.of(1, 1), uploads);
    }

    /**
     * Builds one message per entry the server lists for each requested box, keeping the box id and
     * turning the server's id into a string.
     */
    private EcuMessageRepository ecuMessages() {
        return new EcuMessageRepository() {
            @Override
            public Single<List<EcuMessagePrivate>> getEcuMessages(List<String> boxes) {
                List<EcuMessagePrivate> messages = new ArrayList<>();
                for (String box : boxes) {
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

            // These lookups never emit and never complete.
            @Override public Flowable<List<EcuMessagePrivate>> getEcuMessages(String box) { return Flowable.never(); }
            @Override public Flowable<List<EcuMessagePrivate>> getEcuMessages() { return Flowable.never(); }
            @Override public void evictAll() { }
            @Override public int describeContents() { return 0; }
            @Override public void writeToParcel(Parcel dest, int flags) { }
        };
    }

    private RtcSyncRepository rtcSync() {
        return new RtcSyncRepository() {
            @Override
            public Single<RtcSyncPrivate> getRtcSync(RtcSyncJsonRequest request) {
                // fromCallable asks the server for the sync only when the flow subscribes, using
                // the request's id.
                return Single.fromCallable(() -> {
                    RtcSyncPrivate sync = new RtcSyncPrivate();
                    sync.setEncodedMessage(middleware.rtcSync(request.getRtcRequestId()));
                    return sync;
                });
            }

            @Override public int describeContents() { return 0; }
            @Override public void writeToParcel(Parcel dest, int flags) { }
        };
    }

    private VirtualKeyRepository virtualKeys() {
        return new VirtualKeyRepository() {
            // Every lookup returns the test key, whatever the id or local flag.
            @Override public Single<VirtualKeyPrivate> getVirtualKey(String id, boolean local) { return Single.just(key); }
            @Override public Single<List<VirtualKeyPrivate>> getVirtualKey(String id) { return Single.just(List.of(key)); }
            @Override public Single<List<VirtualKeyPrivate>> refreshVirtualKeys() { throw new UnsupportedOperationException(); }
            @Override public Flowable<List<VirtualKeyPrivate>> getVirtualKeys() { throw new UnsupportedOperationException(); }
            @Override public Flowable<List<VirtualKeyPrivate>> getLocalVirtualKeys() { throw new UnsupportedOperationException(); }
            @Override public Single<List<VirtualKeyPrivate>> updateVirtualKeys(List<VirtualKeyPrivate> keys) { throw new UnsupportedOperationException(); }
            @Override public Single<VirtualKeyPrivate> updateVirtualKey(UpdateVirtualKeyJsonRequest request) { throw new UnsupportedOperationException(); }
            @Override public Single<VirtualKeyPrivate> createVirtualKey(CreateVirtualKeyJsonRequest request) { throw new UnsupportedOperationException(); }
            @Override public Single<VirtualKeyRevocationResult> revokeVirtualKey(RevokeVirtualKeyJsonRequest request) { throw new UnsupportedOperationException(); }
            @Override public void evictAll() { }
            @Override public int describeContents() { return 0; }
            @Override public void writeToParcel(Parcel dest, int flags) { }
        };
    }

    private static EcuCommandRepository ecuCommands() {
        return new EcuCommandRepository() {
            // No stored commands, and every upload reports true.
            @Override public Single<List<com.solraria.kaas.core.repository.entity.EcuCommandEntity>> getAll() { return Single.just(new ArrayList<>()); }
            @Override public Single<Boolean> sendEcuCommands(List<EcuCommandPrivate> commands) { return Single.just(true); }
            @Override public void evictAll() { }
            @Override public Single<Boolean> syncUpEcuCommands() { return Single.just(true); }
            @Override public int describeContents() { return 0; }
            @Override public void writeToParcel(Parcel dest, int flags) { }
        };
    }
}
