package com.solraria.kaas.core.repository.net.internet;

/**
 * What the last connectivity probe found: UNKNOWN before any, CONNECTED, or NOT_CONNECTED.
 */
public enum InternetConnectionState {
    UNKNOWN,
    CONNECTED,
    NOT_CONNECTED
}
