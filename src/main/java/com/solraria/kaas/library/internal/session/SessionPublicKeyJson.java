package com.solraria.kaas.library.internal.session;

import com.google.gson.annotations.SerializedName;

import java.math.BigInteger;

/**
 * A public key given by its curve and its X and Y coordinates
 */
public class SessionPublicKeyJson {
    @SerializedName("Curve")
    public Object curve;

    @SerializedName("X")
    public BigInteger x;

    @SerializedName("Y")
    public BigInteger y;
}
