package uk.co.obrinor.repositories

import io.reactivex.Single as A_2

import uk.co.obrinor.models.helpers.Occupation

/**
 * A single call returns the whole occupation list.
 */
interface OccupationsRepository {
    fun getOccupationsList(): A_2<List<Occupation>>
}
