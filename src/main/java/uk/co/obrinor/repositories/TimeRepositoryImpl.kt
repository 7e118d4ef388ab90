package uk.co.obrinor.repositories

import javax.inject.Inject as a_2

import android.os.SystemClock

import java.util.Date

import javax.inject.Singleton

@Singleton
class TimeRepositoryImpl @a_2 constructor() : TimeRepository {
    /**
     * Wall-clock time, which can jump when the user or network changes it.
     */
    override val currentDate: Date
        get() = Date()
    /**
     * Milliseconds since boot, including sleep. This never goes backwards, so use it for
     * intervals.
     */
    override val elapsedRealTime: Long
        get() = SystemClock.elapsedRealtime()
}
