/*
 * Request frame that adds a timeout in milliseconds to the Frame fields; SprotClient.waitForAck
 * uses it to bound the wait for a reply.
 */
package app.sprot;

public class SegmentRequest extends Frame {

    private final long timeoutMillis;

    public SegmentRequest(MessageCode code, int requestId, int bufferSize, String pathName, long timeoutMillis) {
        super(code, requestId, bufferSize, lengthOf(pathName), pathName);
        this.timeoutMillis = timeoutMillis;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    @Override
    public String toString() {
        return "SegRequest=" + super.toString();
    }
}
