package uk.co.obrinor.repositories

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

import io.reactivex.Single as A_2

/**
 * Results come back in three forms: a plain list, an A_2, or callbacks. The callback listeners are
 * nullable, so either one may be omitted.
 */
interface PlacesRepository {
    fun fetchAutocompletePredictions(query: String): List<AutocompletePrediction>
    fun fetchPlaceByID(placeId: String): A_2<FetchPlaceResponse>
    fun fetchPlaceByID(placeId: String, onSuccess: OnSuccessListener<FetchPlaceResponse>?, onFailure: OnFailureListener?)
    fun findAutocompletePredictions(query: String, onSuccess: OnSuccessListener<FindAutocompletePredictionsResponse>?, onFailure: OnFailureListener?)
    fun autocompletePredictionsSingle(query: String): A_2<FindAutocompletePredictionsResponse>
}
