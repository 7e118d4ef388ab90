/*
 * Mutable answer with a key id and a flag telling whether it was revoked; the flag starts false,
 * and the class has no BaseResponse fields.
 */
package com.solraria.kaas.core.repository.net.response;

/**
 * Answer of POST mobilevkapi/1/virtualkeys/{id}/revoke.
 */
public class RevokeVirtualKeyJsonResponse {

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
