/*
 * Compound view showing a driver's shortened name, rating and circular profile picture.
 * setDriverProfileValues is the public entry point: it runs the name, rating and image setters in
 * turn, then wires the picture's click to an optional callback. The name and rating setters leave
 * their views untouched when an input is null. Images load through Glide as bitmaps and are
 * cropped to a circle before display.
 */
package uk.co.obrinor.ui.includes

import com.bumptech.glide.request.RequestOptions
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import uk.co.obrinor.R
import uk.co.obrinor.databinding.LayoutDriverProfileIncludeBinding
import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.utilities.MyFunctions

class DriverProfileInclude @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutDriverProfileIncludeBinding

    init {
        binding = LayoutDriverProfileIncludeBinding.inflate(LayoutInflater.from(context),this, true)
    }

    private fun setDriverName(name: String?, surname: String?) {
        if (name!=null && surname!=null) {
            // Only the surname's first character is kept, so name "A" with surname "Bcd" becomes
            // "A B" through NAME_FORMAT. An empty surname yields "A " with a trailing space.
            binding.driverProfileIncludeName.text = String.format(NAME_FORMAT, name, surname.take(1))
        }
    }

    private fun setDriverRating(rating: Double?, numberOfRatings: Int?) {
        if (rating!=null && numberOfRatings!=null) {
            // A positive count shows the rating bar and the count and hides the verified icon. A
            // count of zero or less hides the bar and shows the icon with the new-member text. If
            // either argument is null, nothing changes.
            if (numberOfRatings > 0) {
                binding.driverProfileIncludeRatingBar.rating = rating.toFloat()
                binding.driverProfileIncludeRatingBar.visibility = View.VISIBLE
                binding.driverProfileIncludeVerifiedUserIcon.visibility = View.GONE
                binding.driverProfileIncludeNumberOfRatings.text = numberOfRatings.toString()
            } else {
                binding.driverProfileIncludeRatingBar.visibility = View.GONE
                binding.driverProfileIncludeVerifiedUserIcon.visibility = View.VISIBLE
                binding.driverProfileIncludeNumberOfRatings.text = context.resources.getString(R.string.new_member)
            }
        }
    }
    private fun setProfileImage(model: HiyaImagesModel?) {
        // Because let is called without a safe call, it still runs when model is null, with image
        // null. In that case the else branch hides the picture and shows the spacer.
        model?.small.let {image ->
            if (image != null && image.isNotBlank()) {
                binding.driverProfileIncludeProfilePic.visibility = View.VISIBLE
                binding.driverProfileIncludeNoImageSpacer.visibility = View.GONE
                try {
                    // The placeholder drawable is shown while the bitmap loads.
                    Glide.with(context).asBitmap()
                        .load(image)
                        .apply(RequestOptions().placeholder(R.drawable.vector_profile_circle)).into(
                            object: BitmapImageViewTarget(binding.driverProfileIncludeProfilePic) {
                                // Overriding setResource replaces the target's default bitmap
                                // display with a circular RoundedBitmapDrawable. A
                                // NullPointerException raised while building it is logged and the
                                // image is left as it was.
                                override fun setResource(resource: Bitmap?) {
                                    try {
                                        val rd = RoundedBitmapDrawableFactory.create(context.resources, resource).apply { isCircular = true }
                                        binding.driverProfileIncludeProfilePic.setImageDrawable(rd)
                                    }
                                    catch (e: NullPointerException) {MyFunctions.printLog(SCREEN_TAG, "Glide internal", true)}
                                }
                            }
                        )
                }
                catch (e: NullPointerException) { MyFunctions.printLog(SCREEN_TAG, "setupValues() - Glide", true) }
            } else { // Make the image view GONE, and enable the spacer
                binding.driverProfileIncludeProfilePic.visibility = View.GONE
                binding.driverProfileIncludeNoImageSpacer.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Each call replaces the picture's click listener. When actions is null, the listener is still
     * set, but a click does nothing.
     */
    fun setDriverProfileValues(name: String?, surname: String?, rating: Double?, numberOfRatings: Int?, model: HiyaImagesModel?, actions: ProfileClickActions? = null): Unit? {
        setDriverName(name, surname)
        setDriverRating(rating, numberOfRatings)
        setProfileImage(model)

        // Set onClick listener on the profile picture
        return binding.driverProfileIncludeProfilePic?.let { button ->
            button.setOnClickListener {
                actions?.onProfilePicClick()
            }
        }
    }

    /**
     * Implemented by the host to react to taps on the profile picture.
     */
    interface ProfileClickActions {
        fun onProfilePicClick()
    }

    companion object {
        private const val NAME_FORMAT = "%s %s"
        private const val SCREEN_TAG = "driverProfileInclude"
    }
}
