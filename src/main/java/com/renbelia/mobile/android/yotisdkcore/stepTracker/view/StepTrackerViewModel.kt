/*
 * Drives the step tracker screen: it loads the session configuration, exposes it as view state and
 * turns view events into navigation events wrapped in SingleEvent. The view data is kept in the
 * saved state handle, so setSavedStateHandle must run before viewState is first read. That first
 * read builds the view-data LiveData, which starts a fetch when nothing was restored. The view
 * state merges the view data with the finish-session helper's state. Errors from loading or
 * finishing set the shared session status and show an error tagged with where it came from.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renbelia.mobile.android.analytics.core.AnalyticsEvent
import com.renbelia.mobile.android.analytics.core.AnalyticsTracker
import com.renbelia.mobile.android.commons.functional.Either
import com.renbelia.mobile.android.commonui.SavedStateHandleHolder
import com.renbelia.mobile.android.commonui.SingleEvent
import com.renbelia.mobile.android.yotidocs.common.error.ExceptionToFailureMapper
import com.renbelia.mobile.android.yotidocs.common.test.EspressoOpen
import com.renbelia.mobile.android.yotisdkcore.core.data.ErrorToSessionStatusTypeMapper
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatus
import com.renbelia.mobile.android.yotisdkcore.core.view.FeatureLauncher
import com.renbelia.mobile.android.yotisdkcore.core.view.FeatureLauncherFactory
import com.renbelia.mobile.android.yotisdkcore.mapper.SessionConfigurationEntityToViewDataMapper
import com.renbelia.mobile.android.yotisdkcore.stepTracker.domain.SessionConfigurationUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

@EspressoOpen
open class StepTrackerViewModel @Inject constructor(
    private val getSessionConfigurationUseCase: SessionConfigurationUseCase,
    private val finishSessionHelper: FinishSessionHelper,
    private val sessionStatus: SessionStatus,
    private val sessionConfigurationEntityToViewDataMapper: SessionConfigurationEntityToViewDataMapper,
    private val featureLauncherFactory: FeatureLauncherFactory,
    private val errorToSessionStatusTypeMapper: ErrorToSessionStatusTypeMapper,
    private val errorToFailureMapper: ExceptionToFailureMapper,
    private val analyticsTracker: AnalyticsTracker?,
) : ViewModel(), SavedStateHandleHolder {

    /**
     * Assigned only by setSavedStateHandle, and being lateinit, any earlier read throws; it stores
     * the view data and the delay-hide-progress flag under the companion keys.
     */
    private lateinit var savedStateHandle: SavedStateHandle

    private val navigationLiveData = MutableLiveData<SingleEvent<StepTrackerNavigation>>()
    val navigation: LiveData<SingleEvent<StepTrackerNavigation>>
        get() = navigationLiveData

    /**
     * Because this LiveData comes from the saved state handle, every value set on it is saved
     * under KEY_STEP_TRACKER_VIEW_DATA; LazyThreadSafetyMode.NONE does no locking, so first access
     * must come from a single thread.
     */
    private val viewDataLiveData by lazy(LazyThreadSafetyMode.NONE) {
        savedStateHandle.getLiveData<StepTrackerViewData?>(KEY_STEP_TRACKER_VIEW_DATA)
            .apply {
                // Loads the configuration when nothing was restored from the saved state
                value ?: fetchSessionConfiguration()
            }
    }
    /**
     * Reading this also initialises viewDataLiveData, so the first read of viewState is what
     * triggers the initial configuration fetch.
     */
    private val viewStateLiveData by lazy(LazyThreadSafetyMode.NONE) {
        MediatorLiveData<StepTrackerViewState>().apply {
            value = StepTrackerViewState.Empty.Initial

            addSource(viewDataLiveData) { viewData ->
                value = if (viewData != null) {
                    // The flag is read once and then reset: if a restored handle holds true, only
                    // this emission carries delayHideProgress = true and later ones carry false.
                    StepTrackerViewState.ShowStepTracker(
                        stepTrackerViewData = viewData,
                        delayHideProgress = shouldDelayHideProgress(),
                    ).also {
                        setShouldDelayHideProgress(false)
                    }
                } else {
                    // Null view data, as set by resetAndFetch, returns the screen to Initial while
                    // the new fetch runs.
                    StepTrackerViewState.Empty.Initial
                }
            }
            addSource(finishSessionHelper.state) { state ->
                when (state) {
                    FinishSessionHelper.State.Completed -> {
                        // Completed closes the screen only once it is Cleared, which
                        // handleErrorTag and onFinishStateChanged set before finishing; if
                        // Completed arrives while the tracker is shown, the screen stays open.
                        if (value == StepTrackerViewState.Empty.Cleared) {
                            closeStepTracker()
                        }
                    }

                    is FinishSessionHelper.State.Error -> {
                        // The finish tag means a later Error event with this tag clears the screen
                        // and retries finishing.
                        onError(state.error, SESSION_FINISH_ERROR_TAG)
                    }

                    else -> {
                        // do nothing
                    }
                }
            }
        }
    }

    val viewState: LiveData<StepTrackerViewState>
        get() = viewStateLiveData

    fun onViewEvent(viewEvent: StepTrackerViewEvent) {
        when (viewEvent) {
            StepTrackerViewEvent.Close -> closeStepTracker()
            StepTrackerViewEvent.FinishStateChanged -> onFinishStateChanged()
            is StepTrackerViewEvent.ErrorDismissed -> navigateOnError(viewEvent.tag)
            StepTrackerViewEvent.Next -> navigateToNext()
            is StepTrackerViewEvent.Error -> handleErrorTag(viewEvent.tag)
            is StepTrackerViewEvent.Retry -> onRetryRequested()
            is StepTrackerViewEvent.CtaClicked -> onCtaClicked()
        }
    }

    /**
     * The helper is attached to the same handle, so its state is saved and restored alongside the
     * view data.
     */
    override fun setSavedStateHandle(handle: SavedStateHandle) {
        this.savedStateHandle = handle
        finishSessionHelper.attachTo(savedStateHandle)
    }

    /**
     * The analytics event is sent whenever a tracker exists, even if no launch follows; nothing is
     * launched when the view data or its step is null.
     */
    private fun onCtaClicked() {
        analyticsTracker?.track(object : AnalyticsEvent {
            override val label: String
                get() = STEP_TRACKER_CTA_CLICKED

            override fun toString(): String = label
        })
        viewDataLiveData.value?.let { viewData ->
            viewData.step?.let { step ->
                val featureLauncher = createLauncher(step)
                navigationLiveData.value = SingleEvent(
                    StepTrackerNavigation.Launch(
                        featureLauncher = featureLauncher
                    )
                )
            }
        }
    }

    /**
     * The launcher is chosen by step type, then given that step's configuration before navigation
     * hands it out.
     */
    private fun createLauncher(step: Step): FeatureLauncher {
        return featureLauncherFactory.create(step.type)
            .apply { configure(step.configuration) }
    }

    /**
     * The call is tied to viewModelScope and ends if the ViewModel is cleared; its outcome reaches
     * this class only through finishSessionHelper.state.
     */
    private fun finishSession() {
        viewModelScope.launch {
            finishSessionHelper.finish()
        }
    }

    private fun onRetryRequested() {
        resetAndFetch()
    }

    private fun fetchSessionConfiguration() {
        viewModelScope.launch {
            when (val result: Either<Throwable, SessionConfigurationEntity> =
                getSessionConfigurationUseCase.getSessionConfiguration()) {
                is Either.Failure -> onSessionConfigError(result.failResult)
                is Either.Success -> onSessionConfigurationLoaded(result.successResult)
            }
        }
    }

    private fun onSessionConfigurationLoaded(entity: SessionConfigurationEntity) {
        val viewData = sessionConfigurationEntityToViewDataMapper.map(entity)
        // Finishing starts before the view data is published, so the step tracker still shows
        // while the helper reports its progress.
        if (viewData.shouldFinishSession) {
            finishSession()
        }
        viewDataLiveData.value = viewData
    }

    /**
     * Tags other than the two known ones are ignored; setting Cleared before finishing lets a
     * later Completed close the screen.
     */
    private fun handleErrorTag(tag: String) {
        if (tag == SESSION_CONFIG_ERROR_TAG) {
            resetAndFetch()
        } else if (tag == SESSION_FINISH_ERROR_TAG) {
            viewStateLiveData.value = StepTrackerViewState.Empty.Cleared
            finishSession()
        }
    }

    private fun onSessionConfigError(throwable: Throwable) {
        onError(throwable, SESSION_CONFIG_ERROR_TAG)
    }

    /**
     * The mapped session status is set before the error shows, and ShowError replaces whatever
     * state is current, including a shown step tracker.
     */
    private fun onError(throwable: Throwable, tag: String) {
        val sessionStatusType = errorToSessionStatusTypeMapper.map(throwable)
        sessionStatus.setSessionStatus(sessionStatusType)

        val failure = errorToFailureMapper.map(throwable)
        viewStateLiveData.value = StepTrackerViewState.ShowError(failure, tag)
    }

    /**
     * Clearing first puts viewState back to Initial and makes isCtaEnabled return false until the
     * fetch succeeds.
     */
    private fun resetAndFetch() {
        viewDataLiveData.value = null
        fetchSessionConfiguration()
    }

    /**
     * Acts on the helper's current state: InProgress clears the screen, Cancelled clears it and
     * restarts finishing, Completed closes it, and null or any other state does nothing.
     */
    private fun onFinishStateChanged() {
        when (finishSessionHelper.state.value) {
            FinishSessionHelper.State.InProgress -> viewStateLiveData.value = StepTrackerViewState.Empty.Cleared

            FinishSessionHelper.State.Cancelled -> {
                viewStateLiveData.value = StepTrackerViewState.Empty.Cleared
                finishSession()
            }

            FinishSessionHelper.State.Completed -> {
                closeStepTracker()
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * Next is dropped unless loaded view data has isCtaEnabled set.
     */
    private fun navigateToNext() {
        if (isCtaEnabled()) {
            navigationLiveData.value = SingleEvent(StepTrackerNavigation.Next)
        }
    }

    private fun closeStepTracker() {
        navigationLiveData.value = SingleEvent(StepTrackerNavigation.Close)
    }

    private fun isCtaEnabled(): Boolean {
        return viewDataLiveData.value?.isCtaEnabled ?: false
    }

    /**
     * An unset key counts as false, so a fresh handle never delays hiding the progress.
     */
    private fun shouldDelayHideProgress(): Boolean {
        return savedStateHandle.get<Boolean>(KEY_SHOULD_DELAY_HIDE_PROGRESS) ?: false
    }

    /**
     * Any other tag dismisses the error without navigating.
     */
    private fun navigateOnError(tag: String) {
        if (tag == SESSION_CONFIG_ERROR_TAG || tag == SESSION_FINISH_ERROR_TAG) {
            navigationLiveData.value = SingleEvent(StepTrackerNavigation.Error)
        }
    }

    private fun setShouldDelayHideProgress(delayHideProgress: Boolean) {
        savedStateHandle[KEY_SHOULD_DELAY_HIDE_PROGRESS] = delayHideProgress
    }

    /**
     * The two keys name entries in the saved state handle, and the two tags record which operation
     * failed so that retry and dismiss know what to redo.
     */
    companion object {
        private const val KEY_STEP_TRACKER_VIEW_DATA = "KEY_STEP_TRACKER_VIEW_DATA"
        private const val KEY_SHOULD_DELAY_HIDE_PROGRESS = "KEY_SHOULD_DELAY_HIDE_PROGRESS"
        private const val SESSION_CONFIG_ERROR_TAG = "SESSION_CONFIG_ERROR_TAG"
        private const val SESSION_FINISH_ERROR_TAG = "SESSION_FINISH_ERROR_TAG"
        private const val STEP_TRACKER_CTA_CLICKED = "Step tracker CTA clicked"
    }
}
