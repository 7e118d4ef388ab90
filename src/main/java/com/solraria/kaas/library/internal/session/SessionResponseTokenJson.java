/*
 * Plain Gson target for a session token response: each field is filled from the JSON key in its
 * SerializedName, matched exactly, so mixed-case keys like EncryptedMessage and accountId must
 * stay as written. Keep holds the fields through code shrinking so reflection still finds them. A
 * missing key leaves its field null, version included, since it is an Integer.
 */
package com.solraria.kaas.library.internal.session;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * A response token for initializing client's session
 */
public class SessionResponseTokenJson {

    @Keep
    @SerializedName("version")
    public Integer version;

    @Keep
    @SerializedName("accountId")
    public String accountId;

    @Keep
    @SerializedName("backendPublicKey")
    public String backendPublicKey;

    @Keep
    @SerializedName("backendPublicKeySignature")
    public String backendPublicKeySignature;

    @Keep
    @SerializedName("clientDeviceId")
    public String clientDeviceId;

    @Keep
    @SerializedName("EncryptedMessage")
    public String encryptedMessage;

    @Keep
    @SerializedName("Nonce")
    public String nonce;

    @Keep
    @SerializedName("Signature")
    public String signature;

    @Keep
    @SerializedName("TokenPublicKey")
    public String tokenPublicKey;

    /**
     * The nested clearTextMessage object is parsed into SessionResponseBodyJson below, whose
     * fields follow the same key mapping.
     */
    @Keep
    @SerializedName("clearTextMessage")
    public SessionResponseBodyJson clearTextMessage;

    /**
     * Contains the session response body of the Token
     */
    public static class SessionResponseBodyJson {
        @Keep
        @SerializedName("apiKey")
        public String apiKey;

        @Keep
        @SerializedName("secretKey")
        public String secretKey;

        @Keep
        @SerializedName("url")
        public String url;
    }
}
