/*
 * Holds the URL and timeout for an Internet reachability check, and counts the server as reachable
 * only when the check gets exactly HTTP 200.
 */
package com.solraria.kaas.core.repository.net;

import com.solraria.kaas.core.repository.net.internet.InternetConnectionChecker;

import java.net.HttpURLConnection;

final class ConnectionCheckSpec extends InternetConnectionChecker.Spec {
    private RestApiClient client;

    ConnectionCheckSpec(RestApiClient client, String url, int timeout) {
        super(url, timeout);
        this.client = client;
    }

    @Override
    public final boolean checkResponse(int responseCode) {
        return responseCode == HttpURLConnection.HTTP_OK;
    }
}
