/*
 * Supplies the current wall-clock date and the elapsed time since boot.
 */
package uk.co.obrinor.repositories

import java.util.Date

interface TimeRepository {
    val currentDate: Date
    val elapsedRealTime: Long
}
