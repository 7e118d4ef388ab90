/*
 * Shows the step list as one row per Step. submit replaces the whole list and redraws every row.
 * Each row's holder looks up its three text views once and, on bind, fills them from the step's
 * label, composition type, objective and completion flag.
 */
package com.renbelia.mobile.android.yotisdkcore.fragmentinjection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbelia.mobile.android.yotisdkcore.R
import com.renbelia.mobile.android.yotisdkcore.core.view.CaptureObjectiveTypeViewData
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.BiometricConsentStepComposition
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.DocumentStepComposition
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.LivenessStepComposition
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.Step

/**
 * The tracker's list: each step with its number, its name and whether it is done.
 */
class StepTrackerListAdapter : RecyclerView.Adapter<StepTrackerListAdapter.StepViewHolder>() {

    /**
     * Holds the list passed to submit as it is; it starts empty, so no rows show before the first
     * submit.
     */
    private var steps: List<Step> = emptyList()

    fun submit(newSteps: List<Step>) {
        steps = newSteps
        // Redraws all rows, because the new list is not compared with the old one.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = steps.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder =
        StepViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.yds_step_tracker_item, parent, false))

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) = holder.bind(steps[position])

    class StepViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // The !! makes a row layout that lacks one of these ids fail with NullPointerException
        // when the holder is created.
        private val number: TextView = view.findViewById(R.id.stepNumber)!!
        private val name: TextView = view.findViewById(R.id.stepName)!!
        private val state: TextView = view.findViewById(R.id.stepState)!!

        fun bind(step: Step) {
            number.text = step.stepData.numberLabel
            // The when covers every StepComposition subtype with no else, so a new composition
            // fails to compile until it gets a title. A document step shows the address title only
            // for PROOF_OF_ADDRESS and the identity-document title for any other objective.
            name.setText(
                when (step.stepData.stepTypeId) {
                    BiometricConsentStepComposition -> R.string.yds_step_consent
                    LivenessStepComposition -> R.string.yds_step_face_scan
                    DocumentStepComposition -> if (step.featureObjective == CaptureObjectiveTypeViewData.PROOF_OF_ADDRESS) {
                        R.string.yds_step_proof_of_address
                    } else {
                        R.string.yds_step_identity_document
                    }
                }
            )
            state.setText(if (step.isCompleted) R.string.yds_step_done else R.string.yds_step_to_do)
        }
    }
}
