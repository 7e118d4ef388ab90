/*
 * Carries the key id an API call acts on and is built by one of two builders: EnableKeyBuilder
 * takes the id in its constructor, while GetKeyBuilder sets it optionally.
 */
package com.callebex.sdk.service.object.request;

/**
 * Names the key an API call acts on.
 */
public class OtaKeyRequest {

    private final Long otaId;

    private OtaKeyRequest(Long otaId) {
        this.otaId = otaId;
    }

    public Long getOtaId() {
        return otaId;
    }

    public static class EnableKeyBuilder {

        private final long otaId;

        public EnableKeyBuilder(long otaId) {
            this.otaId = otaId;
        }

        public OtaKeyRequest create() {
            return new OtaKeyRequest(otaId);
        }
    }

    public static class GetKeyBuilder {

        /**
         * Stays null until setOtaId is called, so create() can yield a request whose getOtaId() is
         * null.
         */
        private Long otaId;

        public GetKeyBuilder setOtaId(long otaId) {
            this.otaId = otaId;
            return this;
        }

        public OtaKeyRequest create() {
            return new OtaKeyRequest(otaId);
        }
    }
}
