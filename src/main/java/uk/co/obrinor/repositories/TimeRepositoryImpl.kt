/*
 * Each read gives a new value: currentDate is the current moment, and elapsedRealTime is
 * milliseconds since boot, including time spent in sleep.
 */
package uk.co.obrinor.repositories

import javax.inject.Inject

import android.os.SystemClock

import java.util.Date

import javax.inject.Singleton

@Singleton
class TimeRepositoryImpl @Inject constructor() : TimeRepository {
    override val currentDate: Date
        get() = Date()
    override val elapsedRealTime: Long
        get() = SystemClock.elapsedRealtime()
}
