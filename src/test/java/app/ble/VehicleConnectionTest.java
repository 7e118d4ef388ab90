package app.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import app.config.Settings;
import app.status.CommandResult;
import app.status.OperationResult;
import app.status.VehicleCommand;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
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
import com.solraria.kaas.library.command.ActionProvider;
import com.solraria.kaas.library.command.ConnectVehicleAction;
import com.solraria.kaas.library.command.SendCommandOperation;
import com.solraria.kaas.library.command.VirtualKeyCommandFactory;
import com.solraria.kaas.library.exception.ble.KaaSBleScanDeviceNotFoundException;

import ecu.EcuCommandCollector;
import ecu.EcuMessageSender;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.subscribers.TestSubscriber;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import keys.KnownKeyStore;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scheduling.CancelableThreadsExecutor;
import scheduling.SdkScheduler;

import timesync.RtcTimeSync;

import uk.co.obrinor.stubs.keyless.CarRadio;
import uk.co.obrinor.stubs.keyless.MiddlewareServer;
import uk.co.obrinor.stubs.keyless.StandInCar;

import vehicle.SelectedVirtualKeyProvider;

/** Connect over BLE to the stand-in car (scan, GATT, SPROT, ECU messages, TLS), unlock, lock, disconnect; a car out of range is not found. */
@RunWith(RobolectricTestRunner.class)
public class VehicleConnectionTest {

    private static final String NAME = "ACCM0123456789abcdef";

    private final CancelableThreadsExecutor executor = new CancelableThreadsExecutor();
    private final SdkScheduler scheduler = new SdkScheduler();
    private Application app;
    private Settings settings;
    private SecurityController security;
    private MiddlewareServer middleware;
    private StandInCar car;
    private CarRadio radio;
    private StateStore bleClient;
    private VirtualKeyPrivate key;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        settings = new Settings(app);
        security = new KeyStoreSecurityProvider(app, 5, TimeUnit.SECONDS, 0, 0, TimeUnit.MILLISECONDS, 0, TimeUnit.SECONDS);
        security.initProvider(false).blockingGet();
        middleware = new MiddlewareServer(SecurityCore.generateKeyPair());
        car = new StandInCar(0);
        String request = "1$" + Base64.getEncoder().encodeToString(("{\"onlinePublicKey\":\""
                + security.getPublicKey(true).blockingGet() + "\"}").getBytes(StandardCharsets.UTF_8));
        String token = middleware.openSession(request, "localhost:18091/");
        String apiKey = new com.google.gson.Gson().fromJson(new String(Base64.getDecoder().decode(token.split("\\$")[1]),
                StandardCharsets.UTF_8), com.google.gson.JsonObject.class).getAsJsonObject("clearTextMessage").get("apiKey").getAsString();
        String id = middleware.issueVirtualKey(apiKey, "box-1", car.sharedDevicePublicKey(), NAME, "RABBIT",
                Instant.now().minusSeconds(60), Instant.now().plusSeconds(3600));
        key = new VirtualKeyPrivate();
        key.setId(id);
        key.setBluetoothName(NAME);
        key.setSharedDeviceId("box-1");
        key.setSharedDeviceModuleType("RABBIT");
        key.setFlagClientDevicePublicKeyOnline(true);
        key.setSharedDevicePublicKey(Base64.getEncoder().encodeToString(car.sharedDevicePublicKey()));
        key.setValidityStartDate(new DateTime());
        key.setValidityEndDate(new DateTime().plusHours(1));
        settings.setFlag(Settings.Key.SESSION_OPEN);
        settings.put(Settings.Key.SELECTED_VIRTUAL_KEY_ID, id);

        radio = new CarRadio(car, NAME, middleware.backendPublicKey());
        bleClient = DaggerBleComponent.builder().module(new BleComponent.AppModule(app) {
            @Override
            RxBleClient rxBleClient() {
                return radio;
            }
        }).build().scanner();
    }

    private TestSubscriber<OperationResult> connect(int timeoutSeconds) {
        SelectedVirtualKeyProvider selected = new SelectedVirtualKeyProvider(settings, virtualKeys());
        ConnectVehicleAction connect = VirtualKeyCommandFactory.create(executor, scheduler, settings, bleClient, virtualKeys(),
                selected, new RtcTimeSync(rtcSync()), security, new EcuMessageSender(ecuMessages()),
                new EcuCommandCollector(ecuCommands()), new KnownKeyStore(app));
        Flowable<OperationResult> results = connect.executeSingle(new ConnectVehicleAction.ConnectVehicleParams.ConnectVehicleParamsBuilder()
                .timeout(timeoutSeconds, TimeUnit.SECONDS).build()).executeAsync();
        return results.test();
    }

    private CommandResult send(VehicleCommand command) {
        SendCommandOperation send = new SendCommandOperation(executor, scheduler, settings,
                new SelectedVirtualKeyProvider(settings, virtualKeys()), security, bleClient, new EcuMessageSender(ecuMessages()));
        return send.executeCompletable(SendCommandOperation.SendCommandParams.of(command, 5)).execute();
    }

    @Test
    public void connectsUnlocksLocksAndDisconnects() throws Exception {
        TestSubscriber<OperationResult> connection = connect(15);
        connection.awaitCount(1);
        connection.assertValue(OperationResult.SUCCESSFUL);

        assertEquals(CommandResult.SUCCESSFUL, send(VehicleCommand.UNLOCK_AND_DISABLE_IMMOBILIZER));
        assertFalse(car.isLocked());
        assertEquals(CommandResult.SUCCESSFUL, send(VehicleCommand.LOCK));
        assertTrue(car.isLocked());

        Boolean disconnected = ActionProvider.create(executor, scheduler, settings, bleClient,
                new SelectedVirtualKeyProvider(settings, virtualKeys())).executeCompletable(null).execute();
        assertTrue(disconnected);
        connection.awaitTerminalEvent(5, TimeUnit.SECONDS);
        Thread.sleep(100);
        assertEquals(RxBleConnection.RxBleConnectionState.DISCONNECTED, radio.connectionState());
    }

    @Test
    public void aCarOutOfRangeIsNotFound() {
        radio.setInRange(false);

        TestSubscriber<OperationResult> connection = connect(1);
        connection.awaitTerminalEvent(5, TimeUnit.SECONDS);
        connection.assertError(KaaSBleScanDeviceNotFoundException.class);
    }

    private VirtualKeyRepository virtualKeys() {
        return new VirtualKeyRepository() {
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

    private EcuMessageRepository ecuMessages() {
        return new EcuMessageRepository() {
            @Override
            public Single<List<EcuMessagePrivate>> getEcuMessages(List<String> boxes) {
                List<EcuMessagePrivate> messages = new ArrayList<>();
                for (String box : boxes) {
                    for (Map<String, Object> served : middleware.ecuMessagesFor(box)) {
                        EcuMessagePrivate message = new EcuMessagePrivate();
                        message.setId((String) served.get("id"));
                        message.setEncodedMessage((String) served.get("encoded_message"));
                        message.setSharedDeviceId(box);
                        messages.add(message);
                    }
                }
                return Single.just(messages);
            }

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

    private static EcuCommandRepository ecuCommands() {
        return new EcuCommandRepository() {
            @Override public Single<List<com.solraria.kaas.core.repository.entity.EcuCommandEntity>> getAll() { return Single.just(new ArrayList<>()); }
            @Override public Single<Boolean> sendEcuCommands(List<EcuCommandPrivate> commands) { return Single.just(true); }
            @Override public void evictAll() { }
            @Override public Single<Boolean> syncUpEcuCommands() { return Single.just(true); }
            @Override public int describeContents() { return 0; }
            @Override public void writeToParcel(Parcel dest, int flags) { }
        };
    }
}
