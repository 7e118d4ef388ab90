package errors;

/**
 * The connected device offers neither box type's services.
 */
public class UnknownDeviceException extends RuntimeException {

    public UnknownDeviceException(String message) {
        super(message);
    }
}
