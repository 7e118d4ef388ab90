package com.callebex.sdk.service.object.request;

/**
 * Opens a session for an access device: the phone token the integrator's backend issued for this
 * phone's access device token.
 */
public class OtaSessionRequest {

    private final String accessDeviceToken;

    private OtaSessionRequest(String accessDeviceToken) {
        this.accessDeviceToken = accessDeviceToken;
    }

    public String getAccessDeviceToken() {
        return accessDeviceToken;
    }

    public static class AccessDeviceBuilder {

        private final String accessDeviceToken;

        public AccessDeviceBuilder(String accessDeviceToken) {
            this.accessDeviceToken = accessDeviceToken;
        }

        public OtaSessionRequest create() {
            return new OtaSessionRequest(accessDeviceToken);
        }
    }
}
