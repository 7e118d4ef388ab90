package uk.co.obrinor.mappers

import uk.co.obrinor.models.helpers.DistanceModel
import uk.co.obrinor.models.helpers.HiyaDistanceModel
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.HiyaVehicleModel
import uk.co.obrinor.models.helpers.LocationModel
import uk.co.obrinor.models.helpers.UserModel
import uk.co.obrinor.models.helpers.VehicleModel
import uk.co.obrinor.models.helpers.VehicleOwner

/**
 * The first six arguments are positional, so their order must follow the HiyaLocationModel
 * constructor; lat and lng are passed by name.
 */
fun LocationModel.convertToHiyaLocationModel() =
    HiyaLocationModel(this.id, this.postcode_prefix, this.line1, this.line2, this.city, this.county, lat = this.lat, lng = this.lng)

fun DistanceModel.convertToHiyaDistanceModel(): HiyaDistanceModel {
    return HiyaDistanceModel(this.miles)
}

/**
 * A user with no primary location yields an owner whose location is null rather than failing.
 */
fun UserModel.convertToHiyaVehicleOwnerModel(): VehicleOwner {
    return VehicleOwner(
        id,
        first_name,
        last_name,
        bio,
        join_date,
        profile_image.convertToHiyaImagesModel(),
        rating,
        rating_count,
        primary_location?.convertToHiyaLocationModel()
    )
}

/**
 * Arguments up to owner are positional and must stay in constructor order; the last three are
 * named because the Hiya names differ from the source properties.
 */
fun VehicleModel.convertToHiyaVehicleModel(): HiyaVehicleModel {
    return HiyaVehicleModel(
        id,
        year,
        make,
        model,
        title,
        colour,
        seats,
        miles_per_day,
        insurance_group,
        engine_cc,
        body_type,
        fuel,
        type,
        transmission,
        description,
        vrm,
        features,
        images?.convertToHiyaImagesModelList(),
        rating,
        rating_count,
        isInstant_book,
        tracker,
        prices,
        suggested_prices,
        owner?.convertToHiyaVehicleOwnerModel(),
        state_string = state_string,
        onboarded = isOnboarded,
        ownerWantsCarPublished = isPublished
    )
}

fun HiyaVehicleModel.convertToVehicleModel(): VehicleModel {
    // String fields such as make and title are assigned directly and can become null, while
    // numeric and boolean fields are skipped when null so VehicleModel's defaults survive.
    return VehicleModel().also {
        this.id?.let { id -> it.id = id.toLong() }
        this.onboarded?.let { onboarded -> it.isOnboarded = onboarded }
        this.ownerWantsCarPublished?.let { published -> it.isPublished = published }
        this.year?.let { year -> it.year = year.toInt() }
        it.make = this.make
        it.model = this.model
        it.title = this.title
        it.colour = colour
        this.seats?.let { seats -> it.seats = seats.toInt() }
        this.milesPerDay?.let { milesPerDay -> it.miles_per_day = milesPerDay.toInt() }
        this.insuranceGroup?.let { insuranceGroup -> it.insurance_group = insuranceGroup.toInt() }
        this.engineCc?.let { engineCc -> it.engine_cc = engineCc.toInt() }
        it.body_type = bodyType
        this.rating?.let { rating -> it.rating = rating.toDouble() }
        this.ratingCount?.let { ratingCount -> it.rating_count = ratingCount.toInt() }
        it.fuel = fuel
        it.type = type
        it.transmission = transmission
        it.description = description
        it.vrm = vrm
        this.instantBook?.let { instantBook -> it.isInstant_book = instantBook }
        it.tracker = tracker
        it.features = features
        it.prices = prices
        it.suggested_prices = suggested_prices
        it.images = images?.convertToImagesModelList()
        // Owner conversion goes through VehicleOwner.convertToUserModel below, which fills zeros
        // for a missing id and rating.
        it.owner = owner?.convertToUserModel()
        it.state_string = state_string
    }
}

fun VehicleOwner.convertToUserModel(): UserModel {
    return UserModel().also { model ->
        model.id = this.id?.toLong() ?: 0
        model.first_name = this.firstName
        model.last_name = this.lastName
        model.bio = this.bio
        model.join_date = this.joinDate
        model.profile_image = this.profileImage?.convertToImagesModel()
        model.rating = this.rating?.toDouble() ?: 0.0
        model.rating_count = this.ratingCount ?: 0
        primaryLocation?.let {
            model.primary_location = it.convertToLocationModel()
        }
    }
}

fun HiyaLocationModel.convertToLocationModel(): LocationModel {
    return LocationModel().also { model ->
        this.id?.let { id -> model.id = id.toLong() }
        model.postcode_prefix = this.postcodePrefix
        model.line1 = this.line1
        model.line2 = this.line2
        model.city = this.city
        model.county = this.county
        this.lat?.let { lat -> model.lat = lat.toDouble() }
        this.lng?.let { lng -> model.lng = lng.toDouble() }

    }
}


/**
 * A null miles value leaves DistanceModel's default.
 */
fun HiyaDistanceModel.convertToDistanceModel(): DistanceModel {
    return DistanceModel().also {
        this.miles?.let { miles -> it.miles = miles.toDouble() }
    }
}
