/*
 * Holds one required consent type, which Gson writes under the JSON key for.
 */
package uk.co.obrinor.models.requestModels

import com.google.gson.annotations.SerializedName

data class UserConsentRequestModel(
    @SerializedName("for")
    var consentType : String
)
