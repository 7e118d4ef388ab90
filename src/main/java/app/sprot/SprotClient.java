package app.sprot;

import W9.M_2;

import app.ble.CloudKeyUuids;
import app.log.RxLog;

import transfer.FlowWindow;

import com.solraria.kaas.logging.Plop;

import java.util.concurrent.TimeUnit;

import sd.w_2;

/**
 * SPROT client is the transport layer.
 * It transmits segment requests to the SPROT Server and waits for replies.
 * The responses are received as observables.
 *
 */
public class SprotClient implements SprotTransport {

    private final M_2 connection;
    private final int mtu;

    private Sd.b_2 notifications = Sd.b_2.i();
    private boolean acked = false;

    SprotClient(M_2 connection, int mtu) {
        this.connection = connection;
        this.mtu = mtu;
        // notifications carry both data chunks and segment responses
        RequestUtils.readReply(connection)
                .doOnNext(RxLog.logBytes("[SPROT] Notification from device"))
                .subscribe(notifications);
    }

    private void sendRequest(SegmentRequest segmentRequest, vd.c_2 timeout) {
        // start write
        RequestUtils.writeRequest(connection, segmentRequest.toBytes())
                .doOnNext(RxLog.logBytes("[SPROT][Out][Request]"))
                .subscribe(data -> ignoreNotification((byte[]) data), error -> ignoreError((Throwable) error));
    }

    /**
     * Calculates the total number of chunks for data request and progress for each chunk.
     *
     * @return Observable
     */
    private sd.r sendChunks(byte[] dataArray, If.b_2 progressSubject) {
        final PayloadSplitter splitter = new PayloadSplitter(dataArray, mtu);
        final FlowWindow flowWindow = new FlowWindow(0, dataArray.length, 0L, splitter.getChunkCount(), 0, mtu);

        return connection.f()
                .e(splitter.split())
                .b(CloudKeyUuids.writeUuid)
                .a(mtu)
                .d(RequestUtils.busyRetryTransformer())
                .c(o -> attachProgress(progressSubject, flowWindow, o))
                .build();
    }

    /**
     * Sends the request to the SPROT Server. Waits for the server's reply in response to this request.
     */
    @Override
    public sd.r send(ResourcePayload request, If.b_2 progressSubject) {
        return sd.r.zip(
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
    public sd.r receive(SegmentResponse response, If.b_2 progressSubject, boolean notification, long channel) {
        final FlowWindow flowWindow = new FlowWindow(0, response.getPayloadLength(), 0L, RequestUtils.chunkCount(response.getPayloadLength(), mtu), 0, mtu);
        acked = false;
        final String src = "[SPROT]" + (notification ? "[Notif]" : "");
        return notifications.filter(RequestUtils.nonZeroHeaderFilter())
                .doOnEach(RequestUtils.progressObserver(progressSubject, flowWindow))
                .doOnNext(RxLog.logBytes(src + "[In][Response]"))
                .timeout(channel, TimeUnit.MILLISECONDS)

                .buffer(RequestUtils.chunkCount(response.getPayloadLength(), mtu))
                .map(new PayloadJoiner(response.getPayloadLength()))
                .flatMap(data -> sendAck(response, src, (byte[]) data))
                .take(1)
                .doOnDispose(() -> sendDisposal(response, src));
    }

    @Override
    public sd.r receiveNotifications() {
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
    public sd.r sendResponse(SegmentResponse response) {
        return RequestUtils.writeRequest(connection, response.toBytes()).map(bytes -> alwaysAccept((byte[]) bytes));
    }

    @Override
    public sd.r waitForAck(SegmentRequest request) {
        return notifications
                .filter(RequestUtils.zeroHeaderFilter())
                .map(data -> new SegmentResponse((byte[]) data))
                .filter(RequestUtils.nonNotifyFilter())
                .take(1)
                .doOnSubscribe(disposable -> sendRequest(request, (vd.c_2) disposable))
                .timeout(request.getTimeoutMillis(), TimeUnit.MILLISECONDS)
                .doOnNext(RxLog.logValue("[SPROT][In][Ack]"))
                .doOnError(RxLog.logError("[SPROT] Error:"));
    }

    private static void ignoreError(Throwable err) {
    }

    private static SegmentResponse selectResponse(byte[] resp, SegmentResponse req) {
        return req;
    }

    private w_2 sendAck(SegmentResponse response, String tag, byte[] data) {
        acked = true;
        w_2 miaou = RequestUtils.writeRequest(connection, RequestUtils.okResponse(response))
                .doOnNext(RxLog.logBytes(tag + "[Out][Ack]"))
                .map(value -> toPacket(response, data, (byte[]) value));
        return miaou;
    }

    private static ResourcePayload toPacket(SegmentResponse response, byte[] data, byte[] value) {
        return new ResourcePayload(response.getResource(), data);
    }

    private static void ignoreNotification(byte[] b) {

    }

    private static w_2 attachProgress(If.b_2 dataTransferProgress, FlowWindow flowWindow, sd.r observable) {
        return observable.doOnEach(RequestUtils.progressObserver(dataTransferProgress, flowWindow));
    }

    private static Boolean alwaysAccept(byte[] ignored) {
        return Boolean.TRUE;
    }

    private void sendDisposal(SegmentResponse response, String tag) {
        if (!acked) {
            Plop.v("Dispose resource %s", response.toString());
            RequestUtils.writeRequest(connection, RequestUtils.internalErrorResponse(response))
                    .doOnNext(RxLog.logBytes(tag + "[Out][Ack]"))
                    .subscribe();
        }
    }
}
