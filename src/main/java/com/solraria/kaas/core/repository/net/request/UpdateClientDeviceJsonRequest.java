/*
 * Immutable request body holding one name; the nested Builder takes the name in its constructor,
 * and build hands it to the private constructor, the only way to create one.
 */
package com.solraria.kaas.core.repository.net.request;

/**
 * Body of PUT mobilevkapi/1/clientdevices: the client device's push name.
 */
public class UpdateClientDeviceJsonRequest {

    private final String name;

    private UpdateClientDeviceJsonRequest(Builder builder) {
        this.name = builder.name;
    }

    public String getName() {
        return name;
    }

    public static class Builder {
        private final String name;

        public Builder(String name) {
            this.name = name;
        }

        public UpdateClientDeviceJsonRequest build() {
            return new UpdateClientDeviceJsonRequest(this);
        }
    }
}
