/*
 * Shows vehicle description and features pages as two tabs in a pager, with one submit button for
 * both. onCreateView inflates the binding, and onViewCreated attaches the pager adapter, links the
 * tabs and wires the button, in that order. The adapter stores the description page in
 * saveDescriptionListener whenever it creates or reattaches that page. On submit, that page saves
 * first, and then the activity-scoped view model updates the description and features.
 */
package uk.co.obrinor.ui.ownerHub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.databinding.FragmentVehicleDetailsOuterBinding
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class VehicleDetailsOuterFragment : GeneralBaseFragment() {

    /**
     * Set in onCreateView. Reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentVehicleDetailsOuterBinding
    /**
     * Scoped to the host activity, so every fragment of that activity that asks for it gets the
     * same instance.
     */
    private val viewModel: OwnersCarViewModel by activityViewModels()
    /**
     * Written only by the pager adapter. It holds the last description page created or reattached.
     */
    private var saveDescriptionListener: SaveDescriptionListener? = null


    private fun updateVehicleDetails() {
        // Runs the description page's save before the view model update. If that page was never
        // instantiated by the adapter, the listener is null and only the update runs.
        saveDescriptionListener?.onSaveClick()
        viewModel.updateDescriptionAndFeatures()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentVehicleDetailsOuterBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses childFragmentManager so the pages belong to this fragment and are restored with it.
        val adapter = DetailsPagerAdapter(childFragmentManager)
        binding.vehicleDetailsOuterViewpager.adapter = adapter
        // Tab labels come from the adapter's getPageTitle.
        binding.vehicleDetailsOuterTabs.setupWithViewPager(binding.vehicleDetailsOuterViewpager)
        setListeners()
    }

    private fun onSaveButtonClick() {
        updateVehicleDetails()
    }

    private fun setListeners() {
        binding.vehicleDetailsOuterSubmit.setOnClickListener {
            onSaveButtonClick()
        }
    }



    private inner class DetailsPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * The count is 2, so the pager asks only for positions 0 and 1 and never reaches the else
         * branches.
         */
        override fun getCount() = NUM_PAGES

        override fun getItem(position: Int): Fragment = when (position) {
            // FragmentPagerAdapter calls getItem only when no fragment exists for the position. A
            // fragment restored by childFragmentManager does not pass through here, so
            // instantiateItem sets the listener for it.
            0 -> OwnerVehicleDescriptionFragment().also {
                saveDescriptionListener = it
            }
            1 -> OwnerVehicleFeaturesFragment()
            else -> OwnerVehicleDescriptionFragment().also {
                saveDescriptionListener = it
            }
        }

        /**
         * Runs for both new and restored pages, so the listener stays current after recreation.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            super.instantiateItem(container, position).also {
                if (it is OwnerVehicleDescriptionFragment) saveDescriptionListener = it
            }

        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> "Description"
                1 -> "Features"
                else -> {
                    "Else"
                }
            }
        }

    }

    interface SaveDescriptionListener {
        fun onSaveClick()
    }

    companion object {
        private const val NUM_PAGES = 2
    }
}
