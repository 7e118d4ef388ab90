/*
 * Thin wrapper that reads a certificate chain and a private key for an alias from the Android
 * KeyChain through the held context.
 */
package com.renbelia.mobile.android.remote.authentication

import android.content.Context
import android.security.KeyChain
import android.security.KeyChainException
import java.security.PrivateKey
import java.security.cert.X509Certificate

internal class KeyChainManager internal constructor(
    private val context: Context
) {

    /**
     * KeyChain calls may block and must not run on the main thread; null means nothing was found
     * for the alias.
     */
    @Throws(KeyChainException::class, InterruptedException::class)
    fun getCertificateChain(alias: String): Array<X509Certificate>? {
        return KeyChain.getCertificateChain(context, alias)
    }

    @Throws(KeyChainException::class, InterruptedException::class)
    fun getPrivateKey(alias: String): PrivateKey? {
        return KeyChain.getPrivateKey(context, alias)
    }
}
