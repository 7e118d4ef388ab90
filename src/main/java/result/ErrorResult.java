package result;

/**
 * The result of a queued operation whose link died under it (DeadObjectException).
 */
public class ErrorResult implements Result {

    private final String message;

    public ErrorResult(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ErrorResult{" + message + "}";
    }
}
