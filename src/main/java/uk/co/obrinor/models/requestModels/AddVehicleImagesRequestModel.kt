package uk.co.obrinor.models.requestModels

import com.google.gson.annotations.SerializedName

/**
 * Body of POST vehicles/{id}/images: the new photos, each as base64.
 */
class AddVehicleImagesRequestModel {
    @SerializedName("images")
    var images: List<String> = emptyList()
}
