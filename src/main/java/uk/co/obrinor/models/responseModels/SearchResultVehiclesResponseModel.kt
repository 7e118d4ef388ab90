/*
 * Decodes a vehicle search reply: a list of matching results, the query model, a success flag, an
 * error string and a set of keyed error messages.
 */
package uk.co.obrinor.models.responseModels

import com.google.gson.annotations.SerializedName
import uk.co.obrinor.models.helpers.HiyaSearchResult
import uk.co.obrinor.models.helpers.SearchQueryModel

data class SearchResultVehiclesResponseModel(
    @SerializedName("result") val result: ArrayList<HiyaSearchResult>? = null,
    @SerializedName("query") val query: SearchQueryModel? = null,
    @SerializedName("success") val isSuccessful: Boolean? = null,
    @SerializedName("error") val error: String? = null,
    @SerializedName("messages") val messages: Messages? = null
) {
    /**
     * Holds one message per error key, so a reply with two messages for the same key cannot keep
     * both.
     */
    data class Messages(
        @SerializedName("errors") val errors: Map<String, String>? = null,
    )
}
