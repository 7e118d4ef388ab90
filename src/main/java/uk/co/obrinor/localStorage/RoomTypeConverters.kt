/*
 * Lets Room store Date fields as epoch-millisecond Long columns and read them back, passing null
 * through unchanged in both directions.
 */
package uk.co.obrinor.localStorage

import androidx.room.TypeConverter
import java.util.Date

class RoomTypeConverters {

    @TypeConverter
    fun fromTimestamp(value: Long?) : Date? {
        return if (value == null) null else Date(value)
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?) : Long? {
        return date?.time?.toLong()
    }

}
