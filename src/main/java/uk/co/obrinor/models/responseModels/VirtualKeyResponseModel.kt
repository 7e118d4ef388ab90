/*
 * Gson maps a virtual key response onto nullable fields: a success flag, the key itself under
 * "result", and error text with details.
 */
package uk.co.obrinor.models.responseModels

import com.google.gson.annotations.SerializedName
import uk.co.obrinor.models.helpers.VirtualKeyInfo

data class VirtualKeyResponseModel(
        @SerializedName("success")
        val success: Boolean?,
        @SerializedName("result")
        val virtualKey: VirtualKeyInfo?,
        @SerializedName("error")
        val error: String?,
        @SerializedName("details")
        val details: String?
        )
