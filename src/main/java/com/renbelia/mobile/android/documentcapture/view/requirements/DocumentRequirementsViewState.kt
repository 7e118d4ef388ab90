/*
 * Models the three states of the document requirements screen: Loading and Success both carry a
 * navigation icon, Success adds the view data, and Error carries only the failure.
 */
package com.renbelia.mobile.android.documentcapture.view.requirements

import com.renbelia.mobile.android.common.ui.widgets.NavigationIcon
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailure

internal sealed class DocumentRequirementsViewState {

    data class Loading(val navigationIcon: NavigationIcon) : DocumentRequirementsViewState()

    data class Error(val failure: YdsFailure) : DocumentRequirementsViewState()

    data class Success(val viewData: DocumentRequirementsViewData, val navigationIcon: NavigationIcon) :
        DocumentRequirementsViewState()
}
