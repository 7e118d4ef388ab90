/*
 * Compound view for a photo slot that can be filled from a bitmap, file, URI or URL and emptied
 * again. Callers make its card clickable to add a photo and hook a separate remove button. Every
 * setter hides the large placeholder icon and prompt text, and removeImage shows them again.
 * hasImage depends only on that icon's visibility, so the icon is the record of whether a photo is
 * set. The remove button's visibility is independent and left to callers.
 */
package uk.co.obrinor.ui.includes

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import java.io.File
import uk.co.obrinor.databinding.LayoutIncludeAddRemovePhotoBoxBinding

class AddRemovePhotoBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    // region Private properties

    private lateinit var binding: LayoutIncludeAddRemovePhotoBoxBinding

    // endregion

    // region Initialisers

    init {
        binding = LayoutIncludeAddRemovePhotoBoxBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // endregion

    // region Public functions

    fun hasImage(): Boolean {
        // For example, right after setImageFromUrl, and before the download finishes, this already
        // returns true.
        return binding.addRemovePhotoBoxIconLarge.visibility == View.GONE
    }

    fun hideRemoveButton() {
        binding.addRemovePhotoBoxRemoveButton.visibility = View.GONE
    }

    fun removeImage() {
        // This cancels any pending Glide load and then clears the drawable. The remove button keeps its
        // visibility; callers toggle it with show/hideRemoveButton.
        Glide.with(context).clear(binding.addRemovePhotoBoxImage)
        binding.addRemovePhotoBoxImage.setImageDrawable(null)
        binding.addRemovePhotoBoxIconLarge.visibility = View.VISIBLE
        binding.addRemovePhotoBoxText.visibility = View.VISIBLE
    }

    fun setAddPhotoButtonClickListener(listener: OnClickListener) {
        // The listener goes on the card view inside the layout, not on this ConstraintLayout
        // itself.
        binding.addRemovePhotoBoxCard.setOnClickListener(listener)
    }

    fun setImageFromBitmap(bitmap: Bitmap) {
        // Set without Glide, so no Glide request is started or cancelled here.
        binding.addRemovePhotoBoxImage.setImageBitmap(bitmap)
        binding.addRemovePhotoBoxIconLarge.visibility = View.GONE
        binding.addRemovePhotoBoxText.visibility = View.GONE
    }

    fun setImageFromFile(file: File) {
        // Glide loads asynchronously; the placeholder and text are hidden straight away, before
        // the image is shown.
        Glide.with(context)
            .load(file)
            .into(binding.addRemovePhotoBoxImage)
        binding.addRemovePhotoBoxIconLarge.visibility = View.GONE
        binding.addRemovePhotoBoxText.visibility = View.GONE
    }

    fun setImageFromUri(uri: Uri) {
        Glide.with(context)
            .load(uri)
            .into(binding.addRemovePhotoBoxImage)
        binding.addRemovePhotoBoxIconLarge.visibility = View.GONE
        binding.addRemovePhotoBoxText.visibility = View.GONE
    }

    fun setImageFromUrl(url: String) {
        Glide.with(context)
            .load(url)
            .into(binding.addRemovePhotoBoxImage)
        binding.addRemovePhotoBoxIconLarge.visibility = View.GONE
        binding.addRemovePhotoBoxText.visibility = View.GONE
    }

    fun setPhotoTitle(title: String) {
        binding.addRemovePhotoBoxTitle.text = title
    }

    fun setRemoveButtonClickListener(listener: OnClickListener) {
        // Only sets the listener; whether the button is visible is controlled separately by
        // showRemoveButton and hideRemoveButton.
        binding.addRemovePhotoBoxRemoveButton.setOnClickListener(listener)
    }

    fun showRemoveButton() {
        binding.addRemovePhotoBoxRemoveButton.visibility = View.VISIBLE
    }

    // endregion
}
