/*
 * Listens to the Glide load of the checkout car image. On a failed load it puts the bundled
 * default car picture into the binding's image view. Both callbacks return false, so neither
 * consumes the result.
 */
package uk.co.obrinor.ui.bookingRequest

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentCheckoutVehicleBinding
import uk.co.obrinor.utilities.reportException

class CheckoutVehicleFragmentSetCarImageListener(private val binding: FragmentCheckoutVehicleBinding) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        try {
            // A NullPointerException here is reported and swallowed, so the failure callback
            // itself cannot crash.
            binding.checkoutVehicleCarImage.setImageResource(R.drawable.default_car_image)
        } catch (npe: NullPointerException) {
            npe.reportException()
        }
        // Returning false leaves Glide to notify the target as it normally would.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // Returning false lets Glide hand the loaded drawable to the target as usual.
        return false
    }

}
