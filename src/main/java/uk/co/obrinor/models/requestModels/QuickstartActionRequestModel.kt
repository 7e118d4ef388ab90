/*
 * Request body with one reassignable action string, sent under the key action.
 */
package uk.co.obrinor.models.requestModels

import com.google.gson.annotations.SerializedName

data class QuickstartActionRequestModel(
    @SerializedName("action")
    var action: String
)
