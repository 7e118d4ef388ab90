/*
 * Wraps the Places SDK client so the app can get place predictions and place details in three
 * ways: a blocking call, callback listeners, or an RxJava Single made with toSingle on the SDK
 * task. All five methods share one mutable session token. Each creates the token when it is null,
 * so a run of prediction requests and the place fetch that follows carry the same token. The
 * listener-based place fetch clears the token after sending, so the next call starts a new
 * session.
 */
package uk.co.obrinor.repositories

import android.content.Context

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient

import java.util.Arrays
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import io.reactivex.Single

import uk.co.obrinor.R
import uk.co.obrinor.utilities.toSingle

class PlacesRepositoryImpl(context: Context) : PlacesRepository {

    private val placesClient: PlacesClient
    /**
     * Null means no session is open; only the listener-based fetchPlaceByID sets it back to null.
     */
    private var token: AutocompleteSessionToken? = null

    init {
        // The guard lets a second repository instance reuse SDK setup already done; the API key is
        // read from a string resource.
        if (!Places.isInitialized()) {
            Places.initialize(context, context.getString(R.string.google_api_key))
        }
        placesClient = Places.createClient(context)
    }

    /**
     * The SDK request is issued here when this method runs, not when the returned Single is
     * subscribed.
     */
    override fun autocompletePredictionsSingle(query: String?): Single<FindAutocompletePredictionsResponse> {
        if (token == null) {
            token = AutocompleteSessionToken.newInstance()
        }
        // Predictions are restricted to the "GB" country code.
        val autocompletePredictionsRequest = FindAutocompletePredictionsRequest.builder()
            .setQuery(query)
            .setSessionToken(token)
            .setCountry("GB")
            .build()

        val autocompletePredictionsTask = placesClient.findAutocompletePredictions(autocompletePredictionsRequest)
       return autocompletePredictionsTask.toSingle()


    }

    /**
     * Tasks.await throws if called on the main thread, so this method must run on a background
     * thread; it blocks for at most 5 seconds.
     */
    override fun fetchAutocompletePredictions(query: String?): List<AutocompletePrediction>? {
        if (token == null) {
            token = AutocompleteSessionToken.newInstance()
        }

        val autocompletePredictionsRequest = FindAutocompletePredictionsRequest.builder()
            .setQuery(query)
            .setSessionToken(token)
            .setCountry("GB")
            .build()

        val autocompletePredictionsTask: Task<FindAutocompletePredictionsResponse> =
            placesClient.findAutocompletePredictions(autocompletePredictionsRequest)

        // Failure, interruption and timeout are only logged. The result is then decided from
        // isSuccessful, which is false for a failed task or one still running after 5 seconds, so
        // all three cases return null.
        try {
            Tasks.await(autocompletePredictionsTask, 5, TimeUnit.SECONDS)
        }
        catch (e: ExecutionException) {
            e.printStackTrace()
        }
        catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: TimeoutException) {
            e.printStackTrace()
        }

        return if (autocompletePredictionsTask.isSuccessful) {
            val findAutocompletePredictionsResponse = autocompletePredictionsTask.result
            findAutocompletePredictionsResponse?.autocompletePredictions
        } else  {
            null
        }
    }

    /**
     * Returns at once; one of the two listeners is called later with the outcome.
     */
    override fun fetchPlaceByID(placeId: String, successListener: OnSuccessListener<FetchPlaceResponse>, failureListener: OnFailureListener) {
        if (token == null) {
            token = AutocompleteSessionToken.newInstance()
        }

        // Only these three fields are requested, so other Place fields in the response stay unset.
        val placeFields: List<Place.Field> = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)
        val fetchPlaceRequest = FetchPlaceRequest.builder(placeId, placeFields).setSessionToken(token).build()

        placesClient.fetchPlace(fetchPlaceRequest).addOnSuccessListener(successListener).addOnFailureListener(failureListener)

        // Ends the autocomplete session; the next request starts a new token
        token = null
    }

    override fun findAutocompletePredictions(query: String?, successListener: OnSuccessListener<FindAutocompletePredictionsResponse>, failureListener: OnFailureListener) {
        if (token == null) {
            token = AutocompleteSessionToken.newInstance()
        }

        val autocompletePredictionsRequest = FindAutocompletePredictionsRequest.builder()
            .setQuery(query)
            .setSessionToken(token)
            .setCountry("GB")
            .build()

        // The token is not cleared here, so repeated calls while the user types stay in one
        // session until a place is fetched.
        placesClient.findAutocompletePredictions(autocompletePredictionsRequest).addOnSuccessListener(successListener).addOnFailureListener(failureListener)
    }

    /**
     * Single form of the place fetch, using the same three fields and the current token.
     */
    override fun fetchPlaceByID(placeId: String): Single<FetchPlaceResponse> {
        if (token == null) {
            token = AutocompleteSessionToken.newInstance()
        }

        val placeFields: List<Place.Field> = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)
        val fetchPlaceRequest = FetchPlaceRequest.builder(placeId, placeFields).setSessionToken(token).build()
        val fetchPlaceTask = placesClient.fetchPlace(fetchPlaceRequest)
        return fetchPlaceTask.toSingle()
    }
}
