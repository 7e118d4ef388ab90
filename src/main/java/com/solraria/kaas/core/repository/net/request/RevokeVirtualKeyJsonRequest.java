package com.solraria.kaas.core.repository.net.request;

/**
 * The key to revoke (POST mobilevkapi/1/virtualkeys/{id}/revoke).
 */
public class RevokeVirtualKeyJsonRequest {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
