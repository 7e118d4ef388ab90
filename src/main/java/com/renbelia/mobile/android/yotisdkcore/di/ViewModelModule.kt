/*
 * Binds the step tracker's view model and the factories that build it, so a request for a
 * ViewModel, a saved-state factory or a ViewModelProvider.Factory gets the matching object.
 */
package com.renbelia.mobile.android.yotisdkcore.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateViewModelFactory
import com.renbelia.mobile.android.commonui.di.viewmodel.ViewModelFactory
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepTrackerViewModel
import javax.inject.Qualifier

class ViewModelModule {
    fun providesStepTrackerViewModel(viewModel: StepTrackerViewModel): ViewModel = viewModel

    /**
     * Asks the provider for a saved-state factory typed to StepTrackerViewModel; the class token
     * decides which view model it builds.
     */
    fun providesSavedStateViewModelFactory(
        factoryProvider: SavedStateHandleHolderViewModelFactoryProvider
    ): SavedStateViewModelFactory<StepTrackerViewModel> = factoryProvider.create(StepTrackerViewModel::class.java)

    fun providesViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory = factory
}

@Qualifier
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class SavedStateQualifier
