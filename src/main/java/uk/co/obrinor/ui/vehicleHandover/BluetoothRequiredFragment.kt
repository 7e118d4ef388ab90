/*
 * Handover screen that asks the user to turn Bluetooth on before continuing. Once the view exists,
 * it fills two messages from HTML string resources and wires two buttons. Help asks the host
 * activity to show the customer service popup. OK checks Bluetooth again: if it is on, it tells
 * the activity-scoped VehicleHandoverViewModel that this step is finished; if not, it shows a
 * warning popup with a retry button. The host activity must implement
 * VehicleHandoverActivityContract, and it shares the view model with this fragment.
 */
package uk.co.obrinor.ui.vehicleHandover

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentBluetoothRequiredBinding
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.Popups

class BluetoothRequiredFragment : Fragment() {

    private lateinit var binding: FragmentBluetoothRequiredBinding
    /**
     * Scoped to the host activity, so the handover flow that observes it sees the same instance.
     */
    private val viewModel: VehicleHandoverViewModel by activityViewModels()

    private fun setListeners() {

        // The cast throws ClassCastException if the host activity does not implement
        // VehicleHandoverActivityContract.
        binding.bluetoothRequiredHelpBtn.setOnClickListener {
            // customer service help popup
            (activity as VehicleHandoverActivityContract).showCustomerServicePopup()
        }

        binding.bluetoothRequiredOkBtn.setOnClickListener { onUserClicksOk() }
    }

    private fun onUserClicksOk() {
        // check to see if the BT is enabled again
        // final check
        if (MyFunctions.isBluetoothEnabled()) {
            viewModel.onFinishBluetoothActivationScreen()
        } else {
            // The arguments are the title, the message, the positive button label, and three
            // nulls; the user stays on this screen and can press OK again.
            Popups.showPopupPosNegAction(
                activity,
                "WARNING",
                getString(R.string.dialog_check_failed_bluetooth_has_not_been_turned_on),
                getString(R.string.btn_retry),
                null,
                null
            )
        }
    }

    private fun setValues() {
        // fromHtml turns markup in the string resources into styled text for the message views.
        binding.bluetoothRequiredScreenMsg01.text = Html.fromHtml(getString(R.string.prompt_bluetooth_requirement_01))
        binding.bluetoothRequiredScreenMsg02.text = Html.fromHtml(getString(R.string.prompt_bluetooth_requirement_02))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentBluetoothRequiredBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs here, after onCreateView has set binding, since both helpers read it.
        setValues()
        setListeners()
    }
}
