package app.sprot;

import com.polidea.rxandroidble2.RxBleConnection;

import com.polidea.rxandroidble2.exceptions.BleGattException;

import app.ble.CloudKeyUuids;
import app.ble.ScanRetryPolicy;

import io.reactivex.Notification;
import io.reactivex.ObservableSource;

import transfer.FlowWindow;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Helpers for SPROT requests: chunk filters, progress reporting and writes over the BLE connection.
 */
abstract class RequestUtils {

    static RxBleConnection.WriteOperationRetryStrategy busyRetryTransformer() {
        return observable -> RequestUtils.applyBusyRetry(observable);
    }

    static byte[] internalErrorResponse(SegmentResponse response) {
        return new SegmentResponse(MessageCode.RESPONSE_INTERNAL_ERROR, response.getRequestId(), response.getResource()).toBytes();
    }

    static byte[] okResponse(SegmentResponse response) {
        return new SegmentResponse(MessageCode.RESPONSE_OK, response.getRequestId(), response.getResource()).toBytes();
    }

    static int chunkCount(int payloadLength, int mtuSize) {
        final int count = (int) Math.ceil((double) payloadLength / (double) (mtuSize - 2));
        return count <= 0 ? 1 : count;
    }

    static io.reactivex.functions.Predicate nonZeroHeaderFilter() {
        return data -> RequestUtils.isHeaderNonZero((byte[]) data);
    }

    /**
     * Checks whether the two-byte header of a notification is not zero.
     *
     * @param data data buffer
     * @return true if the header is not zero
     */
    private static boolean isHeaderNonZero(byte[] data) {
        final byte[] zeros = new byte[]{0, 0};
        final byte[] header = new byte[]{data[0], data[1]};
        return !Arrays.equals(zeros, header);
    }

    private static boolean isHeaderZero(byte[] data) {
        final byte[] zeros = new byte[]{0, 0};
        final byte[] header = new byte[]{data[0], data[1]};
        return Arrays.equals(zeros, header);
    }

    private static boolean isNonNotifyRequest(SegmentResponse response) {
        return response.getCode() != MessageCode.REQUEST_READ_NOTIFY && response.getCode() != MessageCode.REQUEST_NOTIFY;
    }

    /**
     * Helper function for {@link #progressObserver(org.reactivestreams.Subscriber, FlowWindow)}.
     *
     * @param progressSubject receiver of the progress, may be null
     * @param flowWindow      progress state of the transfer
     * @param chunk           the observed chunk event
     */
    private static void reportProgress(org.reactivestreams.Subscriber progressSubject, FlowWindow flowWindow, Notification chunk) {
        if (progressSubject != null) {
            flowWindow.setAvailable(flowWindow.getAvailable() + 1);
            flowWindow.setOffset(flowWindow.getAvailable() * flowWindow.getSize());
            flowWindow.setPriority((int) (((double) flowWindow.getAvailable()) / flowWindow.getCredits() * 100));
            progressSubject.onNext(flowWindow);
        }
    }

    private static boolean isNotifyRequest(SegmentResponse response) {
        return response.getCode() == MessageCode.REQUEST_READ_NOTIFY || response.getCode() == MessageCode.REQUEST_NOTIFY;
    }

    /**
     * Helper function for {@link #readReply(RxBleConnection)}.
     *
     * @param o Observable
     * @return Observable
     */
    private static ObservableSource identity(io.reactivex.Observable o) {
        return o;
    }

    /**
     * Helper function for {@link #applyBusyRetry(io.reactivex.Observable)}.
     *
     * @param failure the failed write
     * @return Observable
     */
    private static ObservableSource retryAfterDelay(RxBleConnection.WriteOperationRetryStrategy.LongWriteFailure failure) {
        if (failure.getCause() instanceof BleGattException && ((BleGattException) failure.getCause()).getStatus() == 17) {
            return io.reactivex.Observable.just(failure).delay(1, TimeUnit.SECONDS);
        }
        return io.reactivex.Observable.error(failure.getCause());
    }

    /**
     * Helper function for {@link #busyRetryTransformer()}.
     *
     * @param o Observable
     * @return Observable
     */
    private static ObservableSource applyBusyRetry(io.reactivex.Observable o) {
        return o.flatMap(failure -> retryAfterDelay((RxBleConnection.WriteOperationRetryStrategy.LongWriteFailure) failure));
    }

    static io.reactivex.functions.Predicate zeroHeaderFilter() {
        return data -> RequestUtils.isHeaderZero((byte[]) data);
    }

    static io.reactivex.functions.Predicate nonNotifyFilter() {
        return resp -> RequestUtils.isNonNotifyRequest((SegmentResponse) resp);
    }

    /**
     * Creates a consumer that updates the transfer progress for each chunk event.
     *
     * @param updateSubject receiver of the progress, may be null
     * @param flowWindow    progress state of the transfer
     * @return consumer of chunk events
     */
    static io.reactivex.functions.Consumer progressObserver(org.reactivestreams.Subscriber updateSubject, FlowWindow flowWindow) {
        return chunk -> RequestUtils.reportProgress(updateSubject, flowWindow, (Notification) chunk);

    }

    static io.reactivex.functions.Predicate notifyFilter() {
        return resp -> RequestUtils.isNotifyRequest((SegmentResponse) resp);
    }

    static io.reactivex.Observable readReply(RxBleConnection connection) {
        return connection.setupNotification(CloudKeyUuids.notifyUuid)
                .flatMap(o -> RequestUtils.identity(o));
    }


    static io.reactivex.Observable writeRequest(RxBleConnection connection, byte[] data) {
        return connection.writeCharacteristic(CloudKeyUuids.writeUuid, data)
                .retryWhen(ScanRetryPolicy.retryOnScanError(2, 2, 10))
                .toObservable();
    }
}
