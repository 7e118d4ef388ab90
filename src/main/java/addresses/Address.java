package addresses;

import auth.Authenticator;

/**
 * The session step a connection is given in its DeviceKey: the TLS session flow
 * (steps.SessionStep), or none (DefaultAddress).
 */
public interface Address extends Authenticator {
}
