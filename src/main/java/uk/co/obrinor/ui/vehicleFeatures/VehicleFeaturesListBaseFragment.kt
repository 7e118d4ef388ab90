/*
 * Base fragment for screens that list vehicle features. It inflates a layout with a placeholder
 * text and a list view. Subclasses hand it the feature list through setUpFeatureList. An empty or
 * missing list shows the placeholder. A non-empty list hides the placeholder and attaches a
 * VehicleFeaturesListAdapter built on the host activity.
 */
package uk.co.obrinor.ui.vehicleFeatures

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import uk.co.obrinor.databinding.FragmentVehicleFeaturesListBinding
import uk.co.obrinor.models.helpers.SimpleIdValueModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

abstract class VehicleFeaturesListBaseFragment : GeneralBaseFragment() {

    /**
     * Set only in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentVehicleFeaturesListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentVehicleFeaturesListBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Must be called after onCreateView. Returns Unit when the placeholder is shown or the adapter
     * is attached. Returns null when the fragment has no activity, because run then never executes
     * and no adapter is set.
     */
    fun setUpFeatureList(
        list: ArrayList<SimpleIdValueModel>?
    ): Unit? {
        return if (list.isNullOrEmpty()) {
            binding.vehicleFeaturesListTextView.visibility = View.VISIBLE
            binding.vehicleFeaturesListView.visibility = View.GONE
            Unit
        } else {
            binding.vehicleFeaturesListTextView.visibility = View.GONE

            activity?.run {
                val adapter = VehicleFeaturesListAdapter(this, list)
                binding.vehicleFeaturesListView.adapter = adapter
            }
        }
    }
}
