/*
 * Gson model of a key's presence, type and id; any JSON key that is absent leaves its field null.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class VirtualKeyInfo(
    @SerializedName("present")
    var isPresent: Boolean? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("id")
    var keyId: String? = null
)
