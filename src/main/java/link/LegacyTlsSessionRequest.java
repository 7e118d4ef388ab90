package link;

import app.ble.ConnectionState;

/**
 * A vehicle connection whose TLS records carry the key's slot byte (ACCM boxes).
 */
public interface LegacyTlsSessionRequest extends ConnectionState {

    Transport getTransport();

    TlsSession getTlsSession();
}
