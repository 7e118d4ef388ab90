package com.solraria.kaas.core.security.core;

/**
 * Whether an application record was written on the TLS session.
 */
public class WriteResult {

    private final boolean written;

    public WriteResult(boolean written) {
        this.written = written;
    }

    public boolean isWritten() {
        return written;
    }
}
