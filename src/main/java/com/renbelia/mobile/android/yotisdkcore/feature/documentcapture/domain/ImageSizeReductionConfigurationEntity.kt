/*
 * Holds a target image width and height and a compression quality, defaulting to 1920 by 1080 at
 * quality 90. Being Parcelable, the configuration can pass between Android components. Provider
 * decides whether a capture gets a configuration at all, and the nested Creator, exposed as
 * CREATOR, rebuilds instances from a parcel.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain

import android.os.Parcel
import android.os.Parcelable
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentCaptureTypeEntity

data class ImageSizeReductionConfigurationEntity(
    val targetWidth: Int = 1920,
    val targetHeight: Int = 1080,
    val compressionQuality: Int = 90
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The three ints are written in field order, and createFromParcel must read them back in this
     * same order or the values land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(targetWidth)
        out.writeInt(targetHeight)
        out.writeInt(compressionQuality)
    }

    class Creator : Parcelable.Creator<ImageSizeReductionConfigurationEntity> {
        override fun createFromParcel(parcel: Parcel) =
            ImageSizeReductionConfigurationEntity(
                targetWidth = parcel.readInt(),
                targetHeight = parcel.readInt(),
                compressionQuality = parcel.readInt()
            )

        override fun newArray(size: Int) = arrayOfNulls<ImageSizeReductionConfigurationEntity?>(size)
    }

    class Provider {
        // Only supplementary documents get a size reduction configuration
        fun getConfiguration(entity: DocumentResourceConfigEntity): ImageSizeReductionConfigurationEntity? =
            when (entity.type) {
                // Supplementary documents get the defaults of 1920 by 1080 at quality 90, and
                // every other capture type gets null.
                DocumentCaptureTypeEntity.SUPPLEMENTARY_DOCUMENT -> ImageSizeReductionConfigurationEntity()
                else -> null
            }
    }

    companion object {

        /**
         * Android looks up a static CREATOR field on Parcelable classes, and JvmField exposes this
         * property as that field rather than as a companion getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ImageSizeReductionConfigurationEntity> = Creator()
    }
}
