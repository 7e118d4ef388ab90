/*
 * Drives the ID document scan guidelines screen by handing document work to a
 * DocumentViewModelHelper and turning its states into UI output. setSavedStateHandle must run
 * before selectDocumentType or onViewEvent, because it creates the helper and starts collecting
 * its state. Calling those methods earlier throws, since the lateinit helper is unset. Helper
 * states become either replayed screen events on viewStateFlow or one-off side effects on
 * sideEffectsFlow, such as showing or hiding CTA loading and permission requests. Navigation goes
 * through sendCoordinatorEvent.
 */
package com.renbelia.mobile.android.documentcapture.id.view.guidelines

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.renbelia.mobile.android.commons.navigation.NavigationViewModel
import com.renbelia.mobile.android.commonui.SavedStateHandleHolder
import com.renbelia.mobile.android.documentcapture.id.injection.guidelines.GuidelinesViewDataMapper
import com.renbelia.mobile.android.documentcapture.view.DocumentSideEffect
import com.renbelia.mobile.android.documentcapture.view.DocumentViewEvent
import com.renbelia.mobile.android.documentcapture.view.DocumentViewModelHelper
import com.renbelia.mobile.android.documentcapture.view.DocumentViewModelHelper.State
import com.renbelia.mobile.android.documentcapture.view.DocumentViewModelHelperFactory
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentTypeViewDataToEntityMapper
import com.renbelia.mobile.android.yotidocs.common.test.EspressoOpen
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeViewData

import javax.inject.Inject

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@EspressoOpen
open class IdDocumentScanGuidelinesViewModel @Inject constructor(
    private val documentViewModelHelperFactory: DocumentViewModelHelperFactory,
    private val documentTypeViewDataToEntityMapper: DocumentTypeViewDataToEntityMapper,
    private val documentTypeToViewDataMapper: GuidelinesViewDataMapper
) : NavigationViewModel(),
    SavedStateHandleHolder {
    private lateinit var documentViewModelHelper: DocumentViewModelHelper

    /**
     * With replay 1 and DROP_OLDEST, tryEmit always succeeds. A newer event replaces the stored
     * one, and a collector that subscribes late still gets the latest event.
     */
    private val viewStates =
        MutableSharedFlow<GuidelinesEvent>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    val viewStateFlow: Flow<GuidelinesEvent> = viewStates

    private lateinit var savedStateHandle: SavedStateHandle

    /**
     * Unlike viewStates, each channel item reaches only one collector and is not replayed. If the
     * buffer is full, trySend returns a failure without suspending.
     */
    private val sideEffectChannel = Channel<DocumentSideEffect>(Channel.BUFFERED)

    /**
     * Every access wraps the same channel, so several collectors split items between them rather
     * than each receiving all of them.
     */
    val sideEffectsFlow: Flow<DocumentSideEffect>
        get() = sideEffectChannel.receiveAsFlow()

    /**
     * This must be the first call, since initViewModelHelper reads the handle stored here.
     */
    override fun setSavedStateHandle(handle: SavedStateHandle) {
        savedStateHandle = handle
        initViewModelHelper()
    }

    fun selectDocumentType(
        documentType: DocumentTypeViewData,
        countryIso3Code: String
    ) {
        // The entity is mapped once and reused for both the helper and the guidelines view data,
        // so both refer to the same document type.
        val documentTypeEntity = documentTypeViewDataToEntityMapper.map(documentType)
        documentViewModelHelper.setDocumentData(documentTypeEntity, countryIso3Code)
        val viewData = documentTypeToViewDataMapper.map(documentTypeEntity)
        // The ShowGuidelines event replaces whatever event was being replayed, including an
        // earlier ShowFailure.
        viewStates.tryEmit(GuidelinesEvent.ShowGuidelines(viewData))
    }

    fun onViewEvent(viewEvent: DocumentViewEvent) {
        documentViewModelHelper.handleViewEvent(viewEvent)
    }

    private fun initViewModelHelper() {
        // This relies on savedStateHandle, which setSavedStateHandle assigns just before this
        // call.
        documentViewModelHelper = documentViewModelHelperFactory.create(viewModelScope, savedStateHandle)
        collectHelperState()
    }

    private fun collectHelperState() {
        // The collection runs in viewModelScope and stops when that scope is cancelled as the view
        // model is cleared.
        viewModelScope.launch {
            documentViewModelHelper.state.collect(HelperStateCollector())
        }
    }

    /**
     * This collector is an inner class so it can use the enclosing view model's viewStates,
     * sideEffectChannel and sendCoordinatorEvent.
     */
    private inner class HelperStateCollector : FlowCollector<DocumentViewModelHelper.State> {
        override suspend fun emit(value: DocumentViewModelHelper.State) {
            handleState(value)
        }

        private suspend fun handleState(state: State) {
            // Successful is matched but produces no output.
            when (state) {
                is State.LoadingData -> {
                    // Loading only affects the CTA indicator; the replayed screen event stays as
                    // it was.
                    sideEffectChannel.trySend(DocumentSideEffect.ShowCtaLoading)
                }

                is State.Failure -> {
                    // Each outcome state first hides the CTA loading shown during LoadingData,
                    // before presenting its result.
                    sideEffectChannel.trySend(DocumentSideEffect.HideCtaLoading)
                    viewStates.tryEmit(GuidelinesEvent.ShowFailure(state.failure))
                }

                is State.NavigationPending -> {
                    sideEffectChannel.trySend(DocumentSideEffect.HideCtaLoading)
                    // Navigation goes to the coordinator rather than through either flow.
                    sendCoordinatorEvent(state.navigationEvent)
                }

                is State.PermissionRequestPending -> {
                    sideEffectChannel.trySend(DocumentSideEffect.HideCtaLoading)
                    // Hide is sent before the permission request, so a collector receives them in
                    // that order.
                    sideEffectChannel.trySend(DocumentSideEffect.RequestPermission(state.permission))
                }

                is State.Successful -> {}
            }
        }
    }
}
