/*
 * Holds the fields of a vehicle update for a JSON request body. Gson maps each field to a
 * snake_case key, and several keys differ from their Kotlin names, such as price_hourly for
 * hourlyPrice and ib_requested for instantBookRequested.
 */
package uk.co.obrinor.models.requestModels

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a caller can set only the fields it wants to
 * change by using named arguments. With Gson's default settings, which skip null fields, the
 * fields left unset do not appear in the JSON at all.
 */
data class UpdateVehicleRequestModel(
    @SerializedName("identifier")
    val identifier: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("miles_per_day")
    val milesPerDay: Int? = null,

    @SerializedName("price_hourly")
    val hourlyPrice: Int? = null,

    @SerializedName("price_daily")
    val dailyPrice: Int? = null,

    @SerializedName("price_weekly")
    val weeklyPrice: Float? = null,

    @SerializedName("features")
    val features: List<Int>? = null,

    @SerializedName("instant_book")
    val instantBook: Boolean? = null,

    @SerializedName("ib_requested")
    val instantBookRequested: Boolean? = null,

    @SerializedName("notice_period")
    val noticePeriodSeconds: Int? = null,

    @SerializedName("min_duration")
    val minDurationSeconds: Int? = null,

    @SerializedName("max_duration")
    val maxDurationSeconds: Int? = null,

    @SerializedName("qs_requested")
    val quickstartRequested: Boolean? = null,

    @SerializedName("sticker")
    val stickerType: String? = null,

    @SerializedName("start_instructions")
    val startInstructions: String? = null,

    @SerializedName("keys_instructions")
    val keysInstructions: String? = null,

    @SerializedName("parking_instructions")
    val parkingInstructions: String? = null,

    @SerializedName("other_quirks")
    val otherQuirks: String? = null,

    @SerializedName("refuelling_instructions")
    val refuellingInstructions: String? = null,

    @SerializedName("location_id")
    val locationId: Long? = null
)
