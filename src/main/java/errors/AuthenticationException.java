package errors;

import error.BleAuthenticationFailure;

/**
 * The session step refused the connection (DeviceConnection); ConnectVehicleAction reports it as
 * an authentication failure.
 */
public class AuthenticationException extends BleAuthenticationFailure {

    public AuthenticationException(String message) {
        super(message);
    }
}
