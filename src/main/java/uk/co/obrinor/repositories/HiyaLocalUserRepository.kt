package uk.co.obrinor.repositories

import io.reactivex.Completable as b_2
import io.reactivex.Maybe as n_2
import uk.co.obrinor.models.User

/**
 * Passing null clears the stored user. Reads give null when none is stored.
 */
interface HiyaLocalUserRepository {

    fun setUserToLocalStorage(user: User?): b_2
    fun getUserFromLocalStorage():  n_2<User?>
}
