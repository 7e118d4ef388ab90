/*
 * Shows the guidelines passed in its arguments as a bottom sheet. newInstance packs them into the
 * bundle and onViewCreated reads them back, so an instance created any other way must be given the
 * same arguments.
 */
package com.renbelia.mobile.android.documentcapture.view.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renbelia.mobile.android.commonui.GuidelinesListAdapter
import com.renbelia.mobile.android.commonui.GuidelinesViewData
import com.renbelia.mobile.android.documentcapture.R

/**
 * The document's guidelines over the screen that asked for them: their title and items.
 */
class DocumentGuidelinesBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Not attached here; the dialog fragment adds the view to its own container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.yds_fragment_document_guidelines, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws IllegalStateException when the fragment has no arguments.
        val guidelines = DocumentGuidelinesBottomSheetFragmentArgs.fromBundle(requireArguments()).guidelinesViewData
        view.findViewById<TextView>(R.id.guidelinesTitle).setText(guidelines.titleResId)
        view.findViewById<RecyclerView>(R.id.guidelinesList).apply {
            layoutManager = LinearLayoutManager(context)
            // Each guideline item becomes one row of the vertical list.
            adapter = GuidelinesListAdapter(guidelines.items, isList = true)
        }
    }

    companion object {
        const val TAG = "DocumentGuidelines"

        fun newInstance(guidelines: GuidelinesViewData) = DocumentGuidelinesBottomSheetFragment().apply {
            arguments = DocumentGuidelinesBottomSheetFragmentArgs(guidelines).toBundle()
        }
    }
}
