package com.solraria.kaas.library.internal.session;

/**
 * The session request token's JSON body: the client device's public keys and what it runs.
 * Gson writes the fields under these names and leaves out null ones.
 */
public class SessionRequestTokenJson {
    public int version;
    public String offlinePublicKey;
    public String onlinePublicKey;
    public String phoneBrand;
    public String phoneModel;
    public String phoneOS;
    public String phoneOSVersion;
    public String sdkVersion;
    public String pushProviderToken;
}
