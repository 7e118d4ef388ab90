package uk.co.obrinor.utilities

import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import uk.co.obrinor.models.helpers.HiyaUserModel

object BookingRequestDateTimeUtil {
  private const val DEFAULT_BUSINESS_START_TIME_HOUR = 6
  private const val DEFAULT_DURATION_IN_HOURS = 2L

  /**
   * Without business hours (either bound missing, or the flag off) the next quarter-hour slot is
   * returned as is; otherwise it is kept only if its end, DEFAULT_DURATION_IN_HOURS on, falls
   * within hours.
   */
  fun getDefaultStartDateTime(model: HiyaUserModel?): LocalDateTime {
    val businessHoursStart = model?.businessHoursStart()
    val businessHoursEnd = model?.businessHoursEnd()
    val currentDateTime =
      LocalDateTime.now()
        .withSecond(
          0,
        ) // zero the seconds and nanos
        .withNano(0)

    val defaultDateTime = getNext15MinuteTimeIncrement(currentDateTime)

    // A null model also returns here, since both bounds are then null.
    if (
      businessHoursStart == null ||
      businessHoursEnd == null ||
      model?.featureFlags?.userHasBusinessHours == false
    ) {
      return defaultDateTime
    }

    val endTime = defaultDateTime.plusHours(DEFAULT_DURATION_IN_HOURS).toLocalTime()
    return when {
      isTimeWithinAllowableHours(
        endTime,
        model,
      ) -> // if the default end time is within business hours then use the default date/time
        defaultDateTime
      // This branch and the else branch build from currentDateTime, not from the rounded
      // defaultDateTime, taking hour and minute from businessHoursStart.
      currentDateTime.toLocalTime().isBefore(businessHoursStart) ->
        currentDateTime.withHour(businessHoursStart.hour).withMinute(businessHoursStart.minute)
      else -> {
        currentDateTime
          .plusDays(1)
          .withHour(businessHoursStart.hour)
          .withMinute(businessHoursStart.minute)
      }
    }
  }

  /**
   * The default end is used unless business hours are set and it falls outside them; then hour and
   * minute come from businessHoursEnd.
   */
  fun getDefaultEndTime(startDateTime: LocalDateTime, model: HiyaUserModel?): LocalDateTime {
    val businessHoursEnd = model?.businessHoursEnd()
    val defaultEndDate = startDateTime.plusHours(DEFAULT_DURATION_IN_HOURS)
    val endTime = defaultEndDate.toLocalTime()

    return if (businessHoursEnd != null && !isTimeWithinAllowableHours(endTime, model))
      startDateTime
        .plusDays(1)
        .withHour(businessHoursEnd.hour)
        .withMinute(
          businessHoursEnd.minute,
        )
    else defaultEndDate
  }

  fun getMinEndDateTime(startDateTime: LocalDateTime?): LocalDateTime {
    return startDateTime ?: LocalDateTime.now()
  }

  fun getMinStartDateTime(model: HiyaUserModel?): LocalDateTime {
    val minDateTime = LocalDateTime.now().withSecond(0).withNano(0)

    // A model without both bounds, or with the flag off, always counts as within hours, so
    // minDateTime is returned.
    return if (!isTimeWithinAllowableHours(minDateTime.toLocalTime(), model)) {
      val businessHoursStart = model?.businessHoursStart()
      val start = businessHoursStart?.hour ?: DEFAULT_BUSINESS_START_TIME_HOUR

      val day = if (businessHoursStart != null && minDateTime.toLocalTime().isBefore(businessHoursStart)) minDateTime else minDateTime.plusDays(1)
      day.withHour(start).withMinute(businessHoursStart?.minute ?: 0)
    } else minDateTime
  }

  @Suppress("FunctionName")
  fun getMaxEndDateTime(): LocalDateTime? {
    return null
  }
  @Suppress("FunctionName")
  fun getMaxStartDateTime(): LocalDateTime? {
    return null
  }

  fun getBusinessHoursStartTime(model: HiyaUserModel?): LocalTime? {
    // Only an explicit false flag hides the hours; a null model, flags object or flag value still
    // returns the model's start.
    return if (model?.featureFlags?.userHasBusinessHours == false) {
      null
    } else {
      model?.businessHoursStart()
    }
  }

  fun getBusinessHoursEndTime(model: HiyaUserModel?): LocalTime? {
    return if (model?.featureFlags?.userHasBusinessHours == false) {
      null
    } else {
      model?.businessHoursEnd()
    }
  }

  fun getEndDateForUpdatedStartDate(
    endDateTime: LocalDateTime?,
    updatedStartDate: LocalDateTime,
    model: HiyaUserModel?,
  ): LocalDateTime {
    val currentEndTime = endDateTime ?: LocalDateTime.now()

    // An existing end is kept only when it is after the new start; a missing end is checked as
    // LocalDateTime.now().
    return if (currentEndTime.isAfter(updatedStartDate)) {
      currentEndTime
    } else {
      getDefaultEndTime(updatedStartDate, model)
    }
  }

  /**
   * Moves the time on to a following quarter hour. Minutes from 41 onwards move into the next
   * hour, where 56 to 60 land on a quarter past.
   */
  private fun getNext15MinuteTimeIncrement(dateTime: LocalDateTime): LocalDateTime {
    val minutes = dateTime.minute
    // The else branch covers minutes outside 0..60, which get minute 0 with no carry.
    val nextQuarterMinutes =
      when (minutes) {
        in 0..10 -> 15
        in 11..25 -> 30
        in 26..40 -> 45
        in 41..55 -> 0
        in 56..60 -> 15
        else -> 0
      }
    return dateTime
      .plusHours(if (minutes in 41..60) 1 else 0)
      .withMinute(nextQuarterMinutes)
  }

  private fun isTimeWithinAllowableHours(time: LocalTime, model: HiyaUserModel?): Boolean {
    val startTime = model?.businessHoursStart()
    val endTime = model?.businessHoursEnd()

    // Either bound missing, or the flag explicitly off, means any time is allowed.
    if (model?.featureFlags?.userHasBusinessHours == false || startTime == null || endTime == null)
      return true
    /*
     since company business hours can be set with overnight hours in between (e.g., 22:00 - 07:00),
     we must check both hours before midnight and after.
    */
    return if (startTime.isBefore(endTime)) {
      // for hours where the operating hours do not overlap midnight, e.g, 7:00 - 23:59
      time.compareTo(startTime) >= 0 && time.compareTo(endTime) <= 0
    } else {
      // for hours where the operating hours overlap midnight, e.g., 22:00 - 06:59
      time.compareTo(endTime) <= 0 || time.compareTo(startTime) >= 0
    }
  }
}
