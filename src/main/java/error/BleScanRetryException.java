package error;

/**
 * Android refused the scan because scans were started too often; retry later.
 */
public class BleScanRetryException extends RuntimeException {

    public BleScanRetryException() {
        super("Scans started too often, retry later");
    }

    public BleScanRetryException(Throwable cause) {
        super("Scans started too often, retry later", cause);
    }
}
