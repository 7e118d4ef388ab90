/*
 * Wraps a list of base64 document models under the JSON key documents for a verification request.
 */
package uk.co.obrinor.models.requestModels

import com.google.gson.annotations.SerializedName
import uk.co.obrinor.models.helpers.VerificationDocumentBase64Model

data class VerificationDocumentRequestModel(
    @SerializedName("documents") var documents: List<VerificationDocumentBase64Model>
)
