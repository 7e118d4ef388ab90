package com.renbelia.mobile.android.mrtd.di2;

import dagger.MembersInjector;
import javax.inject.Provider;
import androidx.lifecycle.l0_2;

import com.renbelia.mobile.android.mrtd.core.CaptureErrorHandler;
import com.renbelia.mobile.android.mrtd.view.MrtdCaptureActivity;

public final class MrtdCaptureActivity_MembersInjector implements MembersInjector {
    private Provider viewModelFactoryProvider;
    private Provider errorHandlerProvider;

    /**
     * Accepts any Object, and anything other than MrtdCaptureActivity throws ClassCastException
     * before any field is set.
     */
    public void injectMembers(Object instance) {
        inject((MrtdCaptureActivity) instance);
    }

    /**
     * The view-model factory is assigned before the error handler, so if its lookup throws,
     * errorHandler is left untouched.
     */
    public void inject(MrtdCaptureActivity mrtdCaptureActivity) {
        injectViewModelFactory(mrtdCaptureActivity, (l0_2.c_2) viewModelFactoryProvider.get());
        injectErrorHandler(mrtdCaptureActivity, (CaptureErrorHandler) errorHandlerProvider.get());
    }

    /**
     * Writes the field directly and needs no injector instance.
     */
    public static void injectViewModelFactory(MrtdCaptureActivity instance, l0_2.c_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectErrorHandler(MrtdCaptureActivity instance, CaptureErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
