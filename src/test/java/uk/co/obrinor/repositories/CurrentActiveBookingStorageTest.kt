/*
 * Saves the active booking through HiyaCurrentActiveBookingRepositoryImpl, which writes to two
 * Room DAOs and a SharedPreferences flag. The test checks that saving again replaces the earlier
 * booking rather than adding one, so the row count stays at 1. Saving null clears both the rows
 * and the flag. The database is reset and opened once per test instance and closed after the test.
 */
package uk.co.obrinor.repositories

import android.content.Context
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uk.co.obrinor.localStorage.HiyaDatabase
import uk.co.obrinor.models.helpers.HiyaBookingModel

/** The booking in progress is kept on the phone, so the booking screen opens it without a network. */
@RunWith(RobolectricTestRunner::class)
class CurrentActiveBookingStorageTest {

    /**
     * JUnit creates a new instance for each test, so each test resets and opens its own database
     * here.
     */
    private val database = uk.co.obrinor.ui.AppScreens.freshDatabase().let { HiyaDatabase.getInstance(RuntimeEnvironment.getApplication()) }

    @After
    fun close() = database.close()

    @Test
    fun theCurrentBookingIsKeptAndClearedWithItsFlag() {
        // The flag lives in the same "obrinor_prefs" preferences used elsewhere in these tests,
        // and the booking lives in the two DAOs.
        val repository = HiyaCurrentActiveBookingRepositoryImpl(
            database.currentActiveBookingDao(),
            database.currentActiveBookingExtraDetailsDao(),
            RuntimeEnvironment.getApplication().getSharedPreferences("obrinor_prefs", Context.MODE_PRIVATE)
        )

        repository.setCurrentActiveBookingToLocalStorage(HiyaBookingModel(ref = "OLD1"))
            .subscribeOn(Schedulers.io()).blockingAwait()
        // The second save replaces OLD1: the count stays at 1, and the booking read back is AB12.
        repository.setCurrentActiveBookingToLocalStorage(HiyaBookingModel(ref = "AB12"))
            .subscribeOn(Schedulers.io()).blockingAwait()

        assertTrue(repository.doesUserHaveCurrentActiveBooking())
        assertEquals(1, repository.getCurrentActiveBookingEntryCount().subscribeOn(Schedulers.io()).blockingGet())
        assertEquals("AB12", repository.getCurrentActiveBookingFromLocalStorage().subscribeOn(Schedulers.io()).blockingGet()?.ref)

        // Null is the way to clear a booking: the flag turns false and no rows remain.
        repository.setCurrentActiveBookingToLocalStorage(null).subscribeOn(Schedulers.io()).blockingAwait()

        assertFalse(repository.doesUserHaveCurrentActiveBooking())
        assertEquals(0, repository.getCurrentActiveBookingEntryCount().subscribeOn(Schedulers.io()).blockingGet())
    }
}
