/*
 * Response frame built either from field values or from received bytes. The three-argument
 * constructor sets the buffer size to 0; RequestUtils uses it to build the OK and internal-error
 * status replies.
 */
package app.sprot;

public class SegmentResponse extends Frame {

    public SegmentResponse(MessageCode code, int requestId, int bufferSize, String pathName) {
        super(code, requestId, bufferSize, lengthOf(pathName), pathName);
    }

    /**
     * Parses raw notification bytes. SprotClient uses it to decode every segment frame it
     * receives.
     */
    SegmentResponse(byte[] packet) {
        super(packet);
    }

    public SegmentResponse(MessageCode code, int requestId, String pathName) {
        super(code, requestId, 0, lengthOf(pathName), pathName);
    }

    @Override
    public MessageCode getCode() {
        return super.getCode();
    }

    @Override
    public int getPayloadLength() {
        return super.getPayloadLength();
    }

    @Override
    public int getRequestId() {
        return super.getRequestId();
    }

    @Override
    public String getResource() {
        return super.getResource();
    }

    @Override
    public String toString() {
        return "SegResponse=" + super.toString();
    }
}
