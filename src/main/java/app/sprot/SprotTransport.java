package app.sprot;

public interface SprotTransport {

    sd.r send(ResourcePayload request, If.b_2 dataTransferProgress);

    sd.r receive(SegmentResponse response, If.b_2 dataTransferProgress, boolean isNotification, long timeoutMillis);

    sd.r receiveNotifications();

    sd.r sendResponse(SegmentResponse response);

    sd.r waitForAck(SegmentRequest request);

}
