/*
 * Bundles one box session so that TLS code can reach it through TlsSessionRequest. The constructor
 * takes the connection, the record link, the resource transport and the command holder. The two
 * getters return the link and the transport under their interface types, doing no other work.
 */
package actions;

import com.polidea.rxandroidble2.RxBleConnection;

import link.TlsSession;
import link.Transport;

import requests.TlsSessionRequest;

/**
 * An RCK gen 2 box's session: its resource transport, its TLS record link (records unprefixed)
 * and its command channel.
 */
public class ActionExecutor implements TlsSessionRequest {

    private final RxBleConnection connection;
    private final ScanSocket tlsSession;
    private final ActionGenerator transport;
    private final SessionManager sessionManager;

    public ActionExecutor(RxBleConnection connection, ScanSocket tlsSession, ActionGenerator transport,
                          SessionManager sessionManager) {
        this.connection = connection;
        this.tlsSession = tlsSession;
        this.transport = transport;
        this.sessionManager = sessionManager;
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
