package requests;

import app.ble.ConnectionState;

import link.TlsSession;
import link.Transport;

/**
 * A vehicle connection whose TLS records go unprefixed (RCK gen 2 boxes).
 */
public interface TlsSessionRequest extends ConnectionState {

    Transport getTransport();

    TlsSession getTlsSession();
}
