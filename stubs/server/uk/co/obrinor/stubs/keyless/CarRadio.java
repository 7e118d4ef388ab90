// Stand-in car's Bluetooth radio: the stand-in car as a BLE peripheral, seen through the BLE client
// library the keyless library uses (an RxBleClient). It advertises the box's name while in range,
// accepts a GATT connection, offers the ACCM box's services, and carries two links: the TLS records
// (write c31544c8, notify cf7716ec) to StandInCar, and SPROT (write 937ff18a, notify a0db54b8),
// for which it plays the box's side: segment requests acknowledged or refused, chunked transfers,
// ECU messages and RTC synchronisation handed to StandInCar, the RTC request served from it.
// Answers go out one connection interval after the write, as a box's do.
package uk.co.obrinor.stubs.keyless;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.polidea.rxandroidble2.ConnectionParameters;
import com.polidea.rxandroidble2.NotificationSetupMode;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleCustomOperation;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.RxBleDeviceServices;
import com.polidea.rxandroidble2.RxBleScanResult;
import com.polidea.rxandroidble2.Timeout;
import com.polidea.rxandroidble2.internal.Priority;
import com.polidea.rxandroidble2.scan.BackgroundScanner;
import com.polidea.rxandroidble2.scan.IsConnectable;
import com.polidea.rxandroidble2.scan.ScanCallbackType;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import com.solraria.kaas.core.security.TlsWriteDataRequest;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CarRadio extends RxBleClient {

    static final UUID TLS_SERVICE = UUID.fromString("d2fbdd80-b334-4e4b-9f7b-3ac76cc08b28");
    static final UUID DATA_SERVICE = UUID.fromString("dc14cd20-5dc9-4b87-3ff6-dc2008be14f8");
    static final UUID SPROT_SERVICE = UUID.fromString("d8a7ae19-4df8-4c1e-9fe4-d47097ad10f7");
    static final UUID TLS_WRITE = UUID.fromString("c31544c8-92fd-4817-a99b-980284752471");
    static final UUID TLS_NOTIFY = UUID.fromString("cf7716ec-e048-44f3-a6b3-995e80b274b9");
    static final UUID SPROT_WRITE = UUID.fromString("937ff18a-5d1c-4c4a-8eaf-d8a1813a12bd");
    static final UUID SPROT_NOTIFY = UUID.fromString("a0db54b8-1582-4c96-beca-d0e3678abd5b");

    private static final String MAC = "AA:BB:CC:00:00:01";
    private static final long CONNECTION_INTERVAL_MILLIS = 30;

    // SPROT message codes, as the box speaks them.
    private static final int REQUEST_READ = 0x00;
    private static final int REQUEST_WRITE = 0x01;
    private static final int RESPONSE_OK = 0x10;
    private static final int RESPONSE_INVALID_RESOURCE = 0x16;

    private final StandInCar car;
    private final String name;
    private final byte[] backendPublicKey;
    private final ScheduledExecutorService radio = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stand-in-car-radio");
        thread.setDaemon(true);
        return thread;
    });
    private final PublishSubject<byte[]> tlsNotifications = PublishSubject.create();
    private final PublishSubject<byte[]> sprotNotifications = PublishSubject.create();
    private final BehaviorSubject<RxBleConnection.RxBleConnectionState> state =
            BehaviorSubject.createDefault(RxBleConnection.RxBleConnectionState.DISCONNECTED);
    private final Device device = new Device();

    private volatile boolean inRange = true;

    // The SPROT write in progress.
    private String writeResource;
    private int writeRequestId;
    private int writeLength;
    private ByteArrayOutputStream writeData;

    public CarRadio(StandInCar car, String name, byte[] backendPublicKey) {
        this.car = car;
        this.name = name;
        this.backendPublicKey = backendPublicKey;
        car.link().dataReceived().subscribe(record -> tlsNotifications.onNext(record.getPayload()));
    }

    /** Out of range, the box neither advertises nor answers a connection. */
    public void setInRange(boolean inRange) {
        this.inRange = inRange;
    }

    public RxBleConnection.RxBleConnectionState connectionState() {
        return state.getValue();
    }

    private void later(Runnable action) {
        radio.schedule(action, CONNECTION_INTERVAL_MILLIS, TimeUnit.MILLISECONDS);
    }

    // --- what the box does with each write ---

    private synchronized void written(UUID characteristic, byte[] value) {
        if (TLS_WRITE.equals(characteristic)) {
            car.link().writeData(TlsWriteDataRequest.build(value)).subscribe();
        } else if (SPROT_WRITE.equals(characteristic)) {
            sprot(value);
        }
    }

    private void sprot(byte[] frame) {
        if (frame.length >= 9 && frame[0] == 0 && frame[1] == 0) {
            final int code = frame[2] & 0x1F;
            final int requestId = frame[3] & 0xFF;
            final int length = ByteBuffer.wrap(frame, 4, 4).getInt();
            final String resource = new String(Arrays.copyOfRange(frame, 9, 10 + (frame[8] & 0x1F)), StandardCharsets.UTF_8);
            if (code == REQUEST_WRITE) {
                startWrite(requestId, length, resource);
            } else if (code == REQUEST_READ) {
                read(requestId, resource);
            }
            // RESPONSE_* frames are the phone's acknowledgements: nothing to do.
        } else if (writeData != null) {
            writeData.write(frame, 2, frame.length - 2);
            if (writeData.size() >= writeLength) {
                finishWrite();
            }
        }
    }

    private void startWrite(int requestId, int length, String resource) {
        if (!resource.equals("ecu/msg") && !resource.equals("rtc/sync")) {
            notifySprot(frame(RESPONSE_INVALID_RESOURCE, requestId, 0, resource));
            return;
        }
        writeResource = resource;
        writeRequestId = requestId;
        writeLength = length;
        writeData = new ByteArrayOutputStream();
        notifySprot(frame(RESPONSE_OK, requestId, 0, resource));
    }

    private void finishWrite() {
        final byte[] content = writeData.toByteArray();
        final String resource = writeResource;
        writeData = null;
        boolean accepted;
        try {
            accepted = resource.equals("ecu/msg")
                    ? car.acceptEcuMessage(content, backendPublicKey)
                    : car.acceptRtcSync(content, backendPublicKey);
        } catch (Exception e) {
            accepted = false;
        }
        notifySprot(frame(accepted ? RESPONSE_OK : 0x13, writeRequestId, 0, resource));
    }

    private void read(int requestId, String resource) {
        if (!resource.equals("rtc/req")) {
            notifySprot(frame(RESPONSE_INVALID_RESOURCE, requestId, 0, resource));
            return;
        }
        final byte[] content = car.rtcRequestId().getBytes(StandardCharsets.UTF_8);
        notifySprot(frame(RESPONSE_OK, requestId, content.length, resource));
        // the content follows in chunks of (payload size - 2) behind a 1-based index
        final int chunk = 242;
        for (int index = 0, offset = 0; offset < content.length; index++, offset += chunk) {
            final int length = Math.min(chunk, content.length - offset);
            final byte[] data = ByteBuffer.allocate(2 + length).putShort((short) (index + 1))
                    .put(content, offset, length).array();
            notifySprot(data);
        }
    }

    private static byte[] frame(int code, int requestId, int length, String resource) {
        final byte[] name = resource.getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(9 + name.length)
                .put((byte) 0).put((byte) 0).put((byte) ((1 << 5) | code)).put((byte) requestId)
                .putInt(length).put((byte) (name.length - 1)).put(name).array();
    }

    private void notifySprot(byte[] value) {
        later(() -> sprotNotifications.onNext(value));
    }

    // --- the BLE client ---

    @Override
    public RxBleDevice getBleDevice(String macAddress) {
        return device;
    }

    @Override
    public Observable<ScanResult> scanBleDevices(ScanSettings scanSettings, ScanFilter... scanFilters) {
        if (!inRange) {
            return Observable.never();
        }
        return Observable.just(new ScanResult(device, -55, System.nanoTime(), ScanCallbackType.CALLBACK_TYPE_ALL_MATCHES,
                null, IsConnectable.CONNECTABLE));
    }

    @Override
    public Observable<State> observeStateChanges() {
        return Observable.never();
    }

    @Override
    public State getState() {
        return State.READY;
    }

    @Override public Set<RxBleDevice> getBondedDevices() { return Collections.emptySet(); }
    @Override public Set<RxBleDevice> getConnectedPeripherals() { return Collections.emptySet(); }
    @Override public Observable<RxBleScanResult> scanBleDevices(UUID... filterServiceUUIDs) { throw new UnsupportedOperationException(); }
    @Override public BackgroundScanner getBackgroundScanner() { throw new UnsupportedOperationException(); }
    @Override public boolean isScanRuntimePermissionGranted() { return true; }
    @Override public boolean isConnectRuntimePermissionGranted() { return true; }
    @Override public String[] getRecommendedScanRuntimePermissions() { return new String[0]; }
    @Override public String[] getRecommendedConnectRuntimePermissions() { return new String[0]; }

    final class Device implements RxBleDevice {

        @Override
        public Observable<RxBleConnection.RxBleConnectionState> observeConnectionStateChanges() {
            return state;
        }

        @Override
        public RxBleConnection.RxBleConnectionState getConnectionState() {
            return state.getValue();
        }

        @Override
        public Observable<RxBleConnection> establishConnection(boolean autoConnect) {
            return establishConnection(autoConnect, new Timeout(30, TimeUnit.SECONDS));
        }

        @Override
        public Observable<RxBleConnection> establishConnection(boolean autoConnect, Timeout timeout) {
            return Observable.<RxBleConnection>create(emitter -> {
                state.onNext(RxBleConnection.RxBleConnectionState.CONNECTING);
                if (!inRange) {
                    return;
                }
                state.onNext(RxBleConnection.RxBleConnectionState.CONNECTED);
                emitter.onNext(new Connection());
            }).doFinally(() -> state.onNext(RxBleConnection.RxBleConnectionState.DISCONNECTED));
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getMacAddress() {
            return MAC;
        }

        @Override
        public BluetoothDevice getBluetoothDevice() {
            throw new UnsupportedOperationException();
        }
    }

    final class Connection implements RxBleConnection {

        private int mtu = 23;

        @Override
        public Single<RxBleDeviceServices> discoverServices() {
            final List<BluetoothGattService> services = Arrays.asList(
                    new BluetoothGattService(TLS_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY),
                    new BluetoothGattService(DATA_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY),
                    new BluetoothGattService(SPROT_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY));
            return Single.just(new RxBleDeviceServices(services));
        }

        @Override
        public Single<RxBleDeviceServices> discoverServices(long timeout, TimeUnit timeUnit) {
            return discoverServices();
        }

        @Override
        public Observable<Observable<byte[]>> setupNotification(UUID characteristicUuid) {
            if (TLS_NOTIFY.equals(characteristicUuid)) {
                return Observable.just(tlsNotifications);
            }
            if (SPROT_NOTIFY.equals(characteristicUuid)) {
                return Observable.just(sprotNotifications);
            }
            return Observable.error(new IllegalArgumentException("No notification on " + characteristicUuid));
        }

        @Override
        public Single<byte[]> writeCharacteristic(UUID characteristicUuid, byte[] data) {
            return Single.fromCallable(() -> {
                written(characteristicUuid, data);
                return data;
            });
        }

        @Override
        public LongWriteOperationBuilder createNewLongWriteBuilder() {
            return new LongWriteOperationBuilder() {
                private byte[] bytes;
                private UUID characteristic;
                private int batch = 20;

                @Override public LongWriteOperationBuilder setBytes(byte[] bytes) { this.bytes = bytes; return this; }
                @Override public LongWriteOperationBuilder setCharacteristicUuid(UUID uuid) { this.characteristic = uuid; return this; }
                @Override public LongWriteOperationBuilder setCharacteristic(BluetoothGattCharacteristic c) { this.characteristic = c.getUuid(); return this; }
                @Override public LongWriteOperationBuilder setMaxBatchSize(int maxBatchSize) { this.batch = maxBatchSize; return this; }
                @Override public LongWriteOperationBuilder setWriteOperationRetryStrategy(WriteOperationRetryStrategy strategy) { return this; }
                @Override public LongWriteOperationBuilder setWriteOperationAckStrategy(WriteOperationAckStrategy strategy) { return this; }

                @Override
                public Observable<byte[]> build() {
                    return Observable.fromCallable(() -> {
                        for (int offset = 0; offset < bytes.length; offset += batch) {
                            written(characteristic, Arrays.copyOfRange(bytes, offset, Math.min(bytes.length, offset + batch)));
                        }
                        return bytes;
                    });
                }
            };
        }

        @Override
        public Completable requestConnectionPriority(int connectionPriority, long delay, TimeUnit timeUnit) {
            return Completable.complete();
        }

        @Override
        public Single<Integer> requestMtu(int mtu) {
            this.mtu = mtu;
            return Single.just(mtu);
        }

        @Override
        public int getMtu() {
            return mtu;
        }

        @Override public Observable<Observable<byte[]>> setupNotification(BluetoothGattCharacteristic c) { return setupNotification(c.getUuid()); }
        @Override public Observable<Observable<byte[]>> setupNotification(UUID uuid, NotificationSetupMode mode) { return setupNotification(uuid); }
        @Override public Observable<Observable<byte[]>> setupNotification(BluetoothGattCharacteristic c, NotificationSetupMode mode) { return setupNotification(c.getUuid()); }
        @Override public Observable<Observable<byte[]>> setupIndication(UUID uuid) { throw new UnsupportedOperationException(); }
        @Override public Observable<Observable<byte[]>> setupIndication(BluetoothGattCharacteristic c) { throw new UnsupportedOperationException(); }
        @Override public Observable<Observable<byte[]>> setupIndication(UUID uuid, NotificationSetupMode mode) { throw new UnsupportedOperationException(); }
        @Override public Observable<Observable<byte[]>> setupIndication(BluetoothGattCharacteristic c, NotificationSetupMode mode) { throw new UnsupportedOperationException(); }
        @Override public Single<BluetoothGattCharacteristic> getCharacteristic(UUID uuid) { throw new UnsupportedOperationException(); }
        @Override public Single<byte[]> readCharacteristic(UUID uuid) { throw new UnsupportedOperationException(); }
        @Override public Single<byte[]> readCharacteristic(BluetoothGattCharacteristic c) { throw new UnsupportedOperationException(); }
        @Override public Single<byte[]> writeCharacteristic(BluetoothGattCharacteristic c, byte[] data) { return writeCharacteristic(c.getUuid(), data); }
        @Override public Single<byte[]> readDescriptor(UUID s, UUID c, UUID d) { throw new UnsupportedOperationException(); }
        @Override public Single<byte[]> readDescriptor(BluetoothGattDescriptor d) { throw new UnsupportedOperationException(); }
        @Override public Completable writeDescriptor(UUID s, UUID c, UUID d, byte[] data) { throw new UnsupportedOperationException(); }
        @Override public Completable writeDescriptor(BluetoothGattDescriptor d, byte[] data) { throw new UnsupportedOperationException(); }
        @Override public Observable<ConnectionParameters> observeConnectionParametersUpdates() { return Observable.never(); }
        @Override public Single<Integer> readRssi() { return Single.just(-55); }
        @Override public <T> Observable<T> queue(RxBleCustomOperation<T> operation) { throw new UnsupportedOperationException(); }
        @Override public <T> Observable<T> queue(RxBleCustomOperation<T> operation, Priority priority) { throw new UnsupportedOperationException(); }
    }
}
