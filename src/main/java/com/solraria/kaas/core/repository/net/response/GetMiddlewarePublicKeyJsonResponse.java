/*
 * Holds the middleware's public key as text; unlike GetVirtualKeysJsonResponse it has no
 * BaseResponse code or message.
 */
package com.solraria.kaas.core.repository.net.response;

/**
 * Answer of GET mobilevkapi/1/middlewarepublickey.
 */
public class GetMiddlewarePublicKeyJsonResponse {

    private String publicKey;

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }
}
