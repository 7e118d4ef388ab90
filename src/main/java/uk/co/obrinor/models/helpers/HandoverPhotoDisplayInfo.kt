/*
 * Turns stored vehicle handover photo records into display entries identified by a screen and a
 * list position. convert decodes the stored screen integer with getScreenType, then derives the
 * image category from that screen and the position through getBookingImageType. getScreenInt gives
 * the inverse integer encoding of a screen. getLocalStorageId folds screen and position into one
 * integer by giving each screen its own offset of 0, 100 or 200.
 */
package uk.co.obrinor.models.helpers

import uk.co.obrinor.localStorage.VehicleHandoverPhoto

/**
 * Screen, listPosition and bookingImageType fix the photo's slot and cannot change, while the URL,
 * file location and server id are mutable and null unless supplied.
 */
data class HandoverPhotoDisplayInfo(
    val screen: Screen,
    val listPosition: Int,
    val bookingImageType: HiyaBookingImage.BookingImageType,
    var photoUrl: String? = null,
    var fileLocation: String? = null,
    var serverPhotoId: Long? = null
) {
    companion object {
        /**
         * The image type is recomputed from screen and position, so the record needs no stored
         * type.
         */
        fun convert(vehicleHandoverPhoto: VehicleHandoverPhoto): HandoverPhotoDisplayInfo {
            val screenType = getScreenType(vehicleHandoverPhoto.screenInt)
            val imageType = getBookingImageType(screenType, vehicleHandoverPhoto.listPosition)
            return HandoverPhotoDisplayInfo(
                screen = screenType,
                listPosition = vehicleHandoverPhoto.listPosition,
                bookingImageType = imageType,
                photoUrl = vehicleHandoverPhoto.photoUrl,
                fileLocation = vehicleHandoverPhoto.fileLocation,
                serverPhotoId = vehicleHandoverPhoto.serverPhotoId
            )
        }

        /**
         * Exterior positions 0 to 3 map to the sides in the order front, right, rear, left; every
         * other exterior position and every condition-only photo give DETAIL.
         */
        fun getBookingImageType(screen: Screen, listPosition: Int): HiyaBookingImage.BookingImageType {
            return when(screen) {
                // the fuel is always the image at position 0 for interior screen
                Screen.INTERIOR -> if(listPosition == 0) HiyaBookingImage.BookingImageType.FUEL else HiyaBookingImage.BookingImageType.DETAIL
                Screen.EXTERIOR -> {
                    when (listPosition) {
                        0 -> HiyaBookingImage.BookingImageType.FRONT
                        1 -> HiyaBookingImage.BookingImageType.RIGHT
                        2 -> HiyaBookingImage.BookingImageType.REAR
                        3 -> HiyaBookingImage.BookingImageType.LEFT
                        else -> HiyaBookingImage.BookingImageType.DETAIL
                    }
                }
                Screen.CONDITION_PHOTOS_ONLY -> HiyaBookingImage.BookingImageType.DETAIL
            }
        }
        /**
         * Ids stay distinct across screens only while listPosition is 0 to 99; for example,
         * exterior position 2 gives 100 + 2 = 102.
         */
        fun getLocalStorageId(photoInfo: HandoverPhotoDisplayInfo): Int {
            val addToId = when(photoInfo.screen) {
                Screen.INTERIOR -> 0
                Screen.EXTERIOR -> 100
                Screen.CONDITION_PHOTOS_ONLY -> 200
            }
            return addToId + photoInfo.listPosition
        }

        fun getScreenInt(screenType: Screen): Int{
            return when(screenType) {
                Screen.INTERIOR -> 0
                Screen.EXTERIOR -> 1
                Screen.CONDITION_PHOTOS_ONLY -> 2
            }
        }

        /**
         * Any integer other than 0 or 1, negatives included, decodes to CONDITION_PHOTOS_ONLY, so
         * encoding with getScreenInt and decoding here returns the same screen for all three.
         */
        fun getScreenType(screenInt: Int): Screen {
            return when(screenInt) {
                0 -> Screen.INTERIOR
                1 -> Screen.EXTERIOR
                else -> Screen.CONDITION_PHOTOS_ONLY
            }
        }
    }

    enum class Screen{
        INTERIOR,
        EXTERIOR,
        CONDITION_PHOTOS_ONLY
    }
}
