package com.solraria.kaas.core.repository.net.response;

/**
 * Answer of GET mobilevkapi/1/servertime: the time as ISO-8601 text.
 */
public class ServerTimeJsonResponse extends BaseResponse {

    private String timestamp;

    public String getTimestamp() {
        return timestamp;
    }
}
