package uk.co.obrinor.ui.bookingRequest

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.request.target.BitmapImageViewTarget
import de.hdodenhof.circleimageview.CircleImageView
import uk.co.obrinor.databinding.IncludeOwnerDetailsBinding
import uk.co.obrinor.utilities.MyFunctions

/**
 * A Glide target that displays the loaded bitmap as a circular drawable in the
 * [binding]'s profile picture view.
 */
class ProfileImageTarget(
    private val context: Context,
    private val binding: IncludeOwnerDetailsBinding,
    view: CircleImageView
): BitmapImageViewTarget(view) {

    /**
     * Shows [resource] as a circular drawable; a NullPointerException raised on the way is only logged.
     */
    override fun setResource(resource: Bitmap?) {
        try {
            // The drawable is set on the binding's profile view, not through this target's own
            // view.
            with(RoundedBitmapDrawableFactory.create(context.resources, resource)) {
                // Makes the corner radius half the shorter side, so the image shows as a circle.
                isCircular = true
                binding.searchResultVehicleDetailsProfilePic.setImageDrawable(this)
            }

        }catch (ex: NullPointerException) {
            // Only NullPointerException is caught; the view then keeps whatever it showed before.
            MyFunctions.printLog("SRVDF", "Glide internal", true)
        }
    }

}
