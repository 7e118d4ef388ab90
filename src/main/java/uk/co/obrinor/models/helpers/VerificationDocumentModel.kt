/*
 * Holds a document type label and an image read by Gson, each null when absent.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class VerificationDocumentModel(
    @SerializedName("type")
    var typeString: String? = null,
    @SerializedName("image")
    var image: HiyaImagesModel? = null
)
