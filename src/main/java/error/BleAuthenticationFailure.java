package error;

/**
 * The vehicle refused the session opened on the connection.
 */
public class BleAuthenticationFailure extends RuntimeException {

    public BleAuthenticationFailure(String message) {
        super(message);
    }
}
