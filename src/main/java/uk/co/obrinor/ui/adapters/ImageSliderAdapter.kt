/*
 * Feeds a ViewPager with one page per image model, loading each page's mediumCropped URL through
 * the supplied Glide request manager while a progress bar spins. Missing or blank URLs and failed
 * loads show a car placeholder instead. Each page view is its own key object: instantiateItem adds
 * and returns it, isViewFromObject matches it, and destroyItem removes it. Because getItemPosition
 * always answers POSITION_NONE, calling update and then notifyDataSetChanged rebuilds every page
 * from the new list.
 */
package uk.co.obrinor.ui.adapters

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.utilities.MyFunctions

class ImageSliderAdapter(context: Context, mImages: List<HiyaImagesModel?>?, mGlide: RequestManager) : PagerAdapter() {
    /**
     * Replaced wholesale by update, and entries may be null.
     */
    private var mImages: List<HiyaImagesModel?>?
    private val mGlide: RequestManager
    private val inflater: LayoutInflater

    init {
        this.mImages = mImages
        // Only the constructor adds the placeholder: a null or empty list here gives a count of 1,
        // but an empty list passed to update later gives a count of 0.
        if (this.mImages.isNullOrEmpty()) {
            // Placeholder entry so the slider always shows at least one page
            val placeholderImages = ArrayList<HiyaImagesModel?>()
            this.mImages = placeholderImages
            placeholderImages.add(HiyaImagesModel())
        }
        this.mGlide = mGlide
        inflater = LayoutInflater.from(context)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return if (mImages != null) mImages!!.size else 0
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val myImageLayout: View = inflater.inflate(R.layout.contents_car_images_slide, view, false)
        val myImage = myImageLayout.findViewById<ImageView>(R.id.imgCarImage)
        val progressBar = myImageLayout.findViewById<ProgressBar>(R.id.imgProgress)
        val hiyaImagesModel = if (mImages != null) mImages!![position] else null
        // A null entry and a model whose mediumCropped is null, empty or whitespace both fall to
        // the placeholder branch below.
        if (hiyaImagesModel != null && !hiyaImagesModel.mediumCropped.isNullOrBlank() ) {
            try {
                // Loads a half-size thumbnail first and then the full image with a cross-fade; the
                // listener only hides the spinner and adjusts the scaling.
                mGlide.load(hiyaImagesModel.mediumCropped)
                    .listener(object : RequestListener<Drawable> {
                        // Returning true keeps Glide from running its own failure handling on the
                        // target, so the placeholder set here stays.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            try {
                                progressBar.visibility = View.GONE
                                myImage.setImageResource(R.drawable.ic_car_placeholder)
                                myImage.scaleType = ImageView.ScaleType.FIT_CENTER
                            } catch (e0: NullPointerException) {
                                MyFunctions.printLog("ImageSliderAdapter.java", "Glide internal", true)
                            }
                            return true
                        }

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            try {
                                progressBar.visibility = View.GONE
                                myImage.scaleType = ImageView.ScaleType.FIT_CENTER
                            } catch (e0: NullPointerException) {
                                MyFunctions.printLog("ImageSliderAdapter.java", "Glide internal", true)
                            }
                            // Returning false lets Glide put the drawable into the ImageView
                            // itself and play the cross-fade transition.
                            return false
                        }
                    })
                    .thumbnail(0.5f)
                    .transition(DrawableTransitionOptions().crossFade())
                    .into(myImage)
            } catch (e: NullPointerException) {
                MyFunctions.printLog("ImageSliderAdapter.java", "Glide", true)
            }
        } else {
            progressBar.visibility = View.GONE
            myImage.setImageResource(R.drawable.ic_car_placeholder)
            // Unlike the failure path, which uses FIT_CENTER, the no-URL placeholder is centred
            // and never scaled up.
            myImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        view.addView(myImageLayout)
        return myImageLayout
    }

    override fun getItemPosition(`object`: Any): Int {
        // Telling the pager that no page keeps its position makes it destroy and recreate all
        // pages on each notifyDataSetChanged, which is what makes update visible.
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    fun update(images: List<HiyaImagesModel?>) {
        mImages = images
        notifyDataSetChanged()
    }
}
