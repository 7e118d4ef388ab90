/*
 * Holds one required email address, which Gson writes under the key email.
 */
package uk.co.obrinor.models.requestModels

import com.google.gson.annotations.SerializedName

data class UserLookupRequestModel(
    @SerializedName("email")
    val email : String
)
