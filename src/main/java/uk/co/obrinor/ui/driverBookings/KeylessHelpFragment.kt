/*
 * Gives keyless-access help through two contact routes: an in-app customer service popup raised by
 * the host activity, and a direct phone call. The call button checks the CALL_PHONE permission on
 * every tap. If the permission is missing, it requests it and places no call. Otherwise it starts
 * an ACTION_CALL intent to a fixed tel URI.
 */
package uk.co.obrinor.ui.driverBookings

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import uk.co.obrinor.databinding.FragmentKeylessHelpBinding
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class KeylessHelpFragment: GeneralBaseFragment() {

    private lateinit var binding: FragmentKeylessHelpBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentKeylessHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    private fun setListeners() {
        // The host activity must implement DriverSideActivityContract; otherwise this cast throws
        // when the button is tapped.
        binding.intercomButton.setOnClickListener {
            (activity as DriverSideActivityContract).showCustomerServicePopup()
        }

        binding.phoneCall.setOnClickListener {
            // If the fragment is detached and activity is null, the tap does nothing.
            activity?.apply {
                // The permission result is not handled here, so a call starts only on a later tap
                // once the permission is granted.
                if (ContextCompat.checkSelfPermission(
                        this, android.Manifest.permission.CALL_PHONE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Request the CALL_PHONE permission
                    ActivityCompat.requestPermissions(
                        this, arrayOf(android.Manifest.permission.CALL_PHONE), 0
                    )
                } else {
                    // Launch the phone app
                    this@KeylessHelpFragment.startActivity(
                        Intent(
                            Intent.ACTION_CALL, Uri.parse("tel:01632960000")
                        )
                    )

                }
            }
        }
    }

}
