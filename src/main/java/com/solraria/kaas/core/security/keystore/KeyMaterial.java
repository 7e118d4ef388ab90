package com.solraria.kaas.core.security.keystore;

/**
 * One of the client device's key pairs: the private key (PKCS#8) and the public key (PEM text,
 * NUL-terminated).
 */
public class KeyMaterial {

    private final byte[] privateKey;
    private final byte[] publicKey;

    public KeyMaterial(byte[] privateKey, byte[] publicKey) {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }

    public byte[] getPrivateKey() {
        return privateKey;
    }

    public byte[] getPublicKey() {
        return publicKey;
    }
}
