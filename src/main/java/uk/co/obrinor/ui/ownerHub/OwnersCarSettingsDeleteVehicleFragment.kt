/*
 * Lets an owner choose a reason for deleting a vehicle and passes it to the shared
 * OwnersCarViewModel. At first the confirm button is disabled and the free-text field is hidden.
 * Choosing any radio option enables confirm, and only the "other" option shows the text field. On
 * confirm, the three fixed options map to their string resources and anything else uses the typed
 * text. An empty reason shows a hint toast instead of deleting.
 */
package uk.co.obrinor.ui.ownerHub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentOwnerCarSettingsDeleteVehicleBinding
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class OwnersCarSettingsDeleteVehicleFragment : GeneralBaseFragment() {
    private lateinit var binding: FragmentOwnerCarSettingsDeleteVehicleBinding

    private val viewModel: OwnersCarViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            FragmentOwnerCarSettingsDeleteVehicleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the state before any option is chosen; the radio listener never disables confirm
        // again once it is enabled.
        binding.ownersVehicleDeleteReasonOtherText.visibility = View.GONE
        binding.ownersVehicleDeleteConfirm.isEnabled = false

        binding.ownersVehicleDeleteMessageRadioGroup
            .setOnCheckedChangeListener { _, checkedId ->

                binding.ownersVehicleDeleteConfirm.isEnabled = true

                if (checkedId == R.id.owners_vehicle_delete_reason_other) {
                    binding.ownersVehicleDeleteReasonOtherText.visibility = View.VISIBLE
                } else {
                    binding.ownersVehicleDeleteReasonOtherText.visibility = View.GONE
                }
            }

        binding.ownersVehicleDeleteConfirm.setOnClickListener {
            deleteVehicle()
        }
    }

    private fun deleteVehicle() {

        // Any checked id other than the three fixed reasons, including "other", falls through to
        // the typed text, even when that field is hidden.
        val reasonString: String = when(binding.ownersVehicleDeleteMessageRadioGroup.checkedRadioButtonId) {
            R.id.owners_vehicle_delete_reason_dont_want_car_hired_out -> { getString(R.string.owners_vehicle_delete_reason_dont_want_car_hired_out) }
            R.id.owners_vehicle_delete_reason_sold_car -> { getString(R.string.owners_vehicle_delete_reason_sold_car) }
            R.id.owners_vehicle_delete_reason_wear_and_tear -> { getString(R.string.owners_vehicle_delete_reason_wear_and_tear) }
            else -> {
                binding.ownersVehicleDeleteReasonOtherText.text.toString()

            }
        }

        // Only the typed path can be empty, for example "other" with a blank field; text made only
        // of spaces is not empty and is sent.
        if (reasonString.isEmpty()) {
            Toast.makeText(context, getString(R.string.owners_vehicle_delete_reason_other_hint), Toast.LENGTH_SHORT).show()
        } else {
            // The reason is sent as the localised display string, not as a radio id.
            viewModel.deleteVehicle(reasonString)
        }
    }
}
