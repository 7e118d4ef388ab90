/*
 * Shows the occupation choices in the driver's account area, backed by the activity-scoped
 * DriverDetailsViewModel. On view creation it uses the view model's occupationList when one
 * exists, or asks the view model to fetch one. It then observes occupationListLiveData and fills
 * the list when a successful result arrives.
 */
package uk.co.obrinor.ui.accountSection.driverSide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.models.helpers.Occupation
import uk.co.obrinor.models.helpers.base.Resource
import uk.co.obrinor.ui.driverVerificationSharedScreens.occupation.ChooseOccupationBaseFragment

class ChooseOccupationDriverSideFragment : ChooseOccupationBaseFragment() {
    override fun setOccupationList(list: List<Occupation>?) { }
    override fun getOccupationList(): List<Occupation>? = viewModel.occupationList
    override fun onOccupationChosen(occupation: Occupation) { viewModel.chosenOccupation = occupation }

    private val viewModel: DriverDetailsViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(viewModel.occupationList != null) {
            setOccupationList(viewModel.occupationList)
        } else viewModel.fetchOccupationList()
        // Observing with viewLifecycleOwner ties delivery to this view's lifetime.
        viewModel.occupationListLiveData.observe(viewLifecycleOwner, ::handleUserDetailsResource)
    }

    private fun handleUserDetailsResource(resource: Resource<List<Occupation>>) {
        // Only a Success with non-null data reaches setupList; every other Resource state is
        // ignored.
        when (resource) {
            is Resource.Success -> {
                if (isAdded) {
                    resource.data?.let { setupList(it) }
                }
            }
            else -> {}
        }
    }
}
