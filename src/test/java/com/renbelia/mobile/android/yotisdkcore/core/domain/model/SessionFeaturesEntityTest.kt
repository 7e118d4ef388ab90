/*
 * Checks where SessionFeaturesEntity puts a biometric consent config among the feature steps it
 * builds from a document step and a liveness step. Early consent that has not been granted becomes
 * step 0. Once granted, it sits at its recorded step index. Just-in-time consent adds no step and
 * is attached to the liveness step instead. Early consent adds no step when the list has a single
 * step or no liveness step.
 */
package com.renbelia.mobile.android.yotisdkcore.core.domain.model

import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain.BiometricConsentFeatureConfigEntity
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain.BiometricConsentFeatureConfigEntity.BiometricConsentFlowTypeEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity
import com.renbelia.mobile.android.yotisdkcore.feature.liveness.domain.LivenessResourceConfigEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** Where the biometric consent step goes among the session's steps. */
class SessionFeaturesEntityTest {

    /**
     * Shared by every test; the assertSame checks rely on these exact instances coming back out of
     * featureSteps.
     */
    private val document = DocumentResourceConfigEntity(
        "doc", listOf(SourceTypeEntity.END_USER), false,
        DocumentResourceConfigEntity.DocumentCaptureTypeEntity.ID_DOCUMENT, CaptureObjectiveTypeEntity.PROOF_OF_IDENTITY, emptyList()
    )
    private val liveness = LivenessResourceConfigEntity("face", listOf(SourceTypeEntity.END_USER), false)

    /**
     * A default grantedAt of -1 leaves the consent ungranted; any other value is the step index it
     * was given at.
     */
    private fun consent(flow: BiometricConsentFlowTypeEntity, grantedAt: Int = -1) = BiometricConsentFeatureConfigEntity(
        status = BiometricConsentFeatureConfigEntity.Status.Pending,
        flowType = flow,
        resourceRetentionSeconds = 60,
        hasBeenGrantedAtStepIndex = grantedAt,
        isIdDocumentCheckPending = true
    )

    @Test
    fun earlyConsentGoesFirstUntilGrantedThenStaysWhereItWasGiven() {
        val early = consent(BiometricConsentFlowTypeEntity.EARLY)
        // Ungranted early consent is placed ahead of both steps, at index 0.
        assertSame(early, SessionFeaturesEntity(listOf(document, liveness), early).featureSteps[0])

        val granted = consent(BiometricConsentFlowTypeEntity.EARLY, grantedAt = 1)
        // Granted at index 1, the consent is inserted between document (0) and liveness (2) rather
        // than moved to the front.
        val steps = SessionFeaturesEntity(listOf(document, liveness), granted).featureSteps
        assertEquals(listOf(document, granted, liveness), steps)
    }

    @Test
    fun justInTimeConsentRidesOnTheLivenessStep() {
        val jit = consent(BiometricConsentFlowTypeEntity.JUST_IN_TIME)
        val steps = SessionFeaturesEntity(listOf(document, liveness), jit).featureSteps
        // Two steps, not three: just-in-time consent is not a step of its own.
        assertEquals(2, steps.size)
        assertSame(jit, (steps[1] as LivenessResourceConfigEntity).biometricConsentRequirement)
    }

    @Test
    fun earlyConsentOfASingleStepFlowOrWithoutLivenessAddsNoStep() {
        val early = consent(BiometricConsentFlowTypeEntity.EARLY)
        // With liveness as the only step, early consent is attached to it the same way as
        // just-in-time consent.
        val single = SessionFeaturesEntity(listOf(liveness), early).featureSteps
        assertEquals(1, single.size)
        assertSame(early, (single[0] as LivenessResourceConfigEntity).biometricConsentRequirement)
        // Without a liveness step, the consent appears nowhere in the result.
        assertEquals(listOf(document), SessionFeaturesEntity(listOf(document), early).featureSteps)
    }
}
