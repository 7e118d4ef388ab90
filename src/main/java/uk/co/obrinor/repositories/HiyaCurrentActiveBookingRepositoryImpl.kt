/*
 * Keeps a local copy of the user's current active booking in two DAO-backed tables. It also keeps
 * two SharedPreferences flags that can be read synchronously without a database query. Saving a
 * booking sets the flags straight away and returns a Completable that replaces the stored booking
 * row. The extra-details table is written by its own method, so callers must keep the two in step.
 * Reads map the DAO rows back into models, either through CurrentActiveBookingUtil or by taking
 * the first row.
 */
package uk.co.obrinor.repositories

import javax.inject.Inject
import android.content.SharedPreferences
import javax.inject.Singleton
import io.reactivex.Completable
import io.reactivex.Maybe
import uk.co.obrinor.localStorage.CurrentActiveBookingDao
import uk.co.obrinor.localStorage.CurrentActiveBookingExtraDetails
import uk.co.obrinor.localStorage.CurrentActiveBookingExtraDetailsDao
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.utilities.CurrentActiveBookingUtil

@Singleton
class HiyaCurrentActiveBookingRepositoryImpl @Inject constructor(
    private val currentActiveBookingDao: CurrentActiveBookingDao,
    private val currentActiveBookingExtraDetailsDao: CurrentActiveBookingExtraDetailsDao,
    private val sharedPreferences: SharedPreferences
): CurrentActiveBookingRepository {

    /**
     * Passes the DAO's count straight through with no mapping.
     */
    override fun getCurrentActiveBookingEntryCount(): Maybe<Int> {
        return currentActiveBookingDao.getEntryCount()
    }

    /**
     * The DAO result is handed to CurrentActiveBookingUtil.convert, which turns the stored rows
     * back into the app's booking model.
     */
    override fun getCurrentActiveBookingFromLocalStorage(): Maybe<HiyaBookingModel?> {
        return currentActiveBookingDao.getAllCurrentActiveBookings().map {
            CurrentActiveBookingUtil.convert(it)
        }
    }

    /**
     * Reads only the preference flag, so it answers without touching the database, and it gives
     * false if the flag was never written.
     */
    override fun doesUserHaveCurrentActiveBooking(): Boolean {
        return sharedPreferences.getBoolean(USER_HAS_CURRENT_BOOKING_BOOLEAN_KEY, false)
    }

    /**
     * Also false when no booking was ever saved, because both flags are written together by
     * setCurrentActiveBookingToLocalStorage.
     */
    override fun isCurrentActiveBookingQuickstart(): Boolean {
        return sharedPreferences.getBoolean(CURRENT_BOOKING_IS_QS_BOOLEAN_KEY, false)
    }

    /**
     * The flags are written as soon as this method is called, not when the returned Completable is
     * subscribed. They therefore change even if the table work never runs or fails.
     */
    override fun setCurrentActiveBookingToLocalStorage(model: HiyaBookingModel?):  Completable {
        // Notify shared preferences
        val doesUserHaveCurrentActiveBooking: Boolean
        val isCurrentActiveBookingQuickstart: Boolean

        if (model == null) {
            doesUserHaveCurrentActiveBooking = false
            isCurrentActiveBookingQuickstart = false
        } else {
            doesUserHaveCurrentActiveBooking = true
            // A booking with no vehicle counts as not quickstart.
            isCurrentActiveBookingQuickstart = isBookingQuickstart(model)
        }

        // There are two separate edits, each applied asynchronously, and the first one records
        // whether any booking exists at all.
        sharedPreferences
            .edit()
            .putBoolean(USER_HAS_CURRENT_BOOKING_BOOLEAN_KEY, doesUserHaveCurrentActiveBooking)
            .apply()

        sharedPreferences
            .edit()
            .putBoolean(CURRENT_BOOKING_IS_QS_BOOLEAN_KEY, isCurrentActiveBookingQuickstart)
            .apply()

        // Store booking if not null, otherwise clear both tables
        if (model == null) {
            // Clearing chains the two deletes, so the extra-details table is emptied only after
            // the booking table's delete has emitted.
            return currentActiveBookingDao.deleteAll().flatMapCompletable {
                currentActiveBookingExtraDetailsDao.deleteAll().flatMapCompletable { Completable.complete() }
            }
        } else {
            // Old rows are deleted before the insert, so only one booking remains. The
            // extra-details table is left as it was here.
            return currentActiveBookingDao.deleteAll().flatMapCompletable {
                currentActiveBookingDao.insertCurrentActiveBooking(CurrentActiveBookingUtil.convert(model))
            }
        }
    }

    /**
     * Only the first row is used, and an empty table maps to null rather than an error.
     */
    override fun getCurrentActiveBookingExtraDetailsFromLocalStorage(): Maybe<CurrentActiveBookingExtraDetails?> {
        return currentActiveBookingExtraDetailsDao.getAllCurrentActiveBookings().map {
            it.getOrNull(0)
        }
    }

    /**
     * A null model just empties the table. Otherwise the old rows are deleted before the new
     * details are inserted, so at most one set remains.
     */
    override fun setCurrentActiveBookingExtraDetailsToLocalStorage(model: HiyaBookingModel?): Completable {
        if (model == null) {
            return currentActiveBookingExtraDetailsDao.deleteAll().flatMapCompletable {
                Completable.complete()
            }
        } else {
            return currentActiveBookingExtraDetailsDao.deleteAll().flatMapCompletable {
                currentActiveBookingExtraDetailsDao.insertCurrentActiveBooking(convertToExtraDetails(model))
            }
        }
    }

    private fun convertToExtraDetails(model: HiyaBookingModel): CurrentActiveBookingExtraDetails {
        return CurrentActiveBookingExtraDetails.createFromBooking(model)
    }

    private fun isBookingQuickstart(model: HiyaBookingModel): Boolean {
        // A missing vehicle counts as not quickstart.
        return model.vehicle?.isVehicleQuickstart() ?: false
    }

    /**
     * Flags already saved stay under these exact strings, so changing either string loses the
     * stored values.
     */
    companion object {
        private const val USER_HAS_CURRENT_BOOKING_BOOLEAN_KEY = "doesUserHaveCurrentBoookingKey"
        private const val CURRENT_BOOKING_IS_QS_BOOLEAN_KEY = "currentBoookingIsQsKey"
    }
}
