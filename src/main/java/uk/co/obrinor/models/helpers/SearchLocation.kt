/*
 * Pairs a location's text description with its coordinates, which may be null.
 */
package uk.co.obrinor.models.helpers

data class SearchLocation(
    val locationDescription: String,
    val locationCoordinates: CoordinatesModel?
)
