/*
 * Mutable holder for three yes/no eligibility answers, each null until set.
 */
package uk.co.obrinor.ui.driverVerification.driverEligibility

data class EligibilityChecks(
    var hasCcjs: Boolean? = null,
    var hasDrivingRecord: Boolean? = null,
    var isUkResident: Boolean? = null
)
