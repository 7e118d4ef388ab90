/*
 * Shows one condition photo full-size: the URL arrives through navigation arguments, the binding
 * is inflated in onCreateView, and the image is loaded once the view exists.
 */
package uk.co.obrinor.ui.conditionPhotos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import uk.co.obrinor.databinding.FragmentConditionPhotoBinding
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class ConditionPhotoFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentConditionPhotoBinding

    private val args: ConditionPhotoFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConditionPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Glide bound to this fragment ties the request to its lifecycle, so the load stops when
        // the fragment stops. The binding must already be set, because onCreateView runs before
        // this method.
        val glideInstance = Glide.with(this)
        val glideRequest = glideInstance.load(args.photoUrl)
        glideRequest.into(binding.conditionPhotoImage)
    }
}
