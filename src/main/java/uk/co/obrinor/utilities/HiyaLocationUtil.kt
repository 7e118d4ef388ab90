/*
 * Measures the distance in metres between two LatLng points by copying them into platform Location
 * objects and calling distanceTo.
 */
package uk.co.obrinor.utilities

import android.location.Location
import com.google.android.gms.maps.model.LatLng

fun LatLng.distanceBetweenInMeters(latLng: LatLng): Float {
  val locationA = Location("point A")
  locationA.latitude = latitude
  locationA.longitude = longitude
  val locationB = Location("point B")
  locationB.latitude = latLng.latitude
  locationB.longitude = latLng.longitude
  return locationA.distanceTo(locationB)
}
