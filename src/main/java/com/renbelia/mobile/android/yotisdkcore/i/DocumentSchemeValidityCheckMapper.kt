/*
 * Converts a parsed scheme validity check into a RequirementsEntity. It copies the issue-date and
 * expiry-date requirements and translates each constraint enum value into its entity counterpart.
 */
package com.renbelia.mobile.android.yotisdkcore.i

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.j.DocumentSchemeValidityCheck
import com.renbelia.mobile.android.yotisdkcore.n.RequirementsEntity

class DocumentSchemeValidityCheckMapper : Mapper<DocumentSchemeValidityCheck, RequirementsEntity> {

    override fun map(from: DocumentSchemeValidityCheck) =
        with(from.requirements) {
            // A requirement missing from the response stays null in the entity instead of getting
            // a default entry. Present requirements keep their month count unchanged.
            RequirementsEntity(
                issueDate?.let { RequirementsEntity.DateRequirementEntity(it.constraint.map(), it.timeInMonths) },
                expiryDate?.let { RequirementsEntity.DateRequirementEntity(it.constraint.map(), it.timeInMonths) }
            )
        }

    private fun DocumentSchemeValidityCheck.DateRequirement.DateConstraint.map() =
        when (this) {
            DocumentSchemeValidityCheck.DateRequirement.DateConstraint.WITHIN_X_MONTHS_OF_BIRTH -> RequirementsEntity.DateRequirementEntity.DateConstraintEntity.WITHIN_X_MONTHS_OF_BIRTH
            DocumentSchemeValidityCheck.DateRequirement.DateConstraint.WITHIN_X_MONTHS -> RequirementsEntity.DateRequirementEntity.DateConstraintEntity.WITHIN_X_MONTHS
            DocumentSchemeValidityCheck.DateRequirement.DateConstraint.UNKNOWN -> RequirementsEntity.DateRequirementEntity.DateConstraintEntity.UNKNOWN
        }
}
