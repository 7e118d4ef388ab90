/*
 * Hosts the outer calendar layout for one vehicle. onCreate copies the vehicle id from the Safe
 * Args navigation arguments, and onCreateView inflates the view binding. onViewCreated then wires
 * the back button, which can only happen once the binding exists.
 */
package uk.co.obrinor.ui.ownerSide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import uk.co.obrinor.databinding.FragmentEarnMoreOuterCalendarBinding
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class OwnerSideOuterCalendarFragment : GeneralBaseFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentEarnMoreOuterCalendarBinding

    val args: OwnerSideOuterCalendarFragmentArgs by navArgs()

    var vehicleId: Long? = null

    private fun setupToolbar() {
        binding.earnMoreOuterCalendarBackButton.setOnClickListener {
            // Goes through the activity's back dispatcher so any registered back callbacks run,
            // just as for the system back gesture. Nothing happens if the fragment is detached.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // navArgs reads the fragment arguments lazily here and throws if the fragment has no
        // arguments.
        vehicleId = args.vehicleId
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEarnMoreOuterCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }
}
