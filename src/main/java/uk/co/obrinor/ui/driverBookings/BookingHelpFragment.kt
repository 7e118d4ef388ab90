package uk.co.obrinor.ui.driverBookings

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import uk.co.obrinor.databinding.FragmentBookingHelpBinding
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.ButtonUtil
import uk.co.obrinor.utilities.NavigationUtils

class BookingHelpFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentBookingHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the transition rules are in place before the enter animation runs.
        with(NavigationUtils) { addTransitionRulesForZTransformToDestinationFragment() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentBookingHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Enlarges the back button's tap area within the container by 150, making the small button
        // easier to hit.
        ButtonUtil.extendViewsTouchableArea(
            containerMain = binding.bookingHelpContainer,
            expandingView = binding.bookingHelpBackButton,
            150
        )
        setListeners()
    }

    private fun setListeners() {
        // The host activity must implement DriverSideActivityContract, or this cast throws.
        binding.bookingHelpOpenIntercomButton.setOnClickListener {
            (activity as DriverSideActivityContract).showCustomerServicePopup()
        }
        binding.bookingHelpCallMemberSupportButton.setOnClickListener {
            callMemberSupport()
        }
        binding.bookingHelpBackButton.setOnClickListener {
            // Goes through the dispatcher so any registered back callbacks run before the default
            // back handling.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun callMemberSupport() {
        activity?.let { activity ->
            val phone =  "02079460000"
            // ACTION_CALL needs the CALL_PHONE runtime permission. Without it, this tap only asks
            // for it, and a later tap places the call.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CALL_PHONE), 0)
            } else {
                // ACTION_CALL dials the number directly, without going through the dialer screen.
                val callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone"))
                startActivity(callIntent)
            }
        }
    }
}
