package uk.co.obrinor.ui.vehicleSearch.filters

/**
 * The gearbox a search asks for; ALL asks for none.
 */
enum class TransmissionOption {
    ALL, MANUAL, AUTOMATIC
}
