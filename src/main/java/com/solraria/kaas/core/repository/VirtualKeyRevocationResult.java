package com.solraria.kaas.core.repository;

/**
 * The outcome of revoking a virtual key on the middleware.
 */
public class VirtualKeyRevocationResult {

    private String id;
    private boolean revoked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getRevoked() {
        return revoked;
    }

    public void setRevoked(boolean revoked) {
        this.revoked = revoked;
    }
}
