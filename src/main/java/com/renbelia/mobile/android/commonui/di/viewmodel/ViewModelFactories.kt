/*
 * Builds view models from an injected map of class to Provider. ViewModelFactory looks the class
 * up and calls its provider; SavedStateHandleHolderViewModelFactoryProvider makes a
 * SavedStateViewModelFactory per class, which also hands a SavedStateHandle to holders.
 */
package com.renbelia.mobile.android.commonui.di.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renbelia.mobile.android.commonui.SavedStateHandleHolder
import javax.inject.Inject
import javax.inject.Provider

/**
 * Makes a graph's view models: each class is built by its provider.
 */
class ViewModelFactory @Inject constructor(
    private val providers: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {
    /**
     * Lookup is by exact class key, so a class missing from the map, a subclass included, throws
     * IllegalArgumentException; the cast to T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        (providers[modelClass] ?: throw IllegalArgumentException("Unknown view model $modelClass")).get() as T
}

/**
 * Gives a view model that keeps its state in the fragment's saved state: the view model gets the
 * SavedStateHandle before it is used.
 */
class SavedStateViewModelFactory<VM : ViewModel>(
    private val viewModelClass: Class<VM>,
    private val providers: Map<Class<out ViewModel>, Provider<ViewModel>>
) {
    fun create(fragment: Fragment): VM {
        // The fragment is the saved-state owner and its arguments are the defaults, so the handle
        // starts out holding the fragment's arguments.
        val factory = object : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                val viewModel = (providers[modelClass] ?: throw IllegalArgumentException("Unknown view model $modelClass")).get()
                (viewModel as? SavedStateHandleHolder)?.setSavedStateHandle(handle)
                return viewModel as T
            }
        }
        // ViewModelProvider returns an instance already stored for this class in the fragment, so
        // the provider and the handle setup run only on the first request.
        return ViewModelProvider(fragment, factory)[viewModelClass]
    }
}

class SavedStateHandleHolderViewModelFactoryProvider @Inject constructor(
    private val providers: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) {
    fun <VM : ViewModel> create(viewModelClass: Class<VM>): SavedStateViewModelFactory<VM> =
        SavedStateViewModelFactory(viewModelClass, providers)
}
