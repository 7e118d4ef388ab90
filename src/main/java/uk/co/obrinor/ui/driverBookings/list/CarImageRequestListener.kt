/*
 * Glide listener for one booking row's car image. When a load fails, it puts the empty-state
 * picture into that row's image view and reports any NullPointerException. Successful loads pass
 * through untouched.
 */
package uk.co.obrinor.ui.driverBookings.list

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import uk.co.obrinor.R
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.reportException

class CarImageRequestListener(private val holder: DriverBookingsAdapter.BookingViewHolder) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable?>,
        isFirstResource: Boolean,
    ): Boolean {
        try {
            // Sets the fallback directly on the holder's image view, not on the target Glide
            // passes in.
            holder.binding.itemDriverBookingCarImageHolder.setImageResource(R.drawable.empty_state_image)
        } catch (npe: NullPointerException) {
            reportException(npe)
            MyFunctions.printLog(
                "VehicleSearchMapCardsAdapter.java",
                "Glide internal",
                true
            )
        }
        // Returning false lets Glide carry on with its normal failure handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable?>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // False lets Glide place the loaded drawable into the target as usual.
        return false
    }

}
