/*
 * Builds the tracker step for one document requirement: a signpost carrying its number label, and
 * the capture configuration the document feature is launched with. The label comes from the
 * requirement's position among the other document requirements, as found by the filter. The
 * configuration combines the requirement with the capture properties and the UI session switches.
 */
package com.renbelia.mobile.android.yotisdkcore.fragmentinjection

import com.renbelia.mobile.android.common.ui.components.utils.IDemonymProvider
import com.renbelia.mobile.android.commonui.UiSessionConfiguration
import com.renbelia.mobile.android.remote.model.Session
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.FeatureConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration
import com.renbelia.mobile.android.yotisdkcore.core.view.ObjectiveEntityToViewDataMapper
import com.renbelia.mobile.android.yotisdkcore.feature.UiSessionProperties
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.ImageSizeReductionConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeEntityToViewDataMapper
import com.renbelia.mobile.android.yotisdkcore.feature.liveness.domain.DocumentCaptureProperties
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.DocumentStepComposition
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.SignpostStep
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.Step
import javax.inject.Inject

/**
 * The tracker's step for a document requirement; several requirements of one kind are numbered.
 */
internal class DocumentFeatureConfig @Inject constructor(
    private val documentTypeMapper: DocumentTypeEntityToViewDataMapper,
    private val objectiveMapper: ObjectiveEntityToViewDataMapper,
    private val documentResourceFilter: DocumentResourceFilter,
    private val demonymProvider: IDemonymProvider,
    private val session: Session,
    private val documentCaptureProperties: DocumentCaptureProperties,
    private val imageSizeReductionConfigurationProvider: ImageSizeReductionConfigurationEntity.Provider,
    private val uiSessionProperties: UiSessionProperties
) : FeatureStepFactory<DocumentResourceConfigEntity>() {

    /**
     * isLastStep and uiSessionConfiguration pass through to the capture configuration unchanged.
     */
    override fun createStep(
        features: List<FeatureConfigurationEntity>,
        feature: DocumentResourceConfigEntity,
        position: Int,
        isLastStep: Boolean,
        uiSessionConfiguration: UiSessionConfiguration
    ): Step {
        // Only document requirements reach the filter, and a null result means no sub-number is
        // needed. For example, position 3 with a filter result of 1 gives the label 3.2, while a
        // null result gives 3.
        val similar = documentResourceFilter.findPosition(features.filterIsInstance<DocumentResourceConfigEntity>(), feature)
        // The launcher is read from the entity's feature type, which is ID_DOCUMENT or
        // SUPPLEMENTARY_DOCUMENT depending on the capture type. The four UI switches are read from
        // the session properties when the step is built, so later changes to them do not reach a
        // step that already exists.
        return Step(
            stepData = SignpostStep(
                stepTypeId = DocumentStepComposition,
                numberLabel = similar?.let { "$position.${it + 1}" } ?: position.toString()
            ),
            featureData = DocumentCaptureConfiguration(
                uiSessionConfiguration = uiSessionConfiguration,
                isLastStep = isLastStep,
                resourceConfiguration = feature,
                captureProperties = documentCaptureProperties,
                isSeeGuidelinesEnabled = uiSessionProperties.isSeeGuidelinesEnabled,
                isDoNotHaveDocumentOptionEnabled = uiSessionProperties.isDoNotHaveDocumentOptionEnabled,
                isDocumentScanGuidelinesScreenEnabled = uiSessionProperties.isDocumentScanGuidelinesScreenEnabled,
                isMoreAboutVerificationEnabled = uiSessionProperties.isMoreAboutVerificationEnabled
            ),
            featureObjective = objectiveMapper.map(feature.objective),
            featureLauncherType = feature.featureType.launcher,
            isCompleted = feature.isCompleted()
        )
    }
}
