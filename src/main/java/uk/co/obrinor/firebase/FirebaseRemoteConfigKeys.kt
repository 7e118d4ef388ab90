package uk.co.obrinor.firebase

/**
 * Each value is a Remote Config parameter name. Changing a string here reads a different
 * parameter, with no compile-time error.
 */
object FirebaseRemoteConfigKeys {
    const val SCHEDULE_CALL_URL_KEY = "new_owner_url"
    const val VERIFICATION_FEE_VALUE_KEY = "verification_fee"

    /**
     * Keys which are to reveal the value an owner is entitled to both from sharing and being shared by another owner
     */
    const val OWNER_REFERER_VALUE_KEY = "share_and_earn_owner_reward"
    const val OWNER_REFEREE_VALUE_KEY = "share_and_earn_new_owner_payment"

    /**
     * Keys which are to reveal the value a driver is entitled to both from sharing and being shared by another driver
     */
    const val DRIVER_REFERER_VALUE_KEY = "share_and_earn_driver_reward"
    const val DRIVER_REFEREE_VALUE_KEY = "share_and_earn_driver_discount"

}
