/*
 * Lets the user pick a sticker option while listing a car, and turns that choice into a vehicle
 * update or a move to another screen. The view model belongs to the host activity, so the three
 * event streams watched in onViewCreated come from state shared with it. Both button handlers find
 * the first checked option, map it to a StickerType and call updateVehicle. The update event that
 * follows decides the next screen. If no option is checked, the primary button goes straight on
 * and save-and-exit leaves the listing flow.
 */
package uk.co.obrinor.ui.listCar.carDetails

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentListCarStickersBinding
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.StickerType
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.listCar.ListCarActivityContract
import uk.co.obrinor.ui.listCar.ListCarViewModel

class ListCarStickersFragment : GeneralBaseFragment() {

    /**
     * Scoped to the host activity, so the vehicle and its events are shared with the other listing
     * screens rather than rebuilt here.
     */
    private val viewModel by activityViewModels<ListCarViewModel>()
    private lateinit var binding: FragmentListCarStickersBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentListCarStickersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vehicle = viewModel.vehicle
        // Falls back to the generic car string when no vehicle or title is set, so the message
        // always has a name to fill in.
        val vehicleName = vehicle?.title ?: getString(R.string.car)
        binding.listCarStickersMessage.text = Html.fromHtml(this@ListCarStickersFragment.getString(R.string.stickers_explanation, vehicleName))
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again with the new view.
        viewModel.updateVehicleEventLiveData.observe(viewLifecycleOwner, ::handleUpdateVehicleEvent)
        viewModel.saveAndExitLiveData.observe(viewLifecycleOwner, ::handleSaveAndExitEvent)
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner, ::handlePrimaryButtonEvent)
        viewModel.fetchScheduleCallUrl()
    }

    /**
     * The first checked option wins, in the order small, thin, thick. The extra true argument is
     * passed only on this path. The cast needs a host activity that implements
     * ListCarActivityContract, or it throws.
     */
    private fun handleSaveAndExitEvent(event: Event<Boolean>) =
        event.contentIfNotHandled?.let {
            when {
                binding.listCarSmallStickerOption.isChecked -> viewModel.updateVehicle(
                    true,
                    stickerType = StickerType.SMALL
                )
                binding.listCarSmallFullBrandType1Option.isChecked -> viewModel.updateVehicle(
                    true,
                    stickerType = StickerType.FULL_BRAND_THIN)
                binding.listCarSmallFullBrandType2Option.isChecked -> viewModel.updateVehicle(
                    true,
                    stickerType = StickerType.FULL_BRAND_THICK)
                else -> (activity as ListCarActivityContract).exitListCarProcess(true)
            }
        }

    /**
     * Handles each event only once, when contentIfNotHandled gives content. If an option is
     * picked, it waits for the update event to move on instead of navigating here.
     */
    private fun handlePrimaryButtonEvent(event: Event<Boolean>) =
        event.contentIfNotHandled?.let {
            when {
                binding.listCarSmallStickerOption.isChecked -> viewModel.updateVehicle(
                    stickerType = StickerType.SMALL)
                binding.listCarSmallFullBrandType1Option.isChecked -> viewModel.updateVehicle(
                    stickerType = StickerType.FULL_BRAND_THIN)
                binding.listCarSmallFullBrandType2Option.isChecked -> viewModel.updateVehicle(
                    stickerType = StickerType.FULL_BRAND_THICK)
                else -> navigateSafe(R.id.carOptionsInfoDetailsFragment)
            }
        }

    /**
     * Users who came from the owners hub go to the completion message. Everyone else goes on to
     * the car options details.
     */
    private fun handleUpdateVehicleEvent(event: Event<OwnerVehicleModel>) {
        event.contentIfNotHandled?.let {
            if (viewModel.isFromOwnersHub) navigateSafe(R.id.carListingCompletionMessageFragment)
            else navigateSafe(R.id.carOptionsInfoDetailsFragment)
        }
    }
}
