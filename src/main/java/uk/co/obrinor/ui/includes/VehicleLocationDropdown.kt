/*
 * Shows a location as a postcode, optional street, city and county rows, and a static map image,
 * all in a custom ConstraintLayout. Both setLocation overloads write the text rows and pass the
 * coordinates to setLocationToMap. That method builds a Google Static Maps request, shows a
 * general-area circle or adds a marker depending on the VehicleLocationDropdownType, and loads the
 * image with Glide. The type also decides whether the group of reduced-location rows is hidden.
 * hideSeparator and showDirectionsButton are separate toggles that a caller may apply at any time.
 */
package uk.co.obrinor.ui.includes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import uk.co.obrinor.AppController
import uk.co.obrinor.databinding.LayoutIncludeVehicleLocationDropdownBinding
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.LocationModel
import uk.co.obrinor.utilities.MyFunctions
import java.util.Locale

class VehicleLocationDropdown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutIncludeVehicleLocationDropdownBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = LayoutIncludeVehicleLocationDropdownBinding.inflate(inflater, this, true)
    }

    /**
     * Locale.US keeps a decimal point inside each coordinate, so the comma stays the only
     * separator; with LOCATION_PATTERN, 51.5 and -0.12 become 51.500000,-0.120000.
     */
    private fun setLocationToMap(lat: Double, lng: Double, type: VehicleLocationDropdownType): Any {
        val location = String.format(Locale.US, LOCATION_PATTERN, lat, lng)
        var imageUrl = "https://maps.googleapis.com/maps/api/staticmap?center=" + location +
            "&zoom=16&size=400x250&key=" + AppController.googleServerApiKey
        // The reduced types show the circle overlay and add no marker; the full types hide the
        // circle and append a tiny marker with the app's icon at the same coordinates.
        when (type) {
            VehicleLocationDropdownType.OWNERS_ADDRESS_REDUCED_LOCATION, VehicleLocationDropdownType.VEHICLE_CURRENT_REDUCED_LOCATION -> {
                binding.vehicleLocationGeneralLocationCircle.visibility = View.VISIBLE
            }
            VehicleLocationDropdownType.VEHICLE_CURRENT_FULL_LOCATION, VehicleLocationDropdownType.OWNERS_ADDRESS_FULL_LOCATION -> {
                binding.vehicleLocationGeneralLocationCircle.visibility = View.GONE
                imageUrl += "&markers=size:tiny|icon:" + AppController.markerUrl + "|" + location
            }
        }

        MyFunctions.printLog(VEHICLE_LOCATION_DROPDOWN_TAG, imageUrl, false)
        // Returns the Glide target, or the result of the log call when loading throws a
        // NullPointerException; the callers in this class ignore the returned value.
        return try {
            Glide.with(context).load(imageUrl).into(binding.vehicleLocationDropdownMap)
        } catch (exception: NullPointerException) {
            //just skip loading the image.
            MyFunctions.printLog(VEHICLE_LOCATION_DROPDOWN_TAG, "Glide", true)
        }
    }

    fun hideSeparator() {
        binding.vehicleLocationDropdownSeperator.visibility = View.GONE
    }

    /**
     * The two vehicle-current types and the owner reduced type all hide the reduced-location
     * group; only OWNERS_ADDRESS_FULL_LOCATION fills the street, city and county rows.
     */
    fun setLocation(location: LocationModel, locationDropdownType: VehicleLocationDropdownType) {
        binding.vehicleLocationDropdownPostcode.text = location.postcode
        location.lat
        location.lng
        setLocationToMap(location.lat, location.lng, locationDropdownType)
        when (locationDropdownType) {
            VehicleLocationDropdownType.VEHICLE_CURRENT_FULL_LOCATION -> {
                binding.vehicleLocationDropdownReducedLocationHideGroup.visibility = View.GONE
            }
            VehicleLocationDropdownType.OWNERS_ADDRESS_REDUCED_LOCATION, VehicleLocationDropdownType.VEHICLE_CURRENT_REDUCED_LOCATION -> {
                binding.vehicleLocationDropdownReducedLocationHideGroup.visibility = View.GONE
            }
            VehicleLocationDropdownType.OWNERS_ADDRESS_FULL_LOCATION -> {
                binding.vehicleLocationDropdownStreet.text = location.line1
                binding.vehicleLocationDropdownCity.text = location.city
                binding.vehicleLocationDropdownCounty.text = location.county
            }
        }
    }

    fun showDirectionsButton(listener: OnClickListener) {
        binding.vehicleLocationDropdownDirectionsButton.visibility = View.VISIBLE
        binding.vehicleLocationDropdownDirectionsButton.setOnClickListener(listener)
    }

    /**
     * The coordinates here are nullable; when either one is missing, setLocationToMap is skipped,
     * so the map image and circle overlay stay as they were.
     */
    fun setLocation(location: HiyaLocationModel, locationDropdownType: VehicleLocationDropdownType) {
        // Uses postcodePrefix when the full postcode is null; for every type except
        // OWNERS_ADDRESS_FULL_LOCATION, this text is then replaced by postcodePrefix alone.
        binding.vehicleLocationDropdownPostcode.text = (location.postcode ?: location.postcodePrefix)
        if (location.lat != null && location.lng != null) {
            setLocationToMap(location.lat!!, location.lng!!, locationDropdownType)
        }

        when (locationDropdownType) {
            VehicleLocationDropdownType.OWNERS_ADDRESS_REDUCED_LOCATION, VehicleLocationDropdownType.VEHICLE_CURRENT_REDUCED_LOCATION, VehicleLocationDropdownType.VEHICLE_CURRENT_FULL_LOCATION -> {
                binding.vehicleLocationDropdownPostcode.text = location.postcodePrefix
                binding.vehicleLocationDropdownReducedLocationHideGroup.visibility = View.GONE
            }
            VehicleLocationDropdownType.OWNERS_ADDRESS_FULL_LOCATION -> {
                binding.vehicleLocationDropdownStreet.text = location.line1
                binding.vehicleLocationDropdownCity.text = location.city
                binding.vehicleLocationDropdownCounty.text = location.county
            }
        }
    }

    enum class VehicleLocationDropdownType {
        OWNERS_ADDRESS_REDUCED_LOCATION,
        OWNERS_ADDRESS_FULL_LOCATION,
        VEHICLE_CURRENT_REDUCED_LOCATION,
        VEHICLE_CURRENT_FULL_LOCATION
    }

    companion object {
        private const val LOCATION_PATTERN = "%f,%f"
        private const val VEHICLE_LOCATION_DROPDOWN_TAG = "VehicleLocationDropdown"
    }
}
