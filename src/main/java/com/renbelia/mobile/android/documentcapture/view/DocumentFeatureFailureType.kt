package com.renbelia.mobile.android.documentcapture.view

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.renbelia.mobile.android.documentcapture.R
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailureType

/**
 * Failures of the document capture that its screens show with their own icon and texts.
 */
sealed class DocumentFeatureFailureType(@DrawableRes iconId: Int, @StringRes headerId: Int, @StringRes descriptionId: Int) :
    YdsFailureType.FeatureFailureType(iconId, headerId, descriptionId) {

    /** The camera was refused; asking again makes sense only while the system still shows its rationale. */
    data class CameraPermissionFailureType(val shouldShowRationale: Boolean) : DocumentFeatureFailureType(
        android.R.drawable.ic_menu_camera, R.string.yds_camera_permission_header, R.string.yds_camera_permission_description
    )

    /** The user's country is not among the step's countries: no document can be given here. */
    abstract class DocumentCountryNotListedFailureType(@DrawableRes iconId: Int, @StringRes headerId: Int, @StringRes descriptionId: Int) :
        DocumentFeatureFailureType(iconId, headerId, descriptionId), Parcelable

    /** The user has none of the step's documents; the modal text asks them to confirm it first. */
    abstract class DocumentNotOwnedFailureType(@StringRes val modalDescriptionId: Int, @DrawableRes iconId: Int, @StringRes headerId: Int, @StringRes descriptionId: Int) :
        DocumentFeatureFailureType(iconId, headerId, descriptionId), Parcelable
}
