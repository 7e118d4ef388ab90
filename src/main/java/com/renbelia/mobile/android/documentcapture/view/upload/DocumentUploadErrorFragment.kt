/*
 * Shows an upload failure passed in the arguments as a feature failure type plus a retry flag,
 * with its icon, title and description, and a button whose text also comes from the arguments. The
 * button asks the upload navigator for directions from the failure. If it gets some, the screen
 * navigates there; otherwise it cancels and finishes the activity. The navigator provider is
 * injected in onAttach, before the view exists.
 */
package com.renbelia.mobile.android.documentcapture.view.upload

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.renbelia.mobile.android.commonui.BaseFragment
import com.renbelia.mobile.android.documentcapture.R
import com.renbelia.mobile.android.documentcapture.id.di.IdDocumentCaptureComponentHolder
import com.renbelia.mobile.android.documentcapture.view.navigation.IUploadNavigatorProvider
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailure
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailureType

/**
 * A document the server did not take, other than one whose text it could not read: what was wrong,
 * and a button that goes on as the feature's upload navigator says (scan it again, choose another
 * document, or end the capture when no try is left).
 */
class DocumentUploadErrorFragment : BaseFragment(R.layout.yds_fragment_document_upload_error) {

    lateinit var navigatorProvider: IUploadNavigatorProvider<IDocumentViewData>

    /**
     * Rebuilt from the arguments on each read; a missing failure type fails at requireNotNull, and
     * a missing retry flag reads as false.
     */
    private val failure: YdsFailure
        get() = with(requireArguments()) {
            YdsFailure(requireNotNull(getParcelable<YdsFailureType.FeatureFailureType>(ARG_FAILURE_TYPE)), getBoolean(ARG_RETRY_ALLOWED))
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        IdDocumentCaptureComponentHolder.getInstance().getFeatureComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val failure = failure
        val type = failure.type as YdsFailureType.FeatureFailureType
        // An icon id of 0 leaves the layout's own image in place.
        if (type.iconId != 0) view.findViewById<ImageView>(R.id.uploadErrorIcon).setImageResource(type.iconId)
        view.findViewById<TextView>(R.id.uploadErrorTitle).setText(type.headerId)
        view.findViewById<TextView>(R.id.uploadErrorDescription).setText(type.descriptionId)
        view.findViewById<Button>(R.id.uploadErrorButton).apply {
            setText(requireArguments().getInt(ARG_BUTTON_TEXT))
            setOnClickListener {
                // Null directions mean there is nowhere to go, so the capture ends with
                // RESULT_CANCELED.
                navigatorProvider.getUploadErrorActionDirections(failure)?.let { findNavController().navigate(it) }
                    ?: with(requireActivity()) {
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
            }
        }
    }

    companion object {
        const val ARG_FAILURE_TYPE = "failureType"
        const val ARG_RETRY_ALLOWED = "isRetryAllowed"
        const val ARG_BUTTON_TEXT = "buttonTextId"
    }
}
