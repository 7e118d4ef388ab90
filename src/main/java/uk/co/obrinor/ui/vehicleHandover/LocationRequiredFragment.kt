/*
 * Shows a screen saying location is required, with two buttons that hand control back to the host
 * activity through VehicleHandoverActivityContract. The binding is built in onCreateView, and the
 * listeners are attached in onViewCreated. OK ends the screen, and help opens the customer service
 * popup.
 */
package uk.co.obrinor.ui.vehicleHandover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import uk.co.obrinor.databinding.FragmentLocationRequiredBinding

class LocationRequiredFragment : Fragment() {

    /**
     * Assigned in onCreateView, and reading it before then throws.
     */
    private lateinit var binding: FragmentLocationRequiredBinding

    private fun onUserClicksOk() {
        (activity as VehicleHandoverActivityContract).onFinishLocationRequiredScreen()
    }

    private fun setListeners() {
        binding.locationRequiredHelpBtn.setOnClickListener {
            (activity as VehicleHandoverActivityContract).showCustomerServicePopup()
        }
        binding.locationRequiredOkBtn.setOnClickListener {
            onUserClicksOk()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentLocationRequiredBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, because the listeners need the binding.
        setListeners()
    }
}
