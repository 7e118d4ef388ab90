package com.solraria.kaas.core.security.core;

/**
 * The session token's one-time public key, as the EC point coordinates the token's JSON carries
 * .
 */
public class TokenPublicKey {

    private final java.math.BigInteger x;
    private final java.math.BigInteger y;

    public TokenPublicKey(java.math.BigInteger x, java.math.BigInteger y) {
        this.x = x;
        this.y = y;
    }

    public java.math.BigInteger getX() {
        return x;
    }

    public java.math.BigInteger getY() {
        return y;
    }
}
