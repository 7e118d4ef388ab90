/*
 * One-byte SPROT message codes: requests use 0x00–0x03 and responses use 0x10–0x16. fromCode
 * searches linearly and returns UNKNOWN for any value with no match.
 */
package app.sprot;

public enum MessageCode {

    REQUEST_READ((byte) 0x00),
    REQUEST_WRITE((byte) 0x01),
    REQUEST_READ_NOTIFY((byte) 0x02),
    REQUEST_NOTIFY((byte) 0x03),

    RESPONSE_OK((byte) 0x10),
    RESPONSE_NOT_ALLOWED((byte) 0x11),
    RESPONSE_BAD_MESSAGE((byte) 0x12),
    RESPONSE_FILE_ERROR((byte) 0x13),
    RESPONSE_INTERNAL_ERROR((byte) 0x14),
    RESPONSE_WRONG_SEQUENCE_NUMBER((byte) 0x15),
    RESPONSE_INVALID_RESOURCE((byte) 0x16),

    UNKNOWN((byte) -1);

    private final byte code;

    MessageCode(byte code) {
        this.code = code;
    }

    public static MessageCode fromCode(final int code) {
        for (MessageCode c : values()) {
            // The byte is widened to int before the comparison, so fromCode(0x12) returns
            // RESPONSE_BAD_MESSAGE.
            if (c.code == code) {
                return c;
            }
        }
        return UNKNOWN;
    }

    public byte getCode() {
        return code;
    }

    public boolean isOk() {
        return this == RESPONSE_OK;
    }
}
