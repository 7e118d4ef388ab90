package errors;

import error.BleScanRetryException;

/**
 * Android throttled the scan (scans started too often).
 */
public class TooOftenScanException extends BleScanRetryException {

    public TooOftenScanException(Throwable cause) {
        super(cause);
    }
}
