package uk.co.obrinor.repositories

import javax.inject.Inject as a_2
import javax.inject.Singleton
import io.reactivex.Completable as b_2
import io.reactivex.Maybe as n_2
import uk.co.obrinor.localStorage.HiyaUser
import uk.co.obrinor.localStorage.HiyaUserDao
import uk.co.obrinor.models.User

@Singleton
class HiyaLocalUserRepositoryImpl @a_2 constructor(
    private val hiyaUserDao: HiyaUserDao
): HiyaLocalUserRepository {

    /**
     * Null clears every stored user; otherwise the user is inserted without clearing first.
     */
    override fun setUserToLocalStorage(user: User?): b_2 {
        return if (user == null) {
            hiyaUserDao.deleteAll().flatMapCompletable { b_2.complete() }
        } else {
            hiyaUserDao.insertHiyaUser(convert(user))
        }
    }

    override fun getUserFromLocalStorage():  n_2<User?> {
        return hiyaUserDao.getAllHiyaUsers().map {
            convert(it)
        }
    }

    /**
     * Only the first row is used, and an empty list gives null.
     */
    private fun convert(list: List<HiyaUser>): User? {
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
