/*
 * Holds flags, keyed by hyphenated JSON names through Gson, for face liveness, face rec and the
 * vehicle, fuel and condition photo steps at pickup and dropoff.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

/**
 * Every flag is a nullable Boolean defaulting to null, so an unset flag stays distinct from an
 * explicit false.
 */
data class SkipProcess(
    @SerializedName("face-liveness")
    val faceLiveness: Boolean? = null,
    @SerializedName("face-rec")
    val faceRec: Boolean? = null,
    @SerializedName("vehicle-photos-pickup")
    val vehiclePhotosPickup: Boolean? = null,
    @SerializedName("fuel-photos-pickup")
    val fuelPhotosPickup: Boolean? = null,
    @SerializedName("condition-photos-pickup")
    val conditionPhotosPickup: Boolean? = null,
    @SerializedName("vehicle-photos-dropoff")
    val vehiclePhotosDropoff: Boolean? = null,
    @SerializedName("fuel-photos-dropoff")
    val fuelPhotosDropoff: Boolean? = null,
    @SerializedName("condition-photos-dropoff")
    val conditionPhotosDropoff: Boolean? = null,
)
