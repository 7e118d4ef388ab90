/*
 * Request body nesting three opt-in flags inside a marketing object.
 */
package uk.co.obrinor.models.requestModels

import com.google.gson.annotations.SerializedName

data class MarketingOptinRequestModel(
    @SerializedName("marketing")
    val marketing: MarketingOptinTypes
) {
    /**
     * Each flag is a required Boolean, so all three channels are always sent.
     */
    data class MarketingOptinTypes(
        @SerializedName("email")
        val email: Boolean,
        @SerializedName("sms")
        val sms: Boolean,
        @SerializedName("push")
        val push: Boolean
    )
}
