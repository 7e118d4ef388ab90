/*
 * Shows the session's steps and drives them. It builds its own graph on the launcher's static
 * session when attached and forwards clicks and feature results to the view model as events. It
 * renders the view model's states (loading, step list or completed view, error) and acts on its
 * one-off navigation events. onAttach must run before onViewCreated, because the adapter and
 * view-model factory come from that graph.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateViewModelFactory
import com.renbelia.mobile.android.remote.di.RemoteModule
import com.renbelia.mobile.android.yotidocs.common.di.CommonModule
import com.renbelia.mobile.android.yotidocs.common.di.CoroutineScopeModule
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailure
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailureType
import com.renbelia.mobile.android.yotisdkcore.R
import com.renbelia.mobile.android.yotisdkcore.core.di.CountryHelperModule
import com.renbelia.mobile.android.yotisdkcore.databinding.ContentLoadingBinding
import com.renbelia.mobile.android.yotisdkcore.feature.FeatureLauncherInput
import com.renbelia.mobile.android.yotisdkcore.fragmentinjection.StepTrackerListAdapter
import com.renbelia.mobile.android.yotisdkcore.stepTracker.di.DaggerStepTrackerComponent
import com.renbelia.mobile.android.yotisdkcore.stepTracker.launcher.di.StepTrackerLauncher

/**
 * The step tracker: the session's steps, the button that starts the next one, the session's end
 * and its errors.
 */
class StepTrackerFragment : Fragment() {

    /**
     * Filled by the component's inject in onAttach; reading either field before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stepsAdapter: StepTrackerListAdapter
    lateinit var savedStateViewModelFactory: SavedStateViewModelFactory<StepTrackerViewModel>

    /**
     * Assigned in onViewCreated. Click listeners and the feature-result callback read it only when
     * they fire, so setting the listeners first is fine.
     */
    private lateinit var viewModel: StepTrackerViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; render and showError return early
     * while it is null.
     */
    private var binding: ContentLoadingBinding? = null
    private var errorView: View? = null

    /**
     * Registered at field initialization, because AndroidX requires result launchers to be
     * registered before the fragment is created. The contract opens the input's activity class and
     * hands back only the raw result code, which the callback ignores.
     */
    private val featureLauncher: ActivityResultLauncher<FeatureLauncherInput> =
        registerForActivityResult(object : ActivityResultContract<FeatureLauncherInput, Int>() {
            override fun createIntent(context: Context, input: FeatureLauncherInput) = Intent(context, input.activityClass.java)
            override fun parseResult(resultCode: Int, intent: Intent?) = resultCode
        }) {
            // Whatever the feature did, the server's configuration tells what is left.
            viewModel.onViewEvent(StepTrackerViewEvent.Retry)
        }

    /**
     * If launch has not run in this process, session is null and requireNotNull throws
     * IllegalArgumentException, so the fragment cannot attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerStepTrackerComponent.builder()
            .setParentComponent(requireNotNull(StepTrackerLauncher.session) { "No session: start the SDK with YotiSdk.start" })
            .setRemoteModule(RemoteModule())
            .setCountryHelperModule(CountryHelperModule())
            .setCommonModule(CommonModule(context))
            .setCoroutineScopeModule(CoroutineScopeModule())
            .build()
            .inject(this)
    }

    /**
     * Stacks the content layout and a GONE error layout in one FrameLayout. The binding wraps only
     * the content, so the error view is reached through errorView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val content = inflater.inflate(R.layout.yds_step_tracker_content, root, false)
        root.addView(content)
        errorView = inflater.inflate(R.layout.yds_error_view, root, false).also {
            it.visibility = View.GONE
            root.addView(it)
        }
        binding = ContentLoadingBinding.bind(content)
        return root
    }

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed, and a recreated
     * view registers fresh ones.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = requireNotNull(binding)
        binding.successBinding.stepsView.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.successBinding.stepsView.recyclerView.adapter = stepsAdapter
        // Continue and the Next navigation event both send CtaClicked, so the view model handles a
        // press and an automatic advance alike.
        binding.successBinding.continueButton.setOnClickListener { viewModel.onViewEvent(StepTrackerViewEvent.CtaClicked) }
        // This button is visible only on the completed view.
        binding.successBinding.gotItButton.setOnClickListener { viewModel.onViewEvent(StepTrackerViewEvent.FinishStateChanged) }

        viewModel = savedStateViewModelFactory.create(this)
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled(::navigate)
        }
    }

    override fun onDestroyView() {
        binding = null
        errorView = null
        super.onDestroyView()
    }

    /**
     * Each state shows exactly one of the loading, content and error views. Example:
     * shouldFinishSession true hides the list and Continue and shows the completed view and Got
     * it; false does the reverse, with Continue enabled only when isCtaEnabled.
     */
    private fun render(state: StepTrackerViewState) {
        val binding = binding ?: return
        val error = errorView ?: return
        when (state) {
            is StepTrackerViewState.Empty -> {
                error.visibility = View.GONE
                binding.loadingBinding.root.visibility = View.VISIBLE
                binding.successBinding.root.visibility = View.GONE
            }
            is StepTrackerViewState.ShowStepTracker -> {
                error.visibility = View.GONE
                binding.loadingBinding.root.visibility = View.GONE
                binding.successBinding.root.visibility = View.VISIBLE
                val data = state.stepTrackerViewData
                stepsAdapter.submit(data.steps)
                val finished = data.shouldFinishSession
                binding.successBinding.stepsView.root.visibility = if (finished) View.GONE else View.VISIBLE
                binding.successBinding.completedView.root.visibility = if (finished) View.VISIBLE else View.GONE
                binding.successBinding.continueButton.visibility = if (finished) View.GONE else View.VISIBLE
                binding.successBinding.continueButton.isEnabled = data.isCtaEnabled
                binding.successBinding.gotItButton.visibility = if (finished) View.VISIBLE else View.GONE
            }
            is StepTrackerViewState.ShowError -> showError(state.failure, state.tag)
        }
    }

    /**
     * Any failure type not listed falls back to the unexpected-error title. When isRetryAllowed is
     * true, the button reads try again and sends Error(tag); when false, it reads close and sends
     * ErrorDismissed(tag). In both cases the state's tag is passed back unchanged.
     */
    private fun showError(failure: YdsFailure, tag: String) {
        val binding = binding ?: return
        val error = errorView ?: return
        binding.loadingBinding.root.visibility = View.GONE
        binding.successBinding.root.visibility = View.GONE
        error.visibility = View.VISIBLE
        // The !! makes an error layout without these ids fail with NullPointerException when an
        // error is first shown.
        error.findViewById<TextView>(R.id.ydsErrorTitle)!!.setText(
            when (failure.type) {
                YdsFailureType.NoNetwork -> R.string.yds_error_no_network
                YdsFailureType.SessionExpired -> R.string.yds_error_session_expired
                YdsFailureType.SessionUnauthorized -> R.string.yds_error_session_unauthorized
                YdsFailureType.ServerError -> R.string.yds_error_server
                else -> R.string.yds_error_unexpected
            }
        )
        error.findViewById<Button>(R.id.ydsErrorButton)!!.apply {
            setText(if (failure.isRetryAllowed) R.string.yds_error_try_again else R.string.yds_error_close)
            setOnClickListener {
                viewModel.onViewEvent(
                    if (failure.isRetryAllowed) StepTrackerViewEvent.Error(tag) else StepTrackerViewEvent.ErrorDismissed(tag)
                )
            }
        }
    }

    /**
     * Launch starts the feature through featureLauncher, whose callback later sends Retry. Close
     * ends the activity with RESULT_OK, and Error ends it with RESULT_CANCELED.
     */
    private fun navigate(navigation: StepTrackerNavigation) {
        when (navigation) {
            is StepTrackerNavigation.Launch -> navigation.featureLauncher.start(featureLauncher, false)
            StepTrackerNavigation.Next -> viewModel.onViewEvent(StepTrackerViewEvent.CtaClicked)
            StepTrackerNavigation.Close -> close(Activity.RESULT_OK)
            StepTrackerNavigation.Error -> close(Activity.RESULT_CANCELED)
        }
    }

    /**
     * The result is set before finish, so the caller of startActivityForResult receives it.
     */
    private fun close(resultCode: Int) {
        requireActivity().setResult(resultCode)
        requireActivity().finish()
    }
}
