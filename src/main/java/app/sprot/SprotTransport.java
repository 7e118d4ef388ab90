/*
 * SPROT transport operations: sending a payload, receiving a chunked response, listening for
 * notify requests, replying as server, and waiting for an acknowledgement.
 */
package app.sprot;

public interface SprotTransport {

    io.reactivex.Observable send(ResourcePayload request, org.reactivestreams.Subscriber dataTransferProgress);

    io.reactivex.Observable receive(SegmentResponse response, org.reactivestreams.Subscriber dataTransferProgress, boolean isNotification, long timeoutMillis);

    io.reactivex.Observable receiveNotifications();

    io.reactivex.Observable sendResponse(SegmentResponse response);

    io.reactivex.Observable waitForAck(SegmentRequest request);

}
