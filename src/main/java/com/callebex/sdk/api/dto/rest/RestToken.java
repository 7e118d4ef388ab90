package com.callebex.sdk.api.dto.rest;

import com.google.gson.annotations.Expose;

/**
 * One single-use NFC token of a key (read by the vehicle's reader through the card-emulation key).
 */
public class RestToken {

    @Expose
    public String random;

    @Expose
    public String t2;

    @Expose
    public String tokenPart1;

    @Expose
    public String tokenPart2;
}
