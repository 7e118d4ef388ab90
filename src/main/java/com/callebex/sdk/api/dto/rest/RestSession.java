package com.callebex.sdk.api.dto.rest;

import com.google.gson.annotations.Expose;

/**
 * Body of the authenticate call (accessDevice, deviceToken) and its answer (secret, serverTime).
 */
public class RestSession {

    @Expose
    public String accessDevice;

    @Expose
    public String deviceToken;

    @Expose
    public String secret;

    @Expose
    public Long serverTime;

    @Expose
    public Boolean privateMode;

    @Expose
    public Integer count;
}
