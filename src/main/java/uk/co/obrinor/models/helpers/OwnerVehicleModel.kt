/*
 * Represents one vehicle as the API returns it: Gson fills each field by its SerializedName key,
 * and every field is nullable with a null default. Getters turn the raw state integer and the
 * instant-book string into enums, and turn second-based durations into whole hours. The listing
 * status first checks the state enum, then six completeness checks, then the onboarded and
 * published flags. The list returned by getListOfPotentialFeatures has the same type as the input
 * of getListOfPotentialFeaturesWithCheckedStatus, which marks each item by whether this vehicle's
 * own feature list holds its id.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName
import uk.co.obrinor.ui.vehicleSearch.filters.HiyaVehicleFeaturesItem

data class OwnerVehicleModel(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("year") val year: Int? = null,
    @SerializedName("make") val make: String? = null,
    @SerializedName("model") val model: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("colour") val colour: String? = null,
    @SerializedName("seats") val seats: Int? = null,
    @SerializedName("miles_per_day") val milesPerDay: Int? = null,
    @SerializedName("insurance_group") val insuranceGroup: Int? = null,
    @SerializedName("engine_cc") val engineCc: Int? = null,
    @SerializedName("body_type") val bodyType: String? = null,
    @SerializedName("fuel") val fuel: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("transmission") val transmission: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("vrm") val vrm: String? = null,
    @SerializedName("features") val features: ArrayList<SimpleIdValueModel>? = null,
    @SerializedName("images") val images: List<HiyaImagesModel>? = null,

    @SerializedName("rating") val rating: Double? = null,
    @SerializedName("rating_count") val ratingCount: Int? = null,
    @SerializedName("instant_book") val instantBook: Boolean? = null,
    @SerializedName("instant_book_permission") val instantBookPermissionsStatusString: String? = null,
    @SerializedName("qs_requested") val quickstartRequested: Boolean? = null,
    @SerializedName("tracker") val tracker: TrackerModel? = null,
    @SerializedName("in_greater_london") val isInGreaterLondon: Boolean? = null,
    @SerializedName("accurate_location") val accurateLocation: CoordinatesModel? = null,
    @SerializedName("prices") val prices: HiyaPricesModel? = null,
    @SerializedName("suggested_prices") val suggestedPrices: SuggestedPricesModel? = null,
    @SerializedName("policies") val policies: HiyaPolicyModel? = null,
    @SerializedName("badges") val badges: List<Badge>? = null,

    @SerializedName("owner") val owner: VehicleOwner? = null,
    @SerializedName("state") val stateInt: Int? = null,
    @SerializedName("state_string") val stateString: String? = null,
    @SerializedName("onboarded") val onboarded: Boolean? = null,
    @SerializedName("published") val ownerWantsCarPublished: Boolean? = null,
    @SerializedName("potential") val potential: String? = null,
    @SerializedName("eligible_for_quickstart") val eligibleForQuickstart: Boolean? = null,

    @SerializedName("notice_period") val noticePeriodSeconds: Int? = null,
    @SerializedName("min_duration") val minDurationSeconds: Int? = null,
    @SerializedName("max_duration") val maxDurationSeconds: Int? = null,
    @SerializedName("parking_instructions") val parkingInstructions: String? = null,
    @SerializedName("start_instructions") val startInstructions: String? = null,
    @SerializedName("keys_instructions") val keyInstructions: String? = null,
    @SerializedName("other_quirks") val otherQuirks: String? = null,
    @SerializedName("refuelling_instructions") val refuellingInstructions: String? = null,
    @SerializedName("locations") val locationList: List<HiyaLocationModel>? = null,
    @SerializedName("parking_location_id") val parkingLocationId: Long? = null,
    )
{
    // Whole hours, rounded down by floorDiv, so 5400 seconds gives 1 and 3599 gives 0; a null
    // source stays null.
    val noticePeriodHours = noticePeriodSeconds?.floorDiv(60 * 60)

    // Rounded down like the notice period, so 7199 seconds gives 1 hour.
    val minDurationHours = minDurationSeconds?.floorDiv(60 * 60) // Is null if not set.

    val maxDurationHours = maxDurationSeconds?.floorDiv(60 * 60)

    // Codes are matched exactly in steps of ten from 10 to 50, so 10 gives HIDDEN and 50 gives
    // DELETED; any other value, null included, gives null. The getter runs again on each access.
    val vehicleState: VehicleState? get() = when (stateInt) {
            10 -> VehicleState.HIDDEN
            20 -> VehicleState.LISTED
            30 -> VehicleState.SUSPENDED
            40 -> VehicleState.EXPIRED
            50 -> VehicleState.DELETED
            else -> null
        }

    // An unknown or differently cased string also gives null, because the match below is exact.
    val instantBookPermissionStatus: InstantBookPermissionStatus? get() {
        instantBookPermissionsStatusString ?: return null

        return when(this.instantBookPermissionsStatusString) {
            "confirmed" -> InstantBookPermissionStatus.CONFIRMED
            "disabled" -> InstantBookPermissionStatus.DISABLED
            "not_requested" -> InstantBookPermissionStatus.NOT_REQUESTED
            "requested" -> InstantBookPermissionStatus.REQUESTED

            else -> null
        }
    }

    enum class VehicleState {
        HIDDEN,
        LISTED,
        SUSPENDED,
        EXPIRED,
        DELETED,
        }

    enum class Potential {
        HIGH,
        MEDIUM,
        LOW,
        UNKNOWN
    }

    enum class InstantBookPermissionStatus {
        NOT_REQUESTED,
        CONFIRMED,
        DISABLED,
        REQUESTED,
    }

    data class Badge(
        @SerializedName("name") val badgeName: String? = null,
    )

    // A null price is always rejected. If either market bound is missing, any non-null price is
    // accepted; otherwise both bounds count as inside, so with limits 20 and 60 a price of 60
    // passes and 61 or 19 fails.
    fun canUserSaveDailyPriceAmount(price: Int?): Boolean {
        val topPrice = suggestedPrices?.marketForDailyPrices?.limitUpper
        val bottomPrice = suggestedPrices?.marketForDailyPrices?.limitLower

        return price != null && (topPrice == null || bottomPrice == null || price >= bottomPrice && price <= topPrice)
    }

    /**
     * The first image marked as primary, or null if there is none.
     */
    val primaryImage: HiyaImagesModel? get() {
        // A null image list returns null at once. The first primary image in list order wins, so
        // with several primaries the later ones are ignored.
        for (image: HiyaImagesModel in images ?: return null) {
            if (image.primary == true) return image
        }

        return null
    }

    // Features not flagged as system features, including those whose flag is null, are always
    // allowed. A system feature is allowed only when this vehicle's feature list holds the same
    // id, so a null feature list rejects every system feature.
    private fun canVehicleHaveThisFeature(feature: HiyaVehicleFeaturesItem): Boolean {
        if (feature.systemFeature != true) return true

        return features?.find { it.id == feature.id } != null
    }

    // True when at least one location reports itself full; a null or empty list gives false.
    fun doesVehicleHaveAFullLocation(): Boolean = locationList?.find { it.isThisAFullLocation() } != null

    val imagesFromApiInCorrectOrderForDisplay: List<HiyaImagesModel>
        get() {
            val unpartitioned = images
            // Both null and empty image lists give a new empty list rather than null.
            if (unpartitioned.isNullOrEmpty()) return emptyList()

            // Primary images first, then the rest in their original order.
            val (primaryImages, restOfImages) = unpartitioned.partition {
                // A null primary flag counts as not primary.
                it.primary == true
            }

            val sortedPartitions = primaryImages + restOfImages.toList()

            return sortedPartitions
        }

    fun getListOfPotentialFeatures(allPossibleFeatures: List<HiyaVehicleFeaturesItem>)
        : List<HiyaVehicleFeaturesItem>
    {
        // The catalogue order is kept; items rejected by canVehicleHaveThisFeature are dropped.
        return allPossibleFeatures.fold(ArrayList<HiyaVehicleFeaturesItem>()) { accumulator, possibleFeature ->
            if (canVehicleHaveThisFeature(possibleFeature)) {
                accumulator.add(possibleFeature)
            }
            accumulator
        }
    }

    fun getListOfPotentialFeaturesWithCheckedStatus(potentialFeaturesList: List<HiyaVehicleFeaturesItem>)
        : List<VehicleFeaturesCheckableItem>
    {
        // Reserve memory space beforehand
        return ArrayList<VehicleFeaturesCheckableItem>(potentialFeaturesList.size).apply {
            for(potentialFeature in potentialFeaturesList) {
                // Matched by id only; when the vehicle's feature list is null, every item comes
                // out unchecked.
                val isChecked: Boolean =
                    features?.find { it.id == potentialFeature.id } != null

                // The last argument is true when the feature is not a system feature, meaning its
                // flag is false or null.
                add(VehicleFeaturesCheckableItem(
                    potentialFeature.id, potentialFeature.title, isChecked,
                    potentialFeature.systemFeature != true))
            }
        }
    }

    /**
     * Listing status derived from the vehicle state integer, the completed listing steps
     * and the onboarded / published flags.
     */
    val listingStatus: ListingStatus? get() = when {
        // Suspended, expired and deleted are checked before completeness, so they hold even for a
        // listing with missing pieces.
        vehicleState == VehicleState.SUSPENDED -> ListingStatus.Suspended

        vehicleState == VehicleState.EXPIRED -> ListingStatus.Expired

        vehicleState == VehicleState.DELETED -> ListingStatus.Deleted

        else -> {
            val hasDailyPriceAdded = prices?.daily != null
            // Terms count as added on milesPerDay alone; the duration and notice fields play no
            // part.
            val hasTermsAdded = milesPerDay != null
            val hasDescriptionAdded = !description.isNullOrBlank()
            val hasImagesAdded = !images.isNullOrEmpty()
            val hasFeaturesAdded = !features.isNullOrEmpty()
            val hasFilledOutALocation = doesVehicleHaveAFullLocation()
            // Counts the true flags among six, so a vehicle with only a daily price, a description
            // and images scores 3 and gets StepsToComplete(3, 6).
            val progressInAddingPieces = listOf(hasDailyPriceAdded, hasTermsAdded, hasDescriptionAdded,
                hasImagesAdded, hasFeaturesAdded, hasFilledOutALocation).count {
                    it == true
                }

            when {
                progressInAddingPieces < 6 -> ListingStatus.StepsToComplete(progressInAddingPieces, 6)

                // Reached only when all six pieces are present.
                onboarded == true && ownerWantsCarPublished == true -> ListingStatus.Published

                onboarded == true && ownerWantsCarPublished == false -> ListingStatus.Unpublished

                // Waiting for approval whatever the published flag says.
                onboarded == false -> ListingStatus.WaitingForApproval

                // Reached only when onboarded is null, or onboarded is true and published is null;
                // a LISTED vehicle in those cases gets a null status.
                vehicleState == VehicleState.HIDDEN -> ListingStatus.Hidden

                else -> null
            }
        }
    }

    // True only when the tracker reports installed and its type is exactly "OTA" or "OTA-ACCM".
    // Because tracker is a val, the compiler smart-casts it to non-null after the first check.
    val isVehicleQuickstart: Boolean get() =
        tracker?.isInstalled == true && (tracker.type == "OTA"
                || tracker.type == "OTA-ACCM")
}
