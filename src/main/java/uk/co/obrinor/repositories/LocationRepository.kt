/*
 * Declares the location contract: a one-shot last known position, a continuing stream of positions
 * for a request, and reverse geocoding of a location or raw coordinates into addresses, returning
 * one address by default.
 */
package uk.co.obrinor.repositories

import android.location.Address
import android.location.Location
import com.google.android.gms.location.LocationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Repository used to get location updates via Google Play Services FusedLocationProviderClient API
 */
interface LocationRepository {

    fun getUsersLastCoordinates(): Single<Location>
    fun pollForLocation(locationRequest: LocationRequest): Observable<Location>
    fun reverseGeocodeLocation(location: Location, maxResult: Int = 1): Single<List<Address>>
    fun reverseGeocodeCoordinates(latitude: Double, longitude: Double, maxResult: Int = 1): Single<List<Address>>

}
