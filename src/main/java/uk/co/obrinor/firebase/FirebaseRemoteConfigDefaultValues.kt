/*
 * String defaults for a verification fee and for owner and driver referral amounts, named to pair
 * with FirebaseRemoteConfigKeys.
 */
package uk.co.obrinor.firebase

object FirebaseRemoteConfigDefaultValues {
    const val VERIFICATION_FEE_DEFAULT_VALUE = "9.00"

    const val OWNER_REFERER_DEFAULT_VALUE = "30"
    const val OWNER_REFEREE_DEFAULT_VALUE = "30"

    const val DRIVER_REFERER_DEFAULT_VALUE = "5"
    const val DRIVER_REFEREE_DEFAULT_VALUE = "10"
}
