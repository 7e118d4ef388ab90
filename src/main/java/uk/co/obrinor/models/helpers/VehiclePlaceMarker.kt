/*
 * Pairs an optional map marker and its type with a daily price label.
 */
package uk.co.obrinor.models.helpers

import com.google.android.gms.maps.model.Marker

data class VehiclePlaceMarker(
    val marker: Marker?,
    val markerType: VehicleMarkerType?,
    val dailyPriceString: String
)
