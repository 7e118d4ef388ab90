package uk.co.obrinor.repositories

import android.location.Address
import android.location.Location
import com.google.android.gms.location.LocationRequest
import io.reactivex.Single as A_2
import io.reactivex.Observable as r

interface DeviceLocationRepository {
    fun getUsersLastCoordinates(): A_2<Location>
    fun pollForLocation(locationRequest: LocationRequest): r<Location>
    /**
     * maxResults defaults to 1, so each call yields at most one address unless more are requested.
     */
    fun reverseGeocodeLocation(
        location: Location,
        maxResults: Int = 1
    ): A_2<List<Address>>

    fun reverseGeocodeCoordinates(
        latitude: Double,
        longitude: Double,
        maxResults: Int = 1
    ): A_2<List<Address>>
}
