package com.callebex.sdk.api;

import android.content.Context;

import com.callebex.sdk.service.api.enumerator.Url;

/**
 * The REST client of the OTA keys API for one environment.
 */
public class OtaApi extends AbstractApi {

    public OtaApi(Context context, Url url, long connectTimeoutSeconds, long readTimeoutSeconds) {
        super(context, url, connectTimeoutSeconds, readTimeoutSeconds);
    }

    /** Offset of the server's clock, added to the request timestamps. */
    public static void setServerTimeOffset(long offsetMillis) {
        serverTimeOffset = offsetMillis;
    }

    public ApiServices services() {
        return getApiServices();
    }
}
