/*
 * Works out the earliest, default and end date-times offered when picking a booking, from the
 * current clock and an optional user's business hours. Business hours apply only when the model
 * gives both a start and an end and the feature flag is not false; a start later than the end
 * means the window spans midnight. Start helpers snap to quarter hours or jump to the next opening
 * time, and end helpers add a two-hour duration. Nothing is stored, and each call reads
 * LocalDateTime.now() afresh.
 */
package uk.co.obrinor.utilities

import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import uk.co.obrinor.models.helpers.HiyaUserModel

object BookingDateTimeUtil {

    private const val DEFAULT_BUSINESS_START_TIME_HOUR = 6
    private const val DEFAULT_DURATION_IN_HOURS = 2L

    /**
     * Rounds up to a later quarter hour, so the result is always at least four minutes ahead, e.g.
     * 10:08 gives 10:15, 10:12 gives 10:30, 10:53 gives 11:00 and 10:57 gives 11:15; seconds pass
     * through unchanged.
     */
    private fun getNext15MinuteTimeIncrement(localDateTime: LocalDateTime): LocalDateTime {
        //get current next 15 minute interval
        when (localDateTime.minute) {
            in 0..10 -> {
                return localDateTime.withMinute(15)
            }

            in 11..25 -> {
                return localDateTime.withMinute(30)
            }

            in 26..40 -> {
                return localDateTime.withMinute(45)
            }

            in 41..55 -> {
                return localDateTime.plusHours(1).withMinute(0)
            }

            in 56..60 -> {
                return localDateTime.plusHours(1).withMinute(15)
            }
        }
        return localDateTime.withMinute(0)
    }

    private fun isTimeWithinAllowableHours(
        time: LocalTime,
        model: HiyaUserModel?
    ): Boolean {
        // A null model, a missing start or end, or a flag of false all make every time allowed; a
        // null flag still lets the hours apply.
        val start = model?.businessHoursStart()
        val end = model?.businessHoursEnd()
        if (model?.featureFlags?.userHasBusinessHours == false || start == null || end == null) {
            return true
        }
        // Both bounds are inclusive; for hours 22:00 to 02:00, 01:30 passes and 12:00 fails.
        return if (start.isBefore(end)) {
            time >= start && time <= end
        } else {
            // Business hours span midnight
            time <= end || time >= start
        }
    }

    fun getMaxEndDateTime(): LocalDateTime? {
        return null
    }

    fun getMinEndDateTime(endDate: LocalDateTime?): LocalDateTime {
        // Falls back to the current time when no end date is chosen yet.
        return endDate ?: LocalDateTime.now()
    }

    fun getMaxStartDateTime(): LocalDateTime? {
        return null
    }

    fun getMinStartDateTime(model: HiyaUserModel?): LocalDateTime {
        // Seconds and nanos are cleared so the minimum lands on a whole minute.
        val now = LocalDateTime.now().withSecond(0).withNano(0)
        if (!isTimeWithinAllowableHours(now.toLocalTime(), model)) {
            val businessHourStart = model?.businessHoursStart()
            // Outside hours, the minimum start moves to the next opening time (today when before
            // opening, otherwise the next day), or 06:00 when no opening time is set.
            val day = if (businessHourStart != null && now.toLocalTime().isBefore(businessHourStart)) now else now.plusDays(1)
            // With hours 09:00 to 17:00, now 07:30 gives today 09:00 and now 23:00 gives tomorrow
            // 09:00.
            return day.withHour(businessHourStart?.hour ?: DEFAULT_BUSINESS_START_TIME_HOUR)
                .withMinute(businessHourStart?.minute ?: 0)
        }
        return now
    }

    //If default start time is set
    // then default endTime is = hours set + 2 hrs
    fun getDefaultStartDateTime(model: HiyaUserModel?): LocalDateTime {
        val businessHourStart = model?.businessHoursStart()
        val businessHourEnd = model?.businessHoursEnd()

        val now = LocalDateTime.now().withSecond(0).withNano(0)
        val localDateTime = getNext15MinuteTimeIncrement(now)

        if (businessHourStart == null || businessHourEnd == null || model?.featureFlags?.userHasBusinessHours == false) {
            return localDateTime
        }
        // The snapped start is kept only if the two-hour slot still ends within hours; with 09:00
        // to 17:00, now 15:20 snaps to 15:30, its end of 17:30 is outside, so the start becomes
        // tomorrow 09:00.
        val proposedEndTime = localDateTime.plusHours(DEFAULT_DURATION_IN_HOURS)
        val localTime = proposedEndTime.toLocalTime()
        return if (isTimeWithinAllowableHours(localTime, model)) {
            localDateTime
        } else if (businessHourStart.isAfter(businessHourEnd) && now.toLocalTime()
                .isBefore(businessHourStart)) {
            // With a window spanning midnight, such as 20:00 to 04:00, and the time still before
            // today's opening, the start is today's opening time.
            now.withHour(businessHourStart.hour).withMinute(businessHourStart.minute)
        } else {
            now.plusDays(1).withHour(businessHourStart.hour).withMinute(businessHourStart.minute)
        }
    }

    fun getBusinessHoursStartTime(model: HiyaUserModel?): LocalTime? {
        // A flag of false hides stored hours, and a null model also yields null.
        if (model?.featureFlags?.userHasBusinessHours == false) {
            return null
        }
        return model?.businessHoursStart()
    }

    fun getBusinessHoursEndTime(model: HiyaUserModel?): LocalTime? {
        if (model?.featureFlags?.userHasBusinessHours == false) {
            return null
        }
        return model?.businessHoursEnd()
    }

    fun getDefaultEndTime(startDateTime: LocalDateTime, model: HiyaUserModel?): LocalDateTime {
        val businessHourEnd = model?.businessHoursEnd()
        val proposedEndTime = startDateTime.plusHours(DEFAULT_DURATION_IN_HOURS)
        val localTime = proposedEndTime.toLocalTime()
        return if (businessHourEnd != null && isTimeWithinAllowableHours(
                localTime,
                model
            ).not()
        ) {
            // With hours 09:00 to 17:00, a start of 15:30 gives an end of 17:30, which is outside,
            // so the end becomes the next day at 17:00.
            startDateTime.plusDays(1).withHour(businessHourEnd.hour)
                .withMinute(businessHourEnd.minute)
        } else {
            proposedEndTime
        }
    }

    fun getEndDateForUpdatedStartDate(
        endDate: LocalDateTime?,
        updatedStartDate: LocalDateTime,
        model: HiyaUserModel?
    ): LocalDateTime {
        val selectedEndTime = endDate ?: LocalDateTime.now()
        val maxEndDateTime = getDefaultEndTime(updatedStartDate, model)
        // The chosen end is kept only when strictly after the new start; an equal or earlier end,
        // or the current time when none was chosen, is replaced by the default end.
        return if (selectedEndTime.isAfter(updatedStartDate).not()) {
            maxEndDateTime
        } else {
            selectedEndTime
        }
    }
}
