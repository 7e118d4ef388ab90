/*
 * Models the scheme requirements response as Gson reads it, with optional issue-date and
 * expiry-date rules.
 */
package com.renbelia.mobile.android.yotisdkcore.j

import com.google.gson.annotations.SerializedName

data class DocumentSchemeValidityCheck(
    @SerializedName("requirements") val requirements: Requirements
) {
    data class Requirements(
        @SerializedName("issue_date") val issueDate: DateRequirement? = null,
        @SerializedName("expiry_date") val expiryDate: DateRequirement? = null
    )

    data class DateRequirement(
        @SerializedName("constraint") private val _constraint: DateConstraint? = null,
        @SerializedName("number_of_months") val timeInMonths: Int = 0
    ) {
        /**
         * Gson can leave the field null when the key is absent or its value matches no annotated
         * constant, so the getter falls back to UNKNOWN.
         */
        val constraint get() = _constraint ?: DateConstraint.UNKNOWN

        enum class DateConstraint {
            @SerializedName("WITHIN_X_MONTHS_OF_BIRTH")
            WITHIN_X_MONTHS_OF_BIRTH,

            @SerializedName("WITHIN_X_MONTHS")
            WITHIN_X_MONTHS,

            UNKNOWN
        }
    }
}
