package app.sprot;

import W9.M_2;

import X9.j_2;

import app.ble.CloudKeyUuids;
import app.ble.ScanRetryPolicy;

import sd.q_2;
import sd.w_2;

import transfer.FlowWindow;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Helpers for SPROT requests: chunk filters, progress reporting and writes over the BLE connection.
 */
abstract class RequestUtils {

    static M_2.d_2 busyRetryTransformer() {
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

    static yd.q_2 nonZeroHeaderFilter() {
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
     * Helper function for {@link #progressObserver(If.b_2, FlowWindow)}.
     *
     * @param progressSubject receiver of the progress, may be null
     * @param flowWindow      progress state of the transfer
     * @param chunk           the observed chunk event
     */
    private static void reportProgress(If.b_2 progressSubject, FlowWindow flowWindow, q_2 chunk) {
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
     * Helper function for {@link #readReply(M_2)}.
     *
     * @param o Observable
     * @return Observable
     */
    private static w_2 identity(sd.r o) {
        return o;
    }

    /**
     * Helper function for {@link #applyBusyRetry(sd.r)}.
     *
     * @param failure the failed write
     * @return Observable
     */
    private static w_2 retryAfterDelay(M_2.d_2.a_2 failure) {
        if (failure.b() instanceof j_2 && ((j_2) failure.b()).d() == 17) {
            return sd.r.just(failure).delay(1, TimeUnit.SECONDS);
        }
        return sd.r.error(failure.b());
    }

    /**
     * Helper function for {@link #busyRetryTransformer()}.
     *
     * @param o Observable
     * @return Observable
     */
    private static w_2 applyBusyRetry(sd.r o) {
        return o.flatMap(failure -> retryAfterDelay((M_2.d_2.a_2) failure));
    }

    static yd.q_2 zeroHeaderFilter() {
        return data -> RequestUtils.isHeaderZero((byte[]) data);
    }

    static yd.q_2 nonNotifyFilter() {
        return resp -> RequestUtils.isNonNotifyRequest((SegmentResponse) resp);
    }

    /**
     * Creates a consumer that updates the transfer progress for each chunk event.
     *
     * @param updateSubject receiver of the progress, may be null
     * @param flowWindow    progress state of the transfer
     * @return consumer of chunk events
     */
    static yd.g_2 progressObserver(If.b_2 updateSubject, FlowWindow flowWindow) {
        return chunk -> RequestUtils.reportProgress(updateSubject, flowWindow, (q_2) chunk);

    }

    static yd.q_2 notifyFilter() {
        return resp -> RequestUtils.isNotifyRequest((SegmentResponse) resp);
    }

    static sd.r readReply(M_2 connection) {
        return connection.c(CloudKeyUuids.notifyUuid)
                .flatMap(o -> RequestUtils.identity(o));
    }


    static sd.r writeRequest(M_2 connection, byte[] data) {
        return connection.h(CloudKeyUuids.writeUuid, data)
                .P(ScanRetryPolicy.retryOnScanError(2, 2, 10))
                .a0();
    }
}
