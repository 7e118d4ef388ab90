/*
 * Supplies the device's location and reverse geocoding as RxJava streams backed by the fused
 * location provider and Geocoder. Every location entry point first lazily creates one
 * FusedLocationProviderClient, which this instance then keeps. The one-shot path turns the last
 * known location into a Single. The polling path builds an Observable that emits the cached last
 * location and then each update, and removes its callback on disposal. That Observable is retried
 * a bounded number of times and shared through replay and refCount. Geocoding waits inside
 * fromCallable until subscription and turns its failures into an empty list.
 */
package uk.co.obrinor.repositories

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import java.io.IOException
import java.util.Locale
import io.reactivex.ObservableEmitter
import io.reactivex.Observable
import io.reactivex.Single
import uk.co.obrinor.models.exceptions.ActionUnsuccessfulException
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.reportException
import uk.co.obrinor.utilities.toSingle
import io.reactivex.functions.Cancellable

class DeviceLocationRepositoryImpl(val activity: Activity): DeviceLocationRepository {

    companion object {
        //Constants
        private const val LOCATION_PROVIDER_RETRY_ATTEMPTS = 3
        private const val LOCATION_REPOSITORY_TAG = "LocationRepositoryImpl"
    }

    //Properties
    private var fusedLocationClient: FusedLocationProviderClient? = null


    //↓↓↓ PUBLIC METHODS ↓↓↓↓↓ PUBLIC METHODS ↓↓↓↓↓ PUBLIC METHODS ↓↓↓↓↓.

    override fun getUsersLastCoordinates(): Single<Location> {

        // The client must exist before the check below; a null client makes the safe-call chain
        // yield null, which ends in the error at the bottom.
        initializeFusedLocationClient()

        // Either fine or coarse permission is enough; without both the Single fails with
        // ActionUnsuccessfulException, and the elvis covers a null client or Task the same way.
        return (if(
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient?.lastLocation?.toSingle()
        } else {
            Single.error<Location>(ActionUnsuccessfulException())
        }) ?: Single.error<Location>(ActionUnsuccessfulException())
    }


    override fun pollForLocation(locationRequest: LocationRequest): Observable<Location> {

        // The create block and the Cancellable both read the shared client, so it is set up before
        // anything subscribes.
        initializeFusedLocationClient()

        // The retry count starts at 1, so the first and second errors resubscribe and rerun the
        // create block, and the third is passed on. Missing Play Services or a SecurityException
        // fail at once. replay(1) gives late subscribers the latest location. When refCount drops
        // to zero, upstream is disposed and the callback is removed.
        return createLocationObservable(locationRequest)
                .retry { number, error ->
                    (number < LOCATION_PROVIDER_RETRY_ATTEMPTS) && (error !is GooglePlayServicesNotAvailableException) && error !is SecurityException
                }
                .replay(1)
                .refCount()
        //.replay() and .refCount() prevent firing of createLocationObservable() for every subscription.
    }


    override fun reverseGeocodeCoordinates(latitude: Double, longitude: Double, maxResults: Int): Single<List<Address>> {
        // getFromLocation blocks, so nothing runs until subscription and the caller picks the
        // thread with subscribeOn.
        return Single.fromCallable {
            getAddressFromCoordinates(latitude, longitude, maxResults)
        }
    }


    override fun reverseGeocodeLocation(location: Location, maxResults: Int): Single<List<Address>> {
        return Single.fromCallable {
            getAddressFromLocation(location, maxResults)
        }
    }


    //↓↓↓ PRIVATE METHODS ↓↓↓↓↓ PRIVATE METHODS ↓↓↓↓↓ PRIVATE METHODS ↓↓↓↓↓.

    private fun createLocationObservable(locationRequest: LocationRequest): Observable<Location> {

        // This block runs once per upstream subscription, so each retry registers a fresh
        // callback.
        return Observable.create<Location> { emitter ->

            MyFunctions.printLog(LOCATION_REPOSITORY_TAG, "FusedLocationService ObservableOnSubscribe create", false)

            // This callback instance is passed to removeLocationUpdates on cancel, so registration
            // and removal must use the same object.
            val locationListener: LocationCallback = getLocationListenerForObservable(emitter)
            val onCompleteListener = getOnCompleteListener(emitter)

            try {

                // With neither permission, the stream only logs, and it neither emits nor
                // terminates until disposed.
                if(  ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    MyFunctions.printLog(LOCATION_REPOSITORY_TAG, "permission not granted", false)
                } else {
                    // A null last location, meaning none is cached, is skipped, and nothing is
                    // emitted after disposal.
                    fusedLocationClient?.lastLocation?.addOnSuccessListener { //Sends first Location from lastLocation() then everything from requestLocationUpdates().
                        location: Location? ->
                        if (!emitter.isDisposed && location != null) emitter.onNext(location)
                    }
                    // Updates arrive on the main thread, and only a failed registration reaches
                    // the complete listener as an error, which feeds the retry above.
                    fusedLocationClient?.requestLocationUpdates(locationRequest, locationListener, Looper.getMainLooper())?.addOnCompleteListener(onCompleteListener)
                }

            } catch (ex: Exception) {
                // A synchronous SecurityException lands here and, per the retry predicate, is not
                // retried.
                emitter.onError(ex)
            }

            // If onError already disposed the emitter, RxJava runs this Cancellable immediately,
            // so the callback is removed on every path.
            emitter.setCancellable(getCancellable(locationListener))
        }
    }


    /**
     * Only the most recent location of each result is emitted; earlier locations in a batched
     * result are dropped.
     */
    private fun getLocationListenerForObservable(emitter: ObservableEmitter<Location>): LocationCallback {

        return object : LocationCallback() {

            override fun onLocationResult(locationResult: LocationResult) {

                if(!emitter.isDisposed) {
                    val location = locationResult.lastLocation
                    if (location != null) {
                        emitter.onNext(location)
                    }
                } else {
                    MyFunctions.printLog(LOCATION_REPOSITORY_TAG, "Got location but emitter already disposed", false)
                }
            }
        }
    }


    private fun getCancellable(locationListener: LocationCallback): Cancellable {
        return Cancellable {
            MyFunctions.printLog(LOCATION_REPOSITORY_TAG, "FusedLocationService Observable has canceled", false)
            fusedLocationClient?.removeLocationUpdates(locationListener)
        }
    }


    private fun getOnCompleteListener(emitter: ObservableEmitter<Location>): OnCompleteListener<Void> {
        // A successful registration does not complete the stream. A failed or canceled Task
        // without an exception still errors through the IllegalStateException.
        return OnCompleteListener { task ->
            if (!task.isSuccessful || task.exception != null) {
                emitter.onError(task.exception ?: IllegalStateException("Can't get location from FusedLocationProviderClient"))
            }
        }
    }


    /**
     * The client is created once for this repository and bound to its activity.
     */
    private fun initializeFusedLocationClient() {
        if(fusedLocationClient == null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
        }
    }


    /**
     * It uses a new Geocoder per call with the default locale, and a null result becomes an empty
     * list. An IOException or an IllegalArgumentException, such as latitude 95.0, is reported and
     * also yields an empty list, so callers cannot tell a failure from no matches.
     */
    private fun getAddressFromCoordinates(latitude: Double, longitude: Double, maxResults: Int) : List<Address> {

        val geocoder = Geocoder(activity, Locale.getDefault())

        return try {
            geocoder.getFromLocation(latitude, longitude, maxResults)?.toList() ?: emptyList<Address>()
        } catch (ex: IOException) {
            reportException(ex)
            return emptyList()
        } catch (ex: IllegalArgumentException) {
            reportException(ex)
            return emptyList()
        }
    }


    /**
     * Same handling as getAddressFromCoordinates, with the coordinates read from the Location.
     */
    private fun getAddressFromLocation(location: Location, maxResults: Int) : List<Address> {

        val geocoder = Geocoder(activity, Locale.getDefault())

        return try {
            geocoder.getFromLocation(location.latitude, location.longitude, maxResults)?.toList() ?: emptyList<Address>()
        } catch (ex: IOException) {
            reportException(ex)
            return emptyList()
        } catch (ex: IllegalArgumentException) {
            reportException(ex)
            return emptyList()
        }
    }
}
