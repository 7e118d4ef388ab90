/*
 * Declares local persistence of a User: Completable writes, Maybe reads.
 */
package uk.co.obrinor.repositories

import io.reactivex.Completable
import io.reactivex.Maybe
import uk.co.obrinor.models.User

interface HiyaLocalUserRepository {

    fun setUserToLocalStorage(user: User?): Completable
    fun getUserFromLocalStorage():  Maybe<User?>
}
