/*
 * Stores the user in a HiyaUserDao table and keeps only the id and referral code. A null user
 * clears the table, and any other user is inserted. Reading maps the first stored row into a new
 * User, or to null when the table is empty.
 */
package uk.co.obrinor.repositories

import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.Completable
import io.reactivex.Maybe
import uk.co.obrinor.localStorage.HiyaUser
import uk.co.obrinor.localStorage.HiyaUserDao
import uk.co.obrinor.models.User

@Singleton
class HiyaLocalUserRepositoryImpl @Inject constructor(
    private val hiyaUserDao: HiyaUserDao
): HiyaLocalUserRepository {

    override fun setUserToLocalStorage(user: User?): Completable {
        return if (user == null) {
            hiyaUserDao.deleteAll().flatMapCompletable { Completable.complete() }
        } else {
            // Inserts without deleting first, so whether an older row is replaced depends on the
            // DAO.
            hiyaUserDao.insertHiyaUser(convert(user))
        }
    }

    override fun getUserFromLocalStorage():  Maybe<User?> {
        return hiyaUserDao.getAllHiyaUsers().map {
            convert(it)
        }
    }

    private fun convert(list: List<HiyaUser>): User? {
        // Only the first row is read, and every other User field keeps its default value.
        return if (list.isNotEmpty()) {
            User().apply {
                this.id = list[0].userId
                this.referral_code = list[0].referralCode
            }
        } else {
            null
        }
    }

    /**
     * The referral code is stored as given, so a user read back keeps its referral code.
     */
    private fun convert(user: User): HiyaUser {
        return HiyaUser(
            userId = user.id,
            referralCode = user.referral_code
        )
    }
}
