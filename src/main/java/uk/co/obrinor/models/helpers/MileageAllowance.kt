package uk.co.obrinor.models.helpers

/**
 * Empty base type to represent [MileageAllowance] types.
 */
sealed interface MileageAllowance {

    /**
     * [MileageAllowance] state which represents limited mileage allowance
     * Contains miles per day count.
     */
    data class LimitedMileageAllowance(var milesPerDay: Int) : MileageAllowance

    /**
     * [MileageAllowance] state which represents the "unlimited" mileage allowance option.
     */
    data class UnlimitedMileage(var isUnlimitedMileage: Boolean) : MileageAllowance
}
