/*
 * Converts between the app's image and vehicle model types using extension functions. Image
 * conversion runs both ways, between ImagesModel and HiyaImagesModel, and each list variant simply
 * maps the single-item converter over every element. VehicleModel becomes OwnerVehicleModel by
 * copying fields one for one, renaming snake_case sources to camelCase, and converting the nested
 * images and owner only when they are present. Status strings become Potential values, and any
 * unmatched text falls back to UNKNOWN.
 */
package uk.co.obrinor.mappers

import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.models.helpers.ImagesModel
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.VehicleModel

/**
 * Matching is exact and case-sensitive, so "High" or an empty string yields UNKNOWN rather than
 * throwing.
 */
fun String.convertPotentialString() : OwnerVehicleModel.Potential {
    return when(this) {
        "low" -> OwnerVehicleModel.Potential.LOW
        "medium" -> OwnerVehicleModel.Potential.MEDIUM
        "high" -> OwnerVehicleModel.Potential.HIGH
        else -> OwnerVehicleModel.Potential.UNKNOWN
    }
}

/**
 * Arguments are positional, so their order must match HiyaImagesModel's constructor: id, small,
 * medium, mediumCropped, large, primary.
 */
fun ImagesModel.convertToHiyaImagesModel(): HiyaImagesModel =
    HiyaImagesModel(
        this.id,
        this.small,
        this.medium,
        this.mediumCropped,
        this.large,
        this.primary
    )

/**
 * Never actually returns null despite the nullable type; an empty list maps to an empty list.
 */
fun ArrayList<ImagesModel>.convertToHiyaImagesModelList(): List<HiyaImagesModel>? {
    return this.map { it.convertToHiyaImagesModel() }
}


fun HiyaImagesModel.convertToImagesModel(): ImagesModel =
    ImagesModel().apply {
        // The labels are required because inside apply, bare names resolve to the new ImagesModel,
        // so id = id would assign the field to itself.
        id = this@convertToImagesModel.id
        large = this@convertToImagesModel.large
        medium = this@convertToImagesModel.medium
        small = this@convertToImagesModel.small
        primary = this@convertToImagesModel.primary
        mediumCropped = this@convertToImagesModel.mediumCropped
    }



fun List<HiyaImagesModel>.convertToImagesModelList(): ArrayList<ImagesModel>? {
    // toCollection copies the mapped List into an ArrayList to satisfy the return type; the result
    // is never null.
    return this
        .map { it.convertToImagesModel() }
        .toCollection(ArrayList())
}




/**
 * A null images or owner in the source stays null here rather than becoming an empty value.
 */
fun VehicleModel.convertToOwnerVehicleModel() =
    OwnerVehicleModel(
        id = this.id,
        onboarded = this.isOnboarded,
        ownerWantsCarPublished = this.isPublished,
        year = this.year,
        make = this.make,
        model = this.model,
        title = this.title,
        colour = this.colour,
        seats = this.seats,
        milesPerDay = this.miles_per_day,
        insuranceGroup = this.insurance_group,
        engineCc = this.engine_cc,
        bodyType = this.body_type,
        fuel = this.fuel,
        type = this.type,
        transmission = this.transmission,
        description = this.description,
        vrm = this.vrm,
        features = this.features,
        images = this.images?.let { it.convertToHiyaImagesModelList() },
        rating = this.rating,
        ratingCount = this.rating_count,
        instantBook = this.isInstant_book,
        tracker = this.tracker,
        prices = this.prices,
        suggestedPrices = this.suggested_prices,
        owner = this.owner?.let { it.convertToHiyaVehicleOwnerModel() },
        stateString = this.state_string
    )
