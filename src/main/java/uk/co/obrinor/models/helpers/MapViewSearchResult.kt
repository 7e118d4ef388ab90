/*
 * Pairs a map LatLng with a list of HiyaSearchResult entries.
 */
package uk.co.obrinor.models.helpers

import com.google.android.gms.maps.model.LatLng

data class MapViewSearchResult(
    val latLng: LatLng,
    val searchResults: List<HiyaSearchResult>
)
