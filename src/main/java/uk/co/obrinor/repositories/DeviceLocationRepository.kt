/*
 * Device location contract: last known position, a location stream driven by a LocationRequest,
 * and reverse geocoding to addresses.
 */
package uk.co.obrinor.repositories

import android.location.Address
import android.location.Location
import com.google.android.gms.location.LocationRequest
import io.reactivex.Single
import io.reactivex.Observable

interface DeviceLocationRepository {
    fun getUsersLastCoordinates(): Single<Location>
    fun pollForLocation(locationRequest: LocationRequest): Observable<Location>
    /**
     * maxResults defaults to one address; the coordinate overload below takes raw latitude and
     * longitude instead of a Location.
     */
    fun reverseGeocodeLocation(
        location: Location,
        maxResults: Int = 1
    ): Single<List<Address>>

    fun reverseGeocodeCoordinates(
        latitude: Double,
        longitude: Double,
        maxResults: Int = 1
    ): Single<List<Address>>
}
