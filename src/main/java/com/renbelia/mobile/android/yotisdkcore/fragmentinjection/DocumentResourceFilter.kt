/*
 * Finds where a document step sits among the steps that share its type and objective and also pass
 * a per-type similarity rule. It returns null when only one such step exists. findPosition runs a
 * chain: filter the list by the combined test, then take the element's index in the filtered list.
 */
package com.renbelia.mobile.android.yotisdkcore.fragmentinjection

import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentCaptureTypeEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentTypeEntity
import javax.inject.Inject

internal class DocumentResourceFilter @Inject constructor() {

    // Index of the step among similar steps, or null when it is the only one of its kind
    fun findPosition(steps: List<DocumentResourceConfigEntity>, step: DocumentResourceConfigEntity): Int? {
        return indexAmongSimilar(steps, step)
    }

    private fun indexAmongSimilar(
        list: List<DocumentResourceConfigEntity>,
        element: DocumentResourceConfigEntity
    ): Int? {
        val similarSteps = filterSimilar(list, element)
        // An element that is in the list always matches itself, so the filtered list includes it.
        // If the element is absent and nothing matches, indexOf gives -1 rather than null.
        return if (similarSteps.size == 1) null else similarSteps.indexOf(element)
    }

    private fun filterSimilar(
        list: List<DocumentResourceConfigEntity>,
        element: DocumentResourceConfigEntity
    ) = list.filter { sameTypeAndObjective(it, element) }

    private fun sameTypeAndObjective(
        candidate: DocumentResourceConfigEntity,
        element: DocumentResourceConfigEntity
    ): Boolean {
        return candidate.type == element.type && candidate.objective == element.objective
            && isSimilar(candidate, element)
    }

    private fun isSimilar(
        candidate: DocumentResourceConfigEntity,
        element: DocumentResourceConfigEntity
    ): Boolean {
        // The rule depends on the candidate's type and is not symmetric. For ID steps A (GBR) and
        // B (no country): for B, A matches because A has a country and B lacks one, so B gets
        // index 1. For A, B does not match, so A stands alone and gets null.
        return when (candidate.type) {
            DocumentCaptureTypeEntity.ID_DOCUMENT ->
                candidate.country?.iso3Code == element.country?.iso3Code
                    || candidate.country != null && element.country == null
            DocumentCaptureTypeEntity.SUPPLEMENTARY_DOCUMENT -> {
                candidate.document == element.document
                    || candidate.document.documentType != DocumentTypeEntity.UNKNOWN
                    && element.document.documentType == DocumentTypeEntity.UNKNOWN
            }
        }
    }
}
