package com.callebex.sdk.service.api.enumerator;

/**
 * Environment of the OTA keys API. Its address is a setting (string callebex_api_url), read by the
 * service when it starts.
 */
public enum Url {
    LOCAL;

    private String url = "http://localhost:18092/";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
