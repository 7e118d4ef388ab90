/*
 * A bottom sheet that shows a car's position as a static map image. Latitude and longitude come
 * from navigation arguments and are formatted into a Google Static Maps URL with a marker at the
 * centre. Glide loads that image into the sheet, and the close button navigates to the owners hub.
 */
package uk.co.obrinor.ui.ownerHub.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale
import uk.co.obrinor.AppController
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentCarGpsLocationBinding
import uk.co.obrinor.navigation.navigateSafe

class CarGpsLocationFragment : BottomSheetDialogFragment() {

    private val args: CarGpsLocationFragmentArgs by navArgs()

    private lateinit var binding: FragmentCarGpsLocationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Driver_DriverTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the dialog fragment attaches the returned root view
        // itself.
        binding = FragmentCarGpsLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCoordinates(args.gpsLatitude, args.gpsLongitude)
        setListeners()
    }

    private fun setCoordinates(latitude: Float, longitude: Float) {
        // Fixed locale so the decimal separator is always a dot in the URL
        val coordinateString = LOCATION_PATTERN.format(Locale.US, latitude, longitude)
        // The same coordinate string is used for both the centre and the marker, so the pin always
        // sits in the middle of the 400x250 image.
        val url = "https://maps.googleapis.com/maps/api/staticmap" +
                "?center=$coordinateString" +
                "&zoom=16" +
                "&size=400x250" +
                "&key=${AppController.googleServerApiKey}" +
                "&markers=size:tiny|icon:${AppController.markerUrl}|$coordinateString"
        // Glide.with(this) ties the image request to this fragment's lifecycle.
        Glide.with(this)
            .load(url)
            .into(binding.carGpsLocationMap)
    }

    private fun setListeners() {
        binding.carGpsLocationCloseButton.setOnClickListener { onCloseClick() }
    }

    private fun onCloseClick() {
        navigateSafe(R.id.action_ownersCarDetailsFragment_to_ownersHubFragment)
    }

    companion object {
        /**
         * %f prints six decimal places, so 51.5 and -0.12 become 51.500000,-0.120000.
         */
        private const val LOCATION_PATTERN = "%f,%f"
    }
}
