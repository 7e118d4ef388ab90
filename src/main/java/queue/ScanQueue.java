package queue;

import app.ble.ScanRetryPolicy;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.UUID;

/**
 * The GATT characteristics a session's TLS records travel on: one record per write to the write
 * characteristic, one record per notification of the notify characteristic.
 */
public class ScanQueue {

    public static final UUID SERVICE_UUID = UUID.fromString("d2fbdd80-b334-4e4b-9f7b-3ac76cc08b28");
    public static final UUID NOTIFY_UUID = UUID.fromString("cf7716ec-e048-44f3-a6b3-995e80b274b9");
    public static final UUID WRITE_UUID = UUID.fromString("c31544c8-92fd-4817-a99b-980284752471");

    private final RxBleConnection connection;
    private final Observable<byte[]> notifications;

    public ScanQueue(RxBleConnection connection) {
        this.connection = connection;
        this.notifications = connection.setupNotification(NOTIFY_UUID)
                .flatMap(observable -> observable)
                .share();
    }

    public Single<byte[]> write(byte[] record) {
        return connection.writeCharacteristic(WRITE_UUID, record)
                .retryWhen(ScanRetryPolicy.retryOnScanError(2, 2, 10));
    }

    public Observable<byte[]> records() {
        return notifications;
    }
}
