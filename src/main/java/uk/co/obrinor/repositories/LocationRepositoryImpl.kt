/*
 * Wraps the Play Services fused location client and the platform Geocoder in Rx types for one
 * activity. The client is created lazily by the first location call and is then shared by the
 * last-location Single and the polling Observable. Polling first pushes any cached fix, then
 * registers a main-looper callback that is removed when the stream is cancelled; the resulting
 * stream is retried and shared. Geocoder failures become an empty list.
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
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Cancellable
import java.io.IOException
import java.util.Locale
import uk.co.obrinor.models.exceptions.ActionUnsuccessfulException
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.reportException
import uk.co.obrinor.utilities.toSingle

class LocationRepositoryImpl(
  val activity: Activity
) : LocationRepository {

  /**
   * Null until the first location call; both location methods initialize it before they use it.
   */
  private var fusedLocationClient: FusedLocationProviderClient? = null

  override fun getUsersLastCoordinates(): Single<Location> {
    initializeFusedLocationClient()
    return when {
      // Either fine or coarse permission is enough; with neither, the Single fails without
      // querying the client.
      ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
          ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED -> {
        // toSingle adapts the last-location task; the elvis branch covers only a null client or
        // task.
        fusedLocationClient?.lastLocation
            ?.toSingle()
            ?: Single.error(ActionUnsuccessfulException())
      }
      else -> Single.error(ActionUnsuccessfulException())
    }
  }

  override fun pollForLocation(locationRequest: LocationRequest): Observable<Location> {
    initializeFusedLocationClient()
    val observable = createLocationObservable(locationRequest)
    return observable
        // Retry transient failures only; missing Play Services or permissions are final
        .retry(fun(attempts: Int, e: Throwable): Boolean {
          // Failures are numbered from 1, so with a limit of 3 the first two failures resubscribe
          // and the third reaches the subscriber; each resubscription registers a fresh callback.
          return attempts < LOCATION_PROVIDER_RETRY_ATTEMPTS &&
              e !is GooglePlayServicesNotAvailableException && e !is SecurityException
        })
        .replay(1)
        .refCount()
  }

  /**
   * maxResult defaults to 1 through the interface, because an override cannot declare its own
   * default; fromCallable runs the geocoder only on subscription, on the subscribing thread.
   */
  override fun reverseGeocodeLocation(
    location: Location,
    maxResult: Int
  ): Single<List<Address>> =
      Single.fromCallable { getAddressFromLocation(location, maxResult) }

  override fun reverseGeocodeCoordinates(
    latitude: Double,
    longitude: Double,
    maxResult: Int
  ): Single<List<Address>> =
      Single.fromCallable { getAddressFromCoordinates(latitude, longitude, maxResult) }

  private fun initializeFusedLocationClient() {
    if (fusedLocationClient == null) {
      fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
    }
  }

  private fun getAddressFromCoordinates(
    latitude: Double,
    longitude: Double,
    maxResult: Int
  ): MutableList<Address> {

    val geocoder = Geocoder(activity, Locale.getDefault())
    // A null geocoder result also yields an empty list. IllegalArgumentException comes from
    // out-of-range coordinates, such as latitude 91.0. Each caught failure is reported and returns
    // an empty list, so these failures do not fail the Single.
    return try {
      geocoder.getFromLocation(latitude, longitude, maxResult)
          ?.toMutableList()
          ?: mutableListOf()
    } catch (exception: IOException) {
      exception.reportException()
      mutableListOf()
    } catch (exception: IllegalArgumentException) {
      exception.reportException()
      mutableListOf()
    }

  }

  private fun getAddressFromLocation(location: Location, maxResult: Int): MutableList<Address> {

    val geocoder = Geocoder(activity, Locale.getDefault())
    return try {
      geocoder.getFromLocation(location.latitude, location.longitude, maxResult)
          ?.toMutableList()
          ?: mutableListOf()
    } catch (exception: IOException) {
      exception.reportException()
      mutableListOf()
    } catch (exception: IllegalArgumentException) {
      exception.reportException()
      mutableListOf()
    }

  }

  private fun createLocationObservable(request: LocationRequest): Observable<Location> =
      Observable.create { emitter ->
        MyFunctions.printLog(LOCATION_REPOSITORY_TAG, "FusedLocationService ObservableOnSubscribe create", false)
        val locationListenerForObservable = getLocationListenerForObservable(emitter)
        val onCompleteListener = getOnCompleteListener(emitter)
        try {
          when {
            // Without either permission the source only logs: it emits no location, no error and
            // no completion.
            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED -> {
              fusedLocationClient?.run {
                // Pushes the cached fix, if there is one, so a subscriber can get a value before
                // the first requested update.
                lastLocation?.addOnSuccessListener {
                  if (!emitter.isDisposed && it != null) {
                    emitter.onNext(it)
                  }
                }
                // Callbacks run on the main looper; a registration failure arrives through the
                // task's complete listener.
                val task = requestLocationUpdates(
                    request, locationListenerForObservable, Looper.getMainLooper())
                task?.addOnCompleteListener(onCompleteListener)
              }
            }
            else -> MyFunctions.printLog(LOCATION_REPOSITORY_TAG, "permission not granted", false)
          }
        } catch (exception: Exception) {
          // Synchronous failures such as SecurityException end the stream, and pollForLocation
          // does not retry that one.
          emitter.onError(exception)
        }
        // Set on every path; if onError has already terminated the emitter, RxJava runs the
        // cancellable at once and removes any callback that was just registered.
        emitter.setCancellable(getCancellable(locationListenerForObservable))
      }

  private fun getCancellable(locationListener: LocationCallback): Cancellable {
    return Cancellable {
      MyFunctions.printLog(LOCATION_REPOSITORY_TAG, "FusedLocationService Observable has canceled", false)
      fusedLocationClient?.removeLocationUpdates(locationListener)
    }
  }

  private fun getLocationListenerForObservable(emitter: ObservableEmitter<Location>): LocationCallback {
    return object : LocationCallback() {
      override fun onLocationResult(locationResult: LocationResult) {
        // Drops results after disposal and emits only the newest location of each batch, skipping
        // null.
        if (!emitter.isDisposed) {
          val lastLocation = locationResult.lastLocation
          if (lastLocation != null) {
            emitter.onNext(lastLocation)
          }
        } else {
          MyFunctions.printLog(LOCATION_REPOSITORY_TAG, "Got location but emitter already disposed", false)
        }
      }
    }
  }

  private fun getOnCompleteListener(emitter: ObservableEmitter<Location>): OnCompleteListener<Void> =
      OnCompleteListener {
        // A successful registration emits nothing, since locations come through the callback; a
        // failure without an exception becomes an IllegalStateException, which the retry treats as
        // transient.
        if (!it.isSuccessful || it.exception != null) {
          val exception: Throwable =
              it.exception ?: IllegalStateException(
                  "Can't get location from FusedLocationProviderClient"
              )
          emitter.onError(exception)
        }
      }

  companion object {
    private const val LOCATION_REPOSITORY_TAG = "LocationRepositoryImpl"
    private const val LOCATION_PROVIDER_RETRY_ATTEMPTS = 3
  }

}
