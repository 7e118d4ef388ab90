package uk.co.obrinor.ui.vehicleSearch.filters

/**
 * The body type a search asks for.
 */
enum class CarType {
    EXECUTIVE_SALOON, SPORTS_CONVERTIBLE, ESTATE, CITY_HATCHBACK, FOUR_BY_FOUR, FAMILY_MPV, VAN
}
