/*
 * Holds the mutable ssc counter that SecureMessaging increments and prepends, as bytes, to each
 * MAC payload.
 */
package com.renbelia.mobile.mpp.mrtddump.secure

import com.renbelia.mobile.mpp.mrtddump.util.toBytes

data class MessagingState(var ssc: Long) {
    fun toByteArray(): ByteArray {
        return ssc.toBytes()
    }
}
