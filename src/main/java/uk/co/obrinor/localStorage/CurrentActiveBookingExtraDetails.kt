/*
 * Keeps a flattened snapshot of a booking in a Room table, keyed by booking reference, holding
 * vehicle details, handover instructions, state flags and the pickup address with coordinates.
 * createFromBooking builds a row from a HiyaBookingModel, reading some values from the booking
 * itself and most from its vehicle and normalLocation. getCachedLocation turns the stored address
 * columns back into a HiyaLocationModel. Every column except the key is nullable, so a missing
 * part of the source is stored as null rather than failing.
 */
package uk.co.obrinor.localStorage

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.HiyaLocationModel

@Entity(tableName = "CurrentActiveBookingExtraDetails")
data class CurrentActiveBookingExtraDetails(
    @PrimaryKey
    var bookingRef: String,
    var vehicleTitle: String?=null,
    var rating: Double?=null,
    var ratingCount: Int?=null,
    var startDate:Date?=null,
    var stateString:String?=null,
    var pickedUp: Boolean?=null,
    var returned: Boolean?=null,
    var state: Int?=null,
    var parkingInstructions:String?=null,
    var accessInstructions:String?=null,
    var keyInstructions:String?=null,
    var startInstructions:String?=null,
    var refuellingInstructions:String?=null,
    var otherQuirks:String?=null,

    var postcode:String?=null,
    var firstLine:String?=null,
    var secondLine:String?=null,
    var city:String?=null,
    var county:String?=null,

    var lat:Double?=null,
    var lng:Double?=null,
    var numberPlate:String?=null


){
    companion object{
        /**
         * A null ref is stored as the empty string, so every booking without a ref gets the same
         * key, and with the DAO's REPLACE insert a later such booking overwrites an earlier one.
         * If vehicle is null, the title, rating, instruction, quirk and number plate fields all
         * become null; if normalLocation is null, all address and coordinate fields do.
         * accessInstructions is the one instruction read from the booking rather than the vehicle.
         */
        fun createFromBooking(booking: HiyaBookingModel): CurrentActiveBookingExtraDetails{
            return CurrentActiveBookingExtraDetails(
                bookingRef= booking.ref ?: "",
                vehicleTitle = booking.vehicle?.title,
                ratingCount =  booking.vehicle?.ratingCount,
                rating = booking.vehicle?.rating,
                startDate = booking.startsAt,
                stateString = booking.stateString,
                pickedUp = booking.pickedUp,
                returned = booking.returned,
                state = booking.state,
                accessInstructions = booking.accessInstructions,
                parkingInstructions = booking.vehicle?.parkingInstructions,
                refuellingInstructions = booking.vehicle?.refuellingInstructions,
                otherQuirks = booking.vehicle?.carQuirks,
                keyInstructions = booking.vehicle?.keysInstructions,
                startInstructions = booking.vehicle?.startInstructions,
                postcode = booking.normalLocation?.postcode,
                firstLine = booking.normalLocation?.line1,
                secondLine = booking.normalLocation?.line2,
                county = booking.normalLocation?.county,
                city = booking.normalLocation?.city,
                lat = booking.normalLocation?.lat,
                lng = booking.normalLocation?.lng,
                numberPlate = booking.vehicle?.vrm
            )
        }
    }

    /**
     * Only the address and coordinates are copied. secondLine is passed on as line2.
     */
    fun getCachedLocation():HiyaLocationModel{
        return HiyaLocationModel(line1 = firstLine, line2 = secondLine, city = city, county = county, postcode = postcode, lat = lat, lng = lng)
    }


}
