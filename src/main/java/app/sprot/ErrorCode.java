/*
 * Lists the SPROT error outcomes, each with a readable message. fromResponseCode turns a
 * MessageCode into one of them; request codes and UNKNOWN, which are not response statuses, all
 * become UNKNOWN.
 */
package app.sprot;

public enum ErrorCode {

                        NO_ERROR("No error"),
        NOT_ALLOWED("Not allowed"),
        BAD_MESSAGE("Bad message"),
        FILE_ERROR("File error"),
        INTERNAL_ERROR("Internal error"),
        WRONG_SEQUENCE_NUMBER("Wrong sequence number"),
        INVALID_RESOURCE("Invalid resource name"),
        UNKNOWN("Unknown error");

    private final String message;

    ErrorCode(String description) {
        this.message = description;
    }

    /**
     * For example, RESPONSE_WRONG_SEQUENCE_NUMBER (0x15) maps to WRONG_SEQUENCE_NUMBER, and
     * REQUEST_READ maps to UNKNOWN through the default branch.
     */
    public static ErrorCode fromResponseCode(MessageCode code) {

        switch (code) {
            case RESPONSE_OK:
                return NO_ERROR;
            case RESPONSE_NOT_ALLOWED:
                return NOT_ALLOWED;
            case RESPONSE_BAD_MESSAGE:
                return BAD_MESSAGE;
            case RESPONSE_FILE_ERROR:
                return FILE_ERROR;
            case RESPONSE_INTERNAL_ERROR:
                return INTERNAL_ERROR;
            case RESPONSE_WRONG_SEQUENCE_NUMBER:
                return WRONG_SEQUENCE_NUMBER;
            case RESPONSE_INVALID_RESOURCE:
                return INVALID_RESOURCE;
            default:
                return UNKNOWN;
        }
    }

    public String getMessage() {
        return message;
    }

    public boolean isNoError() {
        return this == NO_ERROR;
    }
}
