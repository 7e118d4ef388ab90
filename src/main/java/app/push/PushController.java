package app.push;

import io.reactivex.Single;

/**
 * The integrator's push provider, handed to the SDK by ConfigIntf.enablePushNotification: when
 * enabled, its token goes into the session request token and the client device.
 */
public interface PushController {

    boolean isEnabled();

    Single<String> fetchToken();
}
