/*
 * The sign-up version of the occupation chooser. It keeps the list and the chosen occupation in
 * the activity-scoped registration view model, so other screens of the registration flow can see
 * them. When the view is created, it fetches the list only if the model has none. It builds the
 * rows whenever the observed resource reports success and ignores every other state.
 */
package uk.co.obrinor.ui.registerUser.occupation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.models.helpers.Occupation
import uk.co.obrinor.models.helpers.base.Resource
import uk.co.obrinor.ui.registerUser.UserRegistrationViewModel

class ChooseOccupationSignUpFragment : ChooseOccupationBaseFragment() {
    private val viewModel: UserRegistrationViewModel by activityViewModels()

    private fun handleUserDetailsResource(
        resource: Resource<List<Occupation>>
    ) {
        when (resource) {
            is Resource.Success -> {
                // This skips setupList once the fragment is detached from its activity.
                if (isAdded) {
                    resource.data?.let { setupList(it) }
                }
            }

            else -> {}
        }
    }

    override fun getOccupationList(): List<Occupation>? {
        return viewModel.getOccupationList()
    }

    override fun setOccupationList(value: List<Occupation>?) {
        // This does nothing, because the list is held only by the view model.
        return
    }

    override fun onOccupationChosen(value: Occupation) {
        viewModel.setChosenOccupation(value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel.getOccupationList() != null) {
            setOccupationList(viewModel.getOccupationList())
        } else {
            viewModel.fetchOccupationList()
        }

        viewModel.getOccupationListLiveData().observe(viewLifecycleOwner) {
            handleUserDetailsResource(it)
        }
    }
}
