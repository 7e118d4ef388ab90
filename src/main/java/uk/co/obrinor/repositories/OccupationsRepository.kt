/*
 * Declares a single call that loads the occupations list.
 */
package uk.co.obrinor.repositories

import io.reactivex.Single

import uk.co.obrinor.models.helpers.Occupation

interface OccupationsRepository {
    fun getOccupationsList(): Single<List<Occupation>>
}
