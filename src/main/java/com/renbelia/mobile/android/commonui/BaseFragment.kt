package com.renbelia.mobile.android.commonui

import android.app.AlertDialog
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.renbelia.mobile.android.common.ui.widgets.NavigationIcon
import com.renbelia.mobile.android.common.ui.widgets.YotiAppbar
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailure
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailureType

/**
 * The base of the SDK's screens: the top bar's navigation goes back, and a failure is shown in a
 * dialog whose buttons come back to the screen with the dialog's tag (a failure that may not be
 * retried offers only its negative button).
 */
abstract class BaseFragment(@LayoutRes layoutRes: Int) : Fragment(layoutRes) {

    fun configureAppBar(appBar: YotiAppbar, navigationIcon: NavigationIcon) {
        appBar.setNavigation(navigationIcon) { requireActivity().onBackPressed() }
    }

    fun configureAppBar(appBar: YotiAppbar) = configureAppBar(appBar, NavigationIcon.BACK_BLUE)

    fun showFailure(failure: YdsFailure, tag: String) {
        val type = failure.type
        val builder = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setNegativeButton(R.string.yds_error_close) { _, _ -> onNegativeButtonClick(tag) }
        if (type is YdsFailureType.FeatureFailureType) {
            builder.setIcon(type.iconId).setTitle(type.headerId).setMessage(type.descriptionId)
        } else {
            builder.setTitle(
                when (type) {
                    YdsFailureType.NoNetwork -> R.string.yds_error_no_network
                    YdsFailureType.SessionExpired -> R.string.yds_error_session_expired
                    YdsFailureType.SessionUnauthorized -> R.string.yds_error_session_unauthorized
                    YdsFailureType.ServerError -> R.string.yds_error_server
                    else -> R.string.yds_error_unexpected
                }
            )
        }
        if (failure.isRetryAllowed) {
            builder.setPositiveButton(R.string.yds_error_try_again) { _, _ -> onPositiveButtonClick(tag) }
        }
        builder.show()
    }

    open fun onPositiveButtonClick(dialogTag: String) {}

    open fun onNegativeButtonClick(dialogTag: String) {}
}
