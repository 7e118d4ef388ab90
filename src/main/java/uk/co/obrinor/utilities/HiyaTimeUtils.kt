/*
 * Converts between java.util Date and Calendar, ThreeTen date-times, ISO strings, epoch seconds
 * and minute counts, mostly pinned to the Europe/London zone. It also formats durations for
 * display and compares calendar days. The string parsers return null for malformed input instead
 * of throwing. Functions chain: isThisToday converts through convertToLocalDateTime and
 * convertToUkZonedDateTime, then compares with isSameDate. No state is shared between calls.
 */
package uk.co.obrinor.utilities

import uk.co.obrinor.models.helpers.CalendarEventModel
import java.text.ParseException
import java.text.SimpleDateFormat
import org.threeten.bp.Duration
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun LocalDateTime.convertToUkZonedDateTime(): ZonedDateTime {
    return atZone(ZoneId.of("Europe/London"))
}

fun Date.convertToUkZonedDateTime(): ZonedDateTime {
    return ZonedDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.of("Europe/London"))
}

fun Calendar.convertToUkZonedDateTime(): ZonedDateTime {
    return ZonedDateTime.ofInstant(Instant.ofEpochMilli(timeInMillis), ZoneId.of("Europe/London"))
}

fun Date.convertToLocalDateTime(): LocalDateTime {
    return convertToUkZonedDateTime().toLocalDateTime()
}

fun Calendar.convertToLocalDateTime(): LocalDateTime {
    // Fields are read in the calendar's own zone, not UK time, and seconds and milliseconds are
    // dropped. Calendar months start at 0, so MONTH 2 becomes monthValue 3.
    return LocalDateTime.of(
        get(Calendar.YEAR),
        get(Calendar.MONTH) + 1,
        get(Calendar.DAY_OF_MONTH),
        get(Calendar.HOUR_OF_DAY),
        get(Calendar.MINUTE)
    )
}

fun ZonedDateTime.convertToJavaDate(): Date {
    // toEpochSecond drops the sub-second part, so 12:00:00.750 becomes a Date at 12:00:00.000.
    return Date(toEpochSecond() * 1000)
}

fun LocalDateTime.convertToCalendar(): Calendar {
    val calendar = Calendar.getInstance()
    // Uses the device default zone; the millisecond field is cleared so it doesn't keep the
    // current time's value.
    calendar.set(year, monthValue - 1, dayOfMonth, hour, minute, second)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar
}

fun String.convertToLocalDateTime(): LocalDateTime? {
    return try {
        // A string without the 'T' separator, such as one using a space, fails to parse and yields
        // null.
        LocalDateTime.parse(this, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    } catch (e: DateTimeParseException) {
        null
    }
}

fun LocalDateTime.convertToUkZonedDateTimeString(): String {
    // ISO_LOCAL_DATE_TIME prints no offset or zone, so the text shows the same wall-clock time as
    // the receiver.
    return this.atZone(ZoneId.of("Europe/London"))
        .format(DateTimeFormatter.ISO_LOCAL_DATE_TIME) ?: ""

}

fun Long.convertToLocalDateTime(): LocalDateTime? {
    // The receiver is epoch seconds, not milliseconds, read as UTC wall-clock time rather than UK
    // time; 3600 gives one hour past the epoch.
    return LocalDateTime.ofEpochSecond(this, 0, ZoneOffset.UTC)
}

fun String.convertToJavaDate(): Date? {
    // Z expects a numeric offset such as +0100; input that doesn't parse yields null.
    val formatter = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ssZ",
        Locale.UK
    )
    return try {
        formatter.parse(this)
    } catch (e: ParseException) {
        null
    }
}

fun LocalTime.convertToString(): String {
    return this.format(DateTimeFormatter.ofPattern("HH:mm:ss"))
}

fun String.convertToLocalTime(): LocalTime? {
    val formatter = DateTimeFormatter.ofPattern("HH:mm:ss")

    return try {
        // The pattern needs two-digit fields and seconds, so "9:30" or "09:30" returns null.
        LocalTime.parse(this, formatter)
    } catch (e: DateTimeParseException) {
        null
    }
}

fun Int.convertMinutesToLocalTime(): LocalTime {
    // 90 gives 1 hour and 30 minutes, so 01:30. Negative values or values of 1440 and above make
    // LocalTime.of throw.
    val hours = this / 60
    val minutes = this % 60
    return LocalTime.of(hours, minutes)
}

fun Date.convertToCalendarEventModel(): CalendarEventModel {
    // Hour, minute, second and nano are reset to give UK midnight. The end is the same clock
    // time on the next UK day.
    val startTime = this.convertToUkZonedDateTime()
        .withHour(0)
        .withMinute(0)
        .withSecond(0)
        .withNano(0)

    val endTime = startTime.plusDays(1)

    return CalendarEventModel(
        startTime.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
        endTime.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    )
}

fun LocalTime.convertToMinutes(): Int {
    val hour = this.hour
    val minutes = this.minute
    // This is the inverse of convertMinutesToLocalTime and ignores seconds: 01:30:45 gives 90.
    return (hour * 60 + minutes)
}

fun Date.isThisToday(): Boolean {
    // now() uses UK time, matching the Date's conversion to UK time.
    val localDateNow = LocalDateTime.now(ZoneId.of("Europe/London"))
    val localDateTimeForComparison = this.convertToLocalDateTime()
    return localDateTimeForComparison.isSameDate(localDateNow)
}

fun Date.extractYear(): Int {
    // This uses the device default zone, so near New Year it can give a different year from the
    // UK-zoned conversions.
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.get(Calendar.YEAR)
}

fun Duration.getDurationStringForDisplay(): String {
    // Each unit is what remains after the larger ones. For 1625 minutes: 1 day, toHours 27 minus
    // 24 gives 3, and toMinutes 1625 minus 27×60 gives 5. Seconds are dropped.
    val days = toDays()
    val hours = toHours() - (this.toDays() * 24)
    val minutes = toMinutes() - (this.toHours() * 60)

    val daysDisplayString = if (days > 0) {
        when {
            days == 1L -> "1 day"
            days > 1L -> "%d days".format(days)
            else -> ""
        }
    } else {
        ""
    }

    val hoursDisplayString = if (hours > 0) {
        when {
            hours == 1L -> "1 hour"
            hours > 1L -> "%d hours".format(hours)
            else -> ""
        }
    } else {
        ""
    }

    val minsDisplayString = if (minutes > 0) {
        when {
            minutes == 1L -> "1 min"
            minutes > 1L -> "%d mins".format(minutes)
            else -> ""
        }
    } else {
        ""
    }

    // The first branch whose parts are all non-empty wins, so 1 day and 5 mins gives "1 day & 5
    // mins". Durations under a minute or negative give "".
    return when {
        daysDisplayString.isNotBlank() && hoursDisplayString.isNotBlank() && minsDisplayString.isNotBlank() -> {
            "%s, %s & %s".format(daysDisplayString, hoursDisplayString, minsDisplayString)
        }
        daysDisplayString.isNotBlank() && hoursDisplayString.isNotBlank() -> {
            "%s & %s".format(daysDisplayString, hoursDisplayString)
        }
        daysDisplayString.isNotBlank() && minsDisplayString.isNotBlank() -> {
            "%s & %s".format(daysDisplayString, minsDisplayString)
        }
        hoursDisplayString.isNotBlank() && minsDisplayString.isNotBlank() -> {
            "%s & %s".format(hoursDisplayString, minsDisplayString)
        }
        daysDisplayString.isNotBlank() -> "%s".format(daysDisplayString)
        hoursDisplayString.isNotBlank() -> "%s".format(hoursDisplayString)
        minsDisplayString.isNotBlank() -> "%s".format(minsDisplayString)
        else -> ""
    }
}

fun LocalDateTime.isSameDate(otherLocalDateTime: LocalDateTime): Boolean {
    val startOfThis = this.truncatedTo(ChronoUnit.DAYS)
    val startOfOther = otherLocalDateTime.truncatedTo(ChronoUnit.DAYS)
    return startOfThis == startOfOther
}

fun ZonedDateTime.isSameDay(zdtForComparison: ZonedDateTime): Boolean {
    // ZonedDateTime equality also compares offset and zone, so the same day in two different zones
    // returns false.
    val startOfThis = this.truncatedTo(ChronoUnit.DAYS)
    val startOfOther = zdtForComparison.truncatedTo(ChronoUnit.DAYS)
    return startOfThis == startOfOther
}
