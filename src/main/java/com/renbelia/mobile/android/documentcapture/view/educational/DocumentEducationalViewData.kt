package com.renbelia.mobile.android.documentcapture.view.educational

import com.renbelia.mobile.android.common.ui.widgets.CompoundTextResource
import com.renbelia.mobile.android.documentcapture.view.selection.CaptureObjectiveTypeViewData
import com.renbelia.mobile.android.documentcapture.view.selection.DoNotHaveDocumentsViewData
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentViewData
import com.renbelia.mobile.android.yotidocs.common.Mapper

/**
 * What the document's educational screen shows: which document to have at hand, what it must
 * satisfy, and the option of not owning one.
 */
data class DocumentEducationalViewData(
    val title: CompoundTextResource,
    val details: CompoundTextResource?,
    val documentViewData: DocumentViewData,
    val objective: CaptureObjectiveTypeViewData,
    val doNotHaveDocumentsViewData: DoNotHaveDocumentsViewData
)

/** Makes the educational screen's view data from its arguments (each capture feature words its own). */
interface DocumentEducationalArgumentsToViewDataMapper : Mapper<DocumentEducationalArguments, DocumentEducationalViewData>
