/*
 * Runs SPROT over one BLE connection. The constructor subscribes to the notify characteristic once
 * and republishes every notification through one shared PublishSubject, which the reading methods
 * filter: chunks with a non-zero header go to receive, frames with a zero header go to waitForAck
 * and receiveNotifications. send writes a chunked payload as a long write and pairs it with the
 * first non-notify response. receive buffers the expected chunks, joins them, then writes an OK
 * ack. The acked flag ties receive, sendAck and sendDisposal together.
 */
package app.sprot;

import com.polidea.rxandroidble2.RxBleConnection;

import app.ble.CloudKeyUuids;
import app.log.RxLog;

import transfer.FlowWindow;

import com.solraria.kaas.logging.Plop;

import java.util.concurrent.TimeUnit;

import io.reactivex.ObservableSource;

/**
 * SPROT client is the transport layer.
 * It transmits segment requests to the SPROT Server and waits for replies.
 * The responses are received as observables.
 *
 */
public class SprotClient implements SprotTransport {

    private final RxBleConnection connection;
    private final int mtu;

    /**
     * Hot stream, so notifications that arrive while no pipeline is subscribed are dropped.
     */
    private io.reactivex.subjects.PublishSubject notifications = io.reactivex.subjects.PublishSubject.create();
    /**
     * Reset by receive and set by sendAck; sendDisposal reads it to decide whether the peer must
     * be told the transfer failed.
     */
    private boolean acked = false;

    SprotClient(RxBleConnection connection, int mtu) {
        this.connection = connection;
        this.mtu = mtu;
        // notifications carry both data chunks and segment responses
        RequestUtils.readReply(connection)
                .doOnNext(RxLog.logBytes("[SPROT] Notification from device"))
                .subscribe(notifications);
    }

    /**
     * A write failure is pushed into writeErrors, so waitForAck fails at once instead of waiting
     * for its timeout; bytes from a successful write are discarded.
     */
    private void sendRequest(SegmentRequest segmentRequest, io.reactivex.disposables.Disposable subscription, io.reactivex.subjects.Subject writeErrors) {
        // start write
        RequestUtils.writeRequest(connection, segmentRequest.toBytes())
                .doOnNext(RxLog.logBytes("[SPROT][Out][Request]"))
                .subscribe(data -> ignoreNotification((byte[]) data), error -> writeErrors.onError((Throwable) error));
    }

    /**
     * Calculates the total number of chunks for data request and progress for each chunk.
     *
     * @return Observable
     */
    private io.reactivex.Observable sendChunks(byte[] dataArray, org.reactivestreams.Subscriber progressSubject) {
        // With mtu 20, each chunk holds 18 payload bytes, so a 40-byte payload gives ceil(40/18) =
        // 3 chunks, and split() returns 3 * 2 + 40 = 46 bytes.
        final PayloadSplitter splitter = new PayloadSplitter(dataArray, mtu);
        final FlowWindow flowWindow = new FlowWindow(0, dataArray.length, 0L, splitter.getChunkCount(), 0, mtu);

        // Because the max batch size equals mtu, each 20-byte batch is exactly one chunk with its
        // header, so each acked batch advances progress by one chunk; GATT status 17 is retried
        // after one second.
        return connection.createNewLongWriteBuilder()
                .setBytes(splitter.split())
                .setCharacteristicUuid(CloudKeyUuids.writeUuid)
                .setMaxBatchSize(mtu)
                .setWriteOperationRetryStrategy(RequestUtils.busyRetryTransformer())
                .setWriteOperationAckStrategy(o -> attachProgress(progressSubject, flowWindow, o))
                .build();
    }

    /**
     * Sends the request to the SPROT Server. Waits for the server's reply in response to this request.
     */
    @Override
    public io.reactivex.Observable send(ResourcePayload request, org.reactivestreams.Subscriber progressSubject) {
        // zip pairs the long-write result with the first decoded frame that is not a notify
        // request; selectResponse drops the written bytes, so the server's response is emitted.
        return io.reactivex.Observable.zip(
                sendChunks(request.getData(), progressSubject).doOnNext(RxLog.logBytes("[SPROT][Send][Out]")),
                notifications.map(data -> new SegmentResponse((byte[]) data)).filter(RequestUtils.nonNotifyFilter())
                        .take(1),
                (r, b) -> selectResponse((byte[]) r, (SegmentResponse) b))
                .doOnNext(RxLog.logValue(("[SPROT][Send] Result:")))
                .doOnError(RxLog.logError("[SPROT][Send] Error:"));
    }

    /**
     * Receives the response to previously sent request. The response payload
     * must be transmitted as a list of one or more data chunks with assigned sequence number.
     *
     * @return Observable
     */
    @Override
    public io.reactivex.Observable receive(SegmentResponse response, org.reactivestreams.Subscriber progressSubject, boolean notification, long timeoutMillis) {
        // With a payload length of 100 and mtu 23, ceil(100/21) = 5 chunk notifications are
        // buffered before joining; a length of 0 still waits for 1 chunk.
        final FlowWindow flowWindow = new FlowWindow(0, response.getPayloadLength(), 0L, RequestUtils.chunkCount(response.getPayloadLength(), mtu), 0, mtu);
        // Clearing the flag means that disposing before the ack is sent triggers the
        // internal-error reply in sendDisposal.
        acked = false;
        final String src = "[SPROT]" + (notification ? "[Notif]" : "");
        // The timeout applies to the gap before each chunk, not to the whole transfer; take(1)
        // ends the stream after the first assembled payload has been acked.
        return notifications.filter(RequestUtils.nonZeroHeaderFilter())
                .doOnEach(RequestUtils.progressObserver(progressSubject, flowWindow))
                .doOnNext(RxLog.logBytes(src + "[In][Response]"))
                .timeout(timeoutMillis, TimeUnit.MILLISECONDS)

                .buffer(RequestUtils.chunkCount(response.getPayloadLength(), mtu))
                .map(new PayloadJoiner(response.getPayloadLength()))
                .flatMap(data -> sendAck(response, src, (byte[]) data))
                .take(1)
                .doOnDispose(() -> sendDisposal(response, src));
    }

    @Override
    public io.reactivex.Observable receiveNotifications() {
        // Emits only zero-header frames whose code is REQUEST_READ_NOTIFY or REQUEST_NOTIFY.
        return notifications
                .filter(RequestUtils.zeroHeaderFilter())
                .map(data -> new SegmentResponse((byte[]) data))
                .filter(RequestUtils.notifyFilter())
                .doOnNext(RxLog.logValue("[SPROT][Notif][In]"));
    }

    /**
     * Sends the reply when acting as SPROT Server.
     */
    @Override
    public io.reactivex.Observable sendResponse(SegmentResponse response) {
        // Emits TRUE for each successful write of the response frame.
        return RequestUtils.writeRequest(connection, response.toBytes()).map(bytes -> alwaysAccept((byte[]) bytes));
    }

    @Override
    public io.reactivex.Observable waitForAck(SegmentRequest request) {
        final io.reactivex.subjects.PublishSubject writeErrors = io.reactivex.subjects.PublishSubject.create();
        // Ends on the first zero-header, non-notify frame or on a write error merged in from
        // sendRequest; the request is written from doOnSubscribe, so it is only sent once the
        // caller subscribes.
        return notifications
                .filter(RequestUtils.zeroHeaderFilter())
                .map(data -> new SegmentResponse((byte[]) data))
                .filter(RequestUtils.nonNotifyFilter())
                .mergeWith(writeErrors)
                .take(1)
                .doOnSubscribe(disposable -> sendRequest(request, (io.reactivex.disposables.Disposable) disposable, writeErrors))
                .timeout(request.getTimeoutMillis(), TimeUnit.MILLISECONDS)
                .doOnNext(RxLog.logValue("[SPROT][In][Ack]"))
                .doOnError(RxLog.logError("[SPROT] Error:"));
    }

    private static void ignoreError(Throwable err) {
    }

    private static SegmentResponse selectResponse(byte[] written, SegmentResponse response) {
        return response;
    }

    /**
     * The flag is set before the ack write, so disposing during that write sends no error frame;
     * once the write succeeds, the joined data is wrapped with the response's resource name.
     */
    private ObservableSource sendAck(SegmentResponse response, String tag, byte[] data) {
        acked = true;
        return RequestUtils.writeRequest(connection, RequestUtils.okResponse(response))
                .doOnNext(RxLog.logBytes(tag + "[Out][Ack]"))
                .map(value -> toPacket(response, data, (byte[]) value));
    }

    private static ResourcePayload toPacket(SegmentResponse response, byte[] data, byte[] value) {
        return new ResourcePayload(response.getResource(), data);
    }

    private static void ignoreNotification(byte[] b) {

    }

    /**
     * Each ack event of the long write advances the FlowWindow once and reports it.
     */
    private static ObservableSource attachProgress(org.reactivestreams.Subscriber dataTransferProgress, FlowWindow flowWindow, io.reactivex.Observable observable) {
        return observable.doOnEach(RequestUtils.progressObserver(dataTransferProgress, flowWindow));
    }

    private static Boolean alwaysAccept(byte[] ignored) {
        return Boolean.TRUE;
    }

    /**
     * Fire-and-forget INTERNAL_ERROR reply for a response that was never acked; any failure of
     * that write is ignored.
     */
    private void sendDisposal(SegmentResponse response, String tag) {
        if (!acked) {
            Plop.v("Dispose resource %s", response.toString());
            RequestUtils.writeRequest(connection, RequestUtils.internalErrorResponse(response))
                    .doOnNext(RxLog.logBytes(tag + "[Out][Ack]"))
                    .subscribe(data -> ignoreNotification((byte[]) data), error -> ignoreError((Throwable) error));
        }
    }
}
