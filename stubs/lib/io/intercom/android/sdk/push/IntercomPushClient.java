// Stand-in for the Intercom SDK (support chat): its push client. A push is Intercom's when its data
// names Intercom as the receiver; the token sent is kept.
package io.intercom.android.sdk.push;

import android.app.Application;

import java.util.Map;

public class IntercomPushClient {

    private static String lastToken;

    public void sendTokenToIntercom(Application application, String token) {
        lastToken = token;
    }

    public boolean isIntercomPush(Map<String, String> data) {
        return data != null && "intercom_sdk".equals(data.get("receiver"));
    }

    public void handlePush(Application application, Map<String, String> data) {
        // The messenger has no conversations here, so there is nothing to show.
    }

    public static String getLastToken() {
        return lastToken;
    }
}
