package uk.co.obrinor.ui.vehicleSearch.filters

/**
 * A seat count bound of a search; ALL sets no bound.
 */
enum class SeatNumberOption {
    ALL, TWO_SEATERS, FIVE_SEATERS, SEVEN_SEATERS
}
