package uk.co.obrinor.ui.vehicleSearch.filters

import com.google.gson.annotations.SerializedName

/**
 * One vehicle feature as `api/v1/vehicles/features` lists it. A system feature is offered only to a
 * vehicle that already has it.
 */
data class HiyaVehicleFeaturesItem(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("system_feature")
    val systemFeature: Boolean?
)
