/*
 * Holds one booking photo parsed from the JSON keys id, type and urls. All fields are nullable.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName
import uk.co.obrinor.mappers.convertToBookingImageType

data class BookingImageModel(
    @SerializedName("id")
    val serverPhotoId: Long?,
    @SerializedName("type")
    val typeString: String?,
    @SerializedName("urls")
    val photoUrlList: HiyaImagesModel?
){
    /**
     * Returns null when typeString is null; otherwise the mapping is left to
     * convertToBookingImageType.
     */
    fun getBookingImageType(): BookingImageType?{
        return typeString?.convertToBookingImageType()
    }
}
