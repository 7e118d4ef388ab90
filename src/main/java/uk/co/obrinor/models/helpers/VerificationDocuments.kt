/*
 * Gson model that reads a JSON "data" array into a list of documents.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class VerificationDocuments(
    @SerializedName("data")
    var documentList: List<VerificationDocumentModel>
)
