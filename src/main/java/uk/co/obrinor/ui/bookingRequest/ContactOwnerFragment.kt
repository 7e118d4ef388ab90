package uk.co.obrinor.ui.bookingRequest

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.navigation.navGraphViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentContactOwnerBinding
import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.models.helpers.HiyaVehicleModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.Popups
import uk.co.obrinor.utilities.onTextChangeListener
import uk.co.obrinor.utilities.reportException

class ContactOwnerFragment : GeneralBaseFragment() {

    /**
     * Scoped to booking_request_graph, so this ViewModel is shared with the other fragments of
     * that graph and lives as long as the graph stays on the back stack.
     */
    private val viewModel: BookingRequestViewModel by navGraphViewModels(R.id.nav_booking_request_nested_graph) {
        defaultViewModelProviderFactory
    }
    private lateinit var binding: FragmentContactOwnerBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Not attached to the container, because the fragment manager adds the returned root
        // itself.
        binding = FragmentContactOwnerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.actionCompletedLiveData.observe(viewLifecycleOwner) { handleMessageSentEvent(it) }
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner) { handleErrorTextToDisplay(it) }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { handleLoading(it) }
        viewModel.toastMessageLiveData.observe(viewLifecycleOwner) { handleToastEvent(it) }

        // Prefers the vehicle from the current result and falls back to currentVehicle. If both
        // are null, the owner name, picture and default message are left unset.
        val vehicle = viewModel.currentResult?.vehicle ?: viewModel.currentVehicle
        vehicle?.let { setOwnerDetails(it) }
        setListeners()
    }

    private fun handleMessageSentEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let {
            // On success the toast is shown before leaving the screen, because onBackPressed
            // closes this fragment.
            if (it) {
                activity?.let { Popups.showToastMessage(it, getString(R.string.contact_owner_success), "SHORT") }
                activity?.onBackPressed()
            }
            else
                (activity as DriverSideActivityContract).showErrorBottomSheetPopup(getString(R.string.general_error_message))
        }
    }

    private fun handleErrorTextToDisplay(event: Event<PopupToDisplay>) {
        event.contentIfNotHandled?.let { (activity as DriverSideActivityContract).showErrorBottomSheetPopup(it) }
    }

    private fun handleLoading(event: Event<Loading>) {
        event.contentIfNotHandled?.let { (activity as DriverSideActivityContract).handleLoading(it) }
    }

    private fun handleToastEvent(event: Event<TextToDisplay>) {
        event.contentIfNotHandled?.let { (activity as DriverSideActivityContract).displayToast(it) }
    }

    private fun onSendMessageClick() {
        val message = binding.contactOwnerTextInput.text.toString()
        viewModel.sendOwnerMessage(message)
    }

    private fun setInitialMessage(vehicle: HiyaVehicleModel) {
        val vrm = vehicle.vrm ?: ""
        val make = vehicle.make ?: ""
        val model = vehicle.model ?: ""

        val message = getString(R.string.contact_owner_default_text, vrm, make, model)
        binding.contactOwnerTextInput.setText(message)
        // Shows the characters left out of 1000. For example, a 120-character default message
        // shows "880/1000".
        val numberOfLeftCharacters = "${1000 - message.length}/1000"
        binding.contactOwnerCharacterCount.setText(numberOfLeftCharacters)
    }

    private fun setListeners() {
        binding.contactOwnerTextInput.onTextChangeListener {
            // Recomputed on every text change so the counter follows user edits, not just the
            // default message.
            val numberOfLeftCharacters = "${1000 - it.length}/1000"
            binding.contactOwnerCharacterCount.setText(numberOfLeftCharacters)
        }
        binding.contactOwnerSendMessageButton.setOnClickListener { onSendMessageClick() }

        // While the message field has focus, the group above it is hidden and it comes back when
        // focus leaves.
        binding.contactOwnerTextInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.contactOwnerAboveMessageFieldGroup.visibility = View.GONE
            else binding.contactOwnerAboveMessageFieldGroup.visibility = View.VISIBLE
        }
    }

    private fun setOwnerDetails(vehicle: HiyaVehicleModel) {
        binding.contactOwnerName.setText("${vehicle.owner?.firstName} ${vehicle.owner?.lastName}")
        setProfileImage(vehicle.owner?.profileImage)
        setInitialMessage(vehicle)
    }

    private fun setProfileImage(profileImageUrl: HiyaImagesModel?) {
        try {
            // Glide is only started when a medium image URL exists and the fragment is still
            // attached to a context. Until then the placeholder stays.
            if (!profileImageUrl?.medium.isNullOrBlank() && context != null) {
                context?.let {
                    Glide.with(it)
                        .asBitmap()
                        .load(profileImageUrl?.medium)
                        .apply(
                            com.bumptech.glide.request.RequestOptions()
                                .placeholder(R.drawable.driver_short_info_card_default_cover)
                        )
                        .into(object : BitmapImageViewTarget(binding.contactOwnerProfilePicture) {
                            // Replaces the default square bitmap with a circular drawable of the
                            // same image.
                            override fun setResource(resource: Bitmap?) {
                                try {
                                    val circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(it.resources, resource)
                                    circularBitmapDrawable.isCircular = true
                                    binding.contactOwnerProfilePicture.setImageDrawable(
                                        circularBitmapDrawable
                                    )
                                }
                                catch (exception: NullPointerException) {
                                    // A NullPointerException here is reported and logged rather
                                    // than crashing the screen.
                                    reportException(exception)
                                    MyFunctions.printLog("ContactOwner", "Glide internal", true)
                                }
                            }
                        })
                }
            }
        }
        catch (exception: NullPointerException) {
            reportException(exception)
            MyFunctions.printLog("ContactOwner", "setupValues() - Glide", true)
        }
    }
}
