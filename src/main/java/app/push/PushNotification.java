package app.push;

import java.util.Map;

/**
 * A push message received by the integrator and handed to KaasIntf.onNotificationReceive.
 */
public class PushNotification {

    private final Map<String, String> data;

    public PushNotification(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
