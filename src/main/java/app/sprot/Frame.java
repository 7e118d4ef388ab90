/*
 * Lays out and parses a frame header: two zero bytes, a byte with the version in its top three
 * bits and the message code in its low five, a one-byte request id, a four-byte big-endian payload
 * length, a byte holding the resource name length minus one, then the name bytes. Subclasses build
 * a frame either from fields or from a received packet, and toBytes writes the header back out.
 */
package app.sprot;

import app.ble.BleUtils;

import java.util.Arrays;

abstract class Frame {

    protected final int version;
    protected final MessageCode code;
    protected final int requestId;
    protected final int payloadLength;
    protected final int resourceLength;
    protected final String resource;

    Frame(MessageCode code, int requestId, int bufferSize, int nameLen, String pathName) {
        this.version = 1;
        this.code = code;
        this.requestId = requestId;
        this.payloadLength = bufferSize;
        // The wire holds the name length minus one: a 3-byte name stores 2, and the parsing
        // constructor copies bytes 9 up to 9+2+1, so all 3 bytes.
        this.resourceLength = nameLen - 1;
        this.resource = pathName;
    }

    Frame(byte[] packet) {

        byte versionByte = packet[2];
        // Example: byte 2 = 0x23 gives version 1 here and message code 3 below.
        versionByte = (byte) ((versionByte & 0xFF) >> 5);
        version = versionByte & 0xFF;

        byte codeByte = packet[2];
        codeByte = (byte) ((codeByte & 0xFF) & 0x1F);
        code = MessageCode.fromCode(codeByte);

        requestId = packet[3] & 0xFF;
        // Big-endian: bytes 00 00 01 2C give 300.
        payloadLength = ((packet[4] & 0xFF) << 24) |
                ((packet[5] & 0xFF) << 16) |
                ((packet[6] & 0xFF) << 8) |
                (packet[7] & 0xFF);

        // Only the low five bits count, so a name can be at most 32 bytes.
        resourceLength = packet[8] & 0x1F;

        byte[] buffer = Arrays.copyOfRange(packet, 9, 10 + (packet[8] & 0x1F));
        // The bytes are decoded with the platform charset, the same one toBytes encodes with.
        resource = new String(buffer);
    }

    static int lengthOf(String path) {
        return path == null ? 0 : path.getBytes().length;
    }

    public byte[] toBytes() {
        byte[] data = new byte[9 + lengthOf(resource)];

        Arrays.fill(data, (byte) 0);

        data[0] = 0;
        data[1] = 0;
        // Version 1 shifted left by five gives 0x20, and the code is ORed into the low five bits.
        data[2] = (byte) (version << 5);
        data[2] = (byte) (data[2] | code.getCode());
        data[3] = (byte) requestId;

        data[4] = (byte) (payloadLength >> 24);
        data[5] = (byte) (payloadLength >> 16);
        data[6] = (byte) (payloadLength >> 8);
        data[7] = (byte) payloadLength;

        data[8] = (byte) resourceLength;

        if (resource != null) {
            byte[] pathName = resource.getBytes();
            for (int i = 9; i < pathName.length + 9; i++) {
                data[i] = pathName[i - 9];
            }
        }

        return data;
    }

    protected MessageCode getCode() {
        return code;
    }

    protected int getPayloadLength() {
        return payloadLength;
    }

    protected int getRequestId() {
        return requestId;
    }

    protected String getResource() {
        return resource;
    }

    @Override
    public String toString() {
        return "{" +
                "version=" + version +
                ", code=" + code +
                ", requestId=" + requestId +
                ", payloadLength=" + payloadLength +
                ", resourceLength=" + resourceLength +
                ", resource='" + resource + '\'' +
                ", payload=" + BleUtils.toHexString(this.toBytes()) +
                '}';
    }
}
