package uk.co.obrinor.ui.vehicleSearch.filters

/**
 * The fuel a search asks for.
 */
enum class FuelType {
    PETROL, DIESEL, HYBRID, ELECTRIC
}
