/*
 * Describes one vehicle as parsed from JSON by Gson, with each field nullable and defaulting to
 * null. Two nested types hold per-vehicle feature switches and badge names. Two methods turn the
 * parsed fields into yes-or-no checks: whether the car has any usable instructions, and whether
 * its tracker qualifies it as quickstart.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

/**
 * Some JSON keys map to properties with different names, such as "published" to
 * ownerWantsCarPublished and "other_quirks" to carQuirks, so code must match on the serialized
 * name when reading raw JSON.
 */
data class HiyaVehicleModel(
   @SerializedName("id")
   val id:Long? = null,
   @SerializedName("year")
   val year: Int? = null,
   @SerializedName("make")
   val make: String? = null,
   @SerializedName("model")
   val model: String? = null,
   @SerializedName("title")
   val title: String? = null,
   @SerializedName("colour")
   val colour: String? = null,
   @SerializedName("seats")
   val seats: Int? = null,
   @SerializedName("miles_per_day")
   val milesPerDay: Int? = null,
   @SerializedName("insurance_group")
   val insuranceGroup: Int? = null,
   @SerializedName("engine_cc")
   val engineCc: Int? = null,
   @SerializedName("body_type")
   val bodyType: String? = null,
   @SerializedName("fuel")
   val fuel: String? = null,
   @SerializedName("type")
   val type: String? = null,
   @SerializedName("transmission")
   val transmission: String? = null,
   @SerializedName("description")
   val description: String? = null,
   @SerializedName("vrm")
   val vrm: String? = null,
   @SerializedName("features")
   val features: ArrayList<SimpleIdValueModel>? = null,
   @SerializedName("images")
   val images: List<HiyaImagesModel>? = null,
   @SerializedName("rating")
   val rating: Double? = null,
   @SerializedName("rating_count")
   val ratingCount: Int? = null,
   @SerializedName("instant_book")
   val instantBook: Boolean? = null,
   @SerializedName("tracker")
   val tracker: TrackerModel? = null,
   @SerializedName("prices")
   val prices: HiyaPricesModel? = null,
   @SerializedName("suggested_prices")
   val suggested_prices: SuggestedPricesModel? = null,
   @SerializedName("owner")
   val owner: VehicleOwner? = null,
   @SerializedName("badges")
   val badges: List<Badge>? = null,
   @SerializedName("state_string")
   val state_string: String? = null,
   @SerializedName("onboarded")
   val onboarded: Boolean? = null,
   @SerializedName("published")
   val ownerWantsCarPublished: Boolean? = null,

 ////////////////////////////////////////////////////////////////////////////
 // Instructions

   @SerializedName("parking_instructions")
   val parkingInstructions: String? = null,
   @SerializedName("start_instructions")
   val startInstructions: String? = null,
   @SerializedName("keys_instructions")
   val keysInstructions: String? = null,
   @SerializedName("other_quirks")
   val carQuirks: String? = null,
   @SerializedName("refuelling_instructions")
   val refuellingInstructions: String? = null,
   @SerializedName("is_chargy")
   val isChargy: Boolean? = null,
   @SerializedName("feature_flags")
   val featureFlags: FeatureFlags? = null,
   @SerializedName("parking_location_id")
   val parkingLocationId: Long? = null
) {

////////////////////////////////////////////////////////////////////////////////
    data class FeatureFlags (
       @SerializedName("feat_additional_driver")
       val showAdditionalDriverOption: Boolean? = null,
       @SerializedName("feat_mileage_allowance")
       val showMileageAllowanceOption: Boolean? = null,
       @SerializedName("feat_congestion_charge")
       val showCongestionChargeOption : Boolean? = null,
       @SerializedName("feat_rotherhithe_charge")
       val showRotherhitheWarningOption : Boolean? = null,
       @SerializedName("feat_carbon_offset")
       val showCarbonOffsetOption : Boolean? = null,
       @SerializedName("feat_hire_reason_required")
       val hireReasonRequiredOption : Boolean? = null,
       @SerializedName("feat_insurance")
       val showInsuranceRequiredOption : Boolean? = null,
       @SerializedName("feat_voucher")
       val showVoucherRequiredOption : Boolean? = null
    )

    // Counts only the five free-text instruction fields; isChargy, featureFlags and
    // parkingLocationId play no part in the result.
    fun areThereInstructionsForCar() : Boolean {
        /**
         * isNullOrBlank treats null, empty and whitespace-only text alike, so a car whose only
         * instruction is keysInstructions = "   " still has all five blank.
         */
        if (this.carQuirks.isNullOrBlank()
            && this.startInstructions.isNullOrBlank()
            && this.parkingInstructions.isNullOrBlank()
            && this.keysInstructions.isNullOrBlank()
            && this.refuellingInstructions.isNullOrBlank())
        {
            // Reached only when every instruction field is null or blank.
            return false
        }
        /**
         * At least one field has non-whitespace text, e.g. only parkingInstructions = "Bay 4" is
         * enough.
         */
        return true
    }

    // Holds just the badge name, read from the "name" key.
    data class Badge (
       @SerializedName("name")
       val badgeName: String? = null
    )

    // The result is true only when the tracker exists, reports installed, and has a type of
    // exactly "OTA" or "OTA-ACCM"; the match is case-sensitive, so "ota" gives false.
    fun isVehicleQuickstart() : Boolean {
        /**
         * let is inline, so the return inside it leaves isVehicleQuickstart itself rather than
         * just the lambda.
         */
        this.tracker?.let {
            return (it.isInstalled()
                    && (it.type == "OTA" || it.type == "OTA-ACCM"))
        }
        /**
         * Reached only when tracker is null.
         */
        return false
    }
}
