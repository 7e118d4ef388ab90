/*
 * Compound view showing a titled photo slot. Each setImage method puts a bitmap, file or URL image
 * into the image view and swaps the large placeholder icon for the small one, and clearImage does
 * the reverse. hasImage reads that icon state rather than the image view, so it reports true as
 * soon as a Glide load has started, before the image arrives.
 */
package uk.co.obrinor.ui.includes

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import java.io.File
import uk.co.obrinor.databinding.LayoutIncludeAddPhotoBoxBinding

class AddPhotoBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    // region Private properties

    private lateinit var binding: LayoutIncludeAddPhotoBoxBinding

    // endregion

    // region Initialisers

    init {
        // attachToRoot is true, so the inflated layout becomes the children of this
        // ConstraintLayout.
        binding = LayoutIncludeAddPhotoBoxBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // endregion

    // region Public functions

    fun clearImage() {
        // Cancels any pending Glide request for the image view and clears what it shows.
        Glide.with(context).clear(binding.addPhotoBoxImage)
        binding.addPhotoBoxIconSmall.visibility = View.GONE
        binding.addPhotoBoxIconLarge.visibility = View.VISIBLE
    }

    fun hasImage(): Boolean {
        // The small icon marks a set image; clearImage and each setter keep the two icons in
        // opposite states.
        return binding.addPhotoBoxIconSmall.visibility == View.VISIBLE
    }

    fun setImageFromBitmap(bitmap: Bitmap) {
        // Set directly, without Glide, so no Glide request is started or cancelled here.
        binding.addPhotoBoxImage.setImageBitmap(bitmap)
        binding.addPhotoBoxIconSmall.visibility = View.VISIBLE
        binding.addPhotoBoxIconLarge.visibility = View.GONE
    }

    fun setImageFromFile(file: File) {
        // Glide loads asynchronously, while the icon swap below happens at once.
        Glide.with(context)
            .load(file)
            .into(binding.addPhotoBoxImage)
        binding.addPhotoBoxIconSmall.visibility = View.VISIBLE
        binding.addPhotoBoxIconLarge.visibility = View.GONE
    }

    fun setImageFromUrl(url: String) {
        Glide.with(context)
            .load(url)
            .into(binding.addPhotoBoxImage)
        binding.addPhotoBoxIconSmall.visibility = View.VISIBLE
        binding.addPhotoBoxIconLarge.visibility = View.GONE
    }

    fun setPhotoTitle(title: String) {
        binding.addPhotoBoxTitle.text = title
    }

    // endregion
}
