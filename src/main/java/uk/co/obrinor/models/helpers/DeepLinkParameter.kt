/*
 * Lists four deep link parameters, each carrying its key string in branch.
 */
package uk.co.obrinor.models.helpers

enum class DeepLinkParameter(val branch: String) {

    CAR_ID("car_id"),
    CAR_LOCATION_ID("car_location_id"),
    PROMO_URL("promo_url"),
    ACCOUNT_SCREEN("account_screen")
}
