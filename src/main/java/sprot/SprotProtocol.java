package sprot;

import actions.ActionGenerator;
import actions.ScanSocket;

import com.polidea.rxandroidble2.RxBleConnection;

import link.LegacyTlsSessionRequest;
import link.TlsSession;
import link.Transport;

/**
 * An ACCM box's session: its resource transport and its TLS record link, whose records carry the
 * key's slot byte.
 */
public class SprotProtocol implements LegacyTlsSessionRequest {

    private final RxBleConnection connection;
    private final ScanSocket tlsSession;
    private final ActionGenerator transport;

    public SprotProtocol(RxBleConnection connection, ScanSocket tlsSession, ActionGenerator transport) {
        this.connection = connection;
        this.tlsSession = tlsSession;
        this.transport = transport;
    }

    @Override
    public Transport getTransport() {
        return transport;
    }

    @Override
    public TlsSession getTlsSession() {
        return tlsSession;
    }
}
