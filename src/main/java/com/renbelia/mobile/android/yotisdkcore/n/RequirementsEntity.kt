/*
 * Holds the mapped scheme requirements: optional issue-date and expiry-date rules, each made of a
 * constraint and a month count.
 */
package com.renbelia.mobile.android.yotisdkcore.n

data class RequirementsEntity(
    val issueDate: DateRequirementEntity? = null,
    val expiryDate: DateRequirementEntity? = null,
) {
    data class DateRequirementEntity(
        val constraint: DateConstraintEntity,
        val timeInMonths: Int,
    ) {
        enum class DateConstraintEntity {
            WITHIN_X_MONTHS_OF_BIRTH,
            WITHIN_X_MONTHS,
            UNKNOWN
        }
    }
}
