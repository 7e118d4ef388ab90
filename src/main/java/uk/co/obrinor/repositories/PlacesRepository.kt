package uk.co.obrinor.repositories

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

import io.reactivex.Single

/**
 * Results come back in three forms: a plain list, a Single, or callbacks. The plain list is null
 * when the lookup fails or times out.
 */
interface PlacesRepository {
    fun fetchAutocompletePredictions(query: String?): List<AutocompletePrediction>?
    fun fetchPlaceByID(placeId: String): Single<FetchPlaceResponse>
    fun fetchPlaceByID(placeId: String, onSuccess: OnSuccessListener<FetchPlaceResponse>, onFailure: OnFailureListener)
    fun findAutocompletePredictions(query: String?, onSuccess: OnSuccessListener<FindAutocompletePredictionsResponse>, onFailure: OnFailureListener)
    fun autocompletePredictionsSingle(query: String?): Single<FindAutocompletePredictionsResponse>
}
