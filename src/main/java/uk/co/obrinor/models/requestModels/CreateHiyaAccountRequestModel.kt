/*
 * Account-creation request body; each field is nullable and defaults to null, so Gson omits any
 * left unset.
 */
package uk.co.obrinor.models.requestModels

import com.google.gson.annotations.SerializedName

data class CreateHiyaAccountRequestModel(
    @SerializedName("email")
    val email: String? = null,

    @SerializedName("password")
    val password: String? = null,

    @SerializedName("client_id")
    val clientId: Int? = null

)
