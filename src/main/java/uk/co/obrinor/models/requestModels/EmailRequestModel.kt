/*
 * Request body carrying a single non-null email address under the email key.
 */
package uk.co.obrinor.models.requestModels

import com.google.gson.annotations.SerializedName

data class EmailRequestModel(

    @SerializedName("email")
    var email: String
)
