// Stand-in car's Bluetooth radio: the stand-in car as a BLE peripheral under Robolectric's Bluetooth
// shadows, where the phone's own Bluetooth client (RxAndroidBle) finds it. It turns the phone's
// adapter on, advertises the box's name to the phone's active LE scans while in range, takes the
// GATT connection the phone opens to its address, offers the ACCM box's services, and carries two
// links: the TLS records (write c31544c8, notify cf7716ec) to StandInCar, and SPROT (write 937ff18a,
// notify a0db54b8), for which it plays the box's side: segment requests acknowledged or refused,
// chunked transfers, ECU messages and RTC synchronisation handed to StandInCar, the RTC request
// served from it. Answers go out one connection interval after the write, as a box's do; going out
// of range drops the link.
package uk.co.obrinor.stubs.keyless;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import com.solraria.kaas.core.security.TlsWriteDataRequest;

import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

public class CarRadio {

    static final UUID TLS_SERVICE = UUID.fromString("d2fbdd80-b334-4e4b-9f7b-3ac76cc08b28");
    static final UUID DATA_SERVICE = UUID.fromString("dc14cd20-5dc9-4b87-3ff6-dc2008be14f8");
    static final UUID SPROT_SERVICE = UUID.fromString("d8a7ae19-4df8-4c1e-9fe4-d47097ad10f7");
    static final UUID TLS_WRITE = UUID.fromString("c31544c8-92fd-4817-a99b-980284752471");
    static final UUID TLS_NOTIFY = UUID.fromString("cf7716ec-e048-44f3-a6b3-995e80b274b9");
    static final UUID SPROT_WRITE = UUID.fromString("937ff18a-5d1c-4c4a-8eaf-d8a1813a12bd");
    static final UUID SPROT_NOTIFY = UUID.fromString("a0db54b8-1582-4c96-beca-d0e3678abd5b");
    /** The descriptor through which a central turns a characteristic's notifications on. */
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final String MAC = "AA:BB:CC:00:00:01";
    private static final long CONNECTION_INTERVAL_MILLIS = 30;
    private static final long ADVERTISING_INTERVAL_MILLIS = 100;
    /** The GATT status of a link lost to distance (the link supervision timeout). */
    private static final int GATT_CONNECTION_TIMEOUT = 8;

    // SPROT message codes, as the box speaks them.
    private static final int REQUEST_READ = 0x00;
    private static final int REQUEST_WRITE = 0x01;
    private static final int RESPONSE_OK = 0x10;
    private static final int RESPONSE_INVALID_RESOURCE = 0x16;

    private final StandInCar car;
    private final byte[] backendPublicKey;
    private final BluetoothDevice device;
    private final ScanResult advertisement;
    private final ScheduledExecutorService radio = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stand-in-car-radio");
        thread.setDaemon(true);
        return thread;
    });
    private final Disposable fromCar;

    private volatile boolean inRange = true;
    /** The phone's open link, or null. */
    private volatile Link link;

    // The SPROT write in progress.
    private String writeResource;
    private int writeRequestId;
    private int writeLength;
    private ByteArrayOutputStream writeData;

    /** Puts the car in the phone's Bluetooth range, advertising {@code name}. */
    public CarRadio(StandInCar car, String name, byte[] backendPublicKey) {
        this.car = car;
        this.backendPublicKey = backendPublicKey;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(MAC);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::connecting);
        advertisement = new ScanResult(device, ScanRecord.parseFromBytes(advertisingData(name)), -55, System.nanoTime());
        fromCar = car.link().dataReceived().subscribe(record -> notifyPhone(TLS_NOTIFY, record.getPayload()));
        radio.scheduleAtFixedRate(this::advertise, 0, ADVERTISING_INTERVAL_MILLIS, TimeUnit.MILLISECONDS);
    }

    /** Out of range, the box neither advertises nor answers a connection, and an open link drops. */
    public void setInRange(boolean inRange) {
        this.inRange = inRange;
        if (!inRange) {
            radio.execute(() -> {
                Link lost = link;
                if (lost != null) {
                    lost.drop(GATT_CONNECTION_TIMEOUT);
                }
            });
        }
    }

    /** Whether the phone holds a link to the box. */
    public boolean isConnected() {
        Link open = link;
        return open != null && !open.isGone();
    }

    /** Switches the radio off (the car leaves). */
    public void stop() {
        fromCar.dispose();
        radio.shutdownNow();
    }

    // --- advertising ---

    /** Flags (LE general discoverable, no BR/EDR) and the complete local name. */
    private static byte[] advertisingData(String name) {
        byte[] local = name.getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(3 + 2 + local.length)
                .put((byte) 2).put((byte) 0x01).put((byte) 0x06)
                .put((byte) (local.length + 1)).put((byte) 0x09).put(local).array();
    }

    private void advertise() {
        if (!inRange || !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            return;
        }
        ShadowBluetoothLeScanner scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        List<ShadowBluetoothLeScanner.ScanParams> scans;
        try {
            scans = new ArrayList<>(scanner.getActiveScans());
        } catch (ConcurrentModificationException e) {
            return; // a scan started or stopped meanwhile: the next advertisement reaches it
        }
        for (ShadowBluetoothLeScanner.ScanParams scan : scans) {
            if (scan.scanCallback() != null && matches(scan.scanFilters())) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertisement);
            }
        }
    }

    private boolean matches(List<ScanFilter> filters) {
        if (filters == null || filters.isEmpty()) {
            return true;
        }
        for (ScanFilter filter : filters) {
            if (filter.matches(advertisement)) {
                return true;
            }
        }
        return false;
    }

    // --- the link ---

    private void connecting(BluetoothGatt gatt) {
        Link opened = new Link(gatt);
        // The box answers a connection request in range, a connection interval later.
        radio.schedule(() -> {
            if (inRange && !opened.isGone()) {
                link = opened;
                gatt.connect(); // the shadow GATT reports the connection to its callback
            }
        }, CONNECTION_INTERVAL_MILLIS, TimeUnit.MILLISECONDS);
    }

    /** The GATT services the box offers, fresh for each link. */
    private static List<BluetoothGattService> services() {
        BluetoothGattService tls = new BluetoothGattService(TLS_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        tls.addCharacteristic(writable(TLS_WRITE));
        tls.addCharacteristic(notifying(TLS_NOTIFY));
        BluetoothGattService sprot = new BluetoothGattService(SPROT_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        sprot.addCharacteristic(writable(SPROT_WRITE));
        sprot.addCharacteristic(notifying(SPROT_NOTIFY));
        return Arrays.asList(tls, new BluetoothGattService(DATA_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY), sprot);
    }

    private static BluetoothGattCharacteristic writable(UUID uuid) {
        return new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
    }

    private static BluetoothGattCharacteristic notifying(UUID uuid) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        return characteristic;
    }

    /**
     * One GATT connection from the phone: the box's side of it sits between the shadow GATT and the
     * phone's callback, so that the box sees what the phone writes.
     */
    private final class Link extends BluetoothGattCallback {

        private final BluetoothGatt gatt;
        private final ShadowBluetoothGatt shadow;
        private final BluetoothGattCallback phone;

        Link(BluetoothGatt gatt) {
            this.gatt = gatt;
            this.shadow = shadowOf(gatt);
            this.phone = shadow.getGattCallback();
            shadow.setGattCallback(this);
            for (BluetoothGattService service : services()) {
                shadow.addDiscoverableService(service);
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        shadow.allowCharacteristicNotification(characteristic);
                    }
                }
            }
        }

        /** Closed by the phone, or disconnected. */
        boolean isGone() {
            return shadow.isClosed() || (link == this && !shadow.isConnected());
        }

        void drop(int status) {
            if (link == this) {
                link = null;
            }
            if (shadow.isConnected() && !shadow.isClosed()) {
                phone.onConnectionStateChange(gatt, status, BluetoothProfile.STATE_DISCONNECTED);
            }
        }

        void notifyPhone(UUID uuid, byte[] value) {
            if (isGone()) {
                return;
            }
            BluetoothGattCharacteristic characteristic = characteristic(uuid);
            synchronized (characteristic) {
                characteristic.setValue(value);
                phone.onCharacteristicChanged(gatt, characteristic);
            }
        }

        private BluetoothGattCharacteristic characteristic(UUID uuid) {
            for (BluetoothGattService service : gatt.getServices()) {
                BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
                if (characteristic != null) {
                    return characteristic;
                }
            }
            throw new IllegalStateException("The phone has not discovered " + uuid);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            written(characteristic.getUuid(), characteristic.getValue().clone());
            phone.onCharacteristicWrite(gatt, characteristic, status);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED && link == this) {
                link = null;
            }
            phone.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            phone.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            phone.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            phone.onDescriptorRead(gatt, descriptor, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            phone.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            phone.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            phone.onReadRemoteRssi(gatt, rssi, status);
        }

        @Override
        public void onConnectionUpdated(BluetoothGatt gatt, int interval, int latency, int timeout, int status) {
            phone.onConnectionUpdated(gatt, interval, latency, timeout, status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            phone.onReliableWriteCompleted(gatt, status);
        }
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
        notifyPhone(SPROT_NOTIFY, value);
    }

    /** Sends a notification on the open link, a connection interval later, in the order sent. */
    private void notifyPhone(UUID characteristic, byte[] value) {
        radio.schedule(() -> {
            Link open = link;
            if (open != null) {
                open.notifyPhone(characteristic, value);
            }
        }, CONNECTION_INTERVAL_MILLIS, TimeUnit.MILLISECONDS);
    }
}
