package uk.co.obrinor.ui.vehicleSearch;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import cq.c_2;
import cq.d_2;
import cq.e_2;

import dagger.hilt.android.internal.managers.f_2;

import uk.co.obrinor.ui.fragments.GeneralBaseFragment;

import xp.a_2;

public abstract class Hilt_SearchResultsFragment extends GeneralBaseFragment {

    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private boolean injected = false;

    private void initializeComponentContext() {
        // Built only once, so later attaches reuse this wrapper. That is why onAttach(Activity)
        // checks that it still belongs to the same activity.
        if (componentContext == null) {
            componentContext = f_2.b(super.getContext(), this);
            disableGetContextFix = a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context this returns null, unless disableGetContextFix was set on an
        // earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    protected void inject() {
        // Both onAttach overloads call this, so the flag keeps injection to once per instance.
        if (!injected) {
            injected = true;
            ((SearchResultsFragment_GeneratedInjector) ((c_2) e_2.a(this)).generatedComponent()).injectSearchResultsFragment((SearchResultsFragment) e_2.a(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Fails when a wrapper from an earlier attach exists and its f_2.d result is not this
        // activity.
        d_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
