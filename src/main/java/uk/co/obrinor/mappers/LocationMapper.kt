/*
 * Converts between Google Maps LatLng and CoordinatesModel, and null input gives null output in
 * both directions.
 */
package uk.co.obrinor.mappers

import com.google.android.gms.maps.model.LatLng

import uk.co.obrinor.models.helpers.CoordinatesModel

fun convertToCoordinatesModel(latLng: LatLng?): CoordinatesModel? =
    latLng?.let {
        CoordinatesModel(latitude = it.latitude, longitude = it.longitude)
    }

fun convertToLatLng(model: CoordinatesModel?): LatLng? {
    return model?.let {
        // The inner return null exits convertToLatLng itself, so latitude 51.5 with no longitude
        // yields null rather than a LatLng.
        it.latitude?.let { latitude ->
            val longitude = it.longitude ?: return null
            LatLng(latitude, longitude)
        }
    }
}
