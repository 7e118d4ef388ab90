package app.error;

import app.sprot.ErrorCode;

/**
 * A SPROT exchange that failed with the given error code.
 */
public class SprotException extends RuntimeException {

    private final ErrorCode errorCode;

    public SprotException(ErrorCode errorCode) {
        super(errorCode.getMessage());
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
