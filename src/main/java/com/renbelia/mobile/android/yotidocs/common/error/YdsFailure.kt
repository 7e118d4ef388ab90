package com.renbelia.mobile.android.yotidocs.common.error

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What an error screen shows: the kind of failure, whether a retry is offered and the cause.
 */
data class YdsFailure(
    val type: YdsFailureType = YdsFailureType.Unexpected,
    val isRetryAllowed: Boolean = true,
    val throwable: Throwable? = null
) {
    val failureType: YdsFailureType get() = type
}

sealed class YdsFailureType {
    object NoNetwork : YdsFailureType()
    object SessionExpired : YdsFailureType()
    object SessionUnauthorized : YdsFailureType()
    object ServerError : YdsFailureType()
    object Unexpected : YdsFailureType()

    /**
     * A failure that a feature describes with its own icon and texts; a screen may take it as its
     * argument, so the types that travel so write what they need to be rebuilt.
     */
    open class FeatureFailureType(
        @DrawableRes val iconId: Int,
        @StringRes val headerId: Int,
        @StringRes val descriptionId: Int
    ) : YdsFailureType(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }
}
