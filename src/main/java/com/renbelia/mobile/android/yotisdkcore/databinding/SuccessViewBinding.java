/*
 * Binds the success screen: a ConstraintLayout root with an app bar, a barrier, two buttons, a
 * scroll view, a shadow view and a frame layout. It also holds two included layouts, exposed as
 * nested CompleteViewBinding and StepsViewBinding objects. bind() resolves nine children by ID in
 * a fixed order, binding each included layout as soon as its container is found, and either
 * returns a fully populated binding or throws. ContentLoadingBinding calls it for its successView
 * child.
 */
package com.renbelia.mobile.android.yotisdkcore.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.renbelia.mobile.android.common.ui.widgets.YotiAppbar;
import com.renbelia.mobile.android.common.ui.widgets.YotiButton;
import com.renbelia.mobile.android.yotisdkcore.R;

public final class SuccessViewBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final YotiAppbar appBar;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final YotiButton continueButton;

    @NonNull
    public final YotiButton gotItButton;

    /**
     * Unlike the other fields, completedView and stepsView hold bindings rather than views. Reach
     * the underlying views through their getRoot().
     */
    @NonNull
    public final CompleteViewBinding completedView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View shadowView;

    @NonNull
    public final StepsViewBinding stepsView;

    /**
     * stepsViewLayout is a separate FrameLayout found by its own ID, distinct from the stepsView
     * include.
     */
    @NonNull
    public final FrameLayout stepsViewLayout;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SuccessViewBinding bind(@NonNull View root) {
        // The nine lookups run in the order below, and id is reassigned before each one, so the
        // error names the first missing child. For example, if the first seven lookups succeed and
        // stepsView is absent, the message names stepsView.
        int id = R.id.appBar;
        YotiAppbar appBar = (YotiAppbar) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (appBar != null) {
            id = R.id.barrier;
            Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (barrier != null) {
                id = R.id.buttonContinue;
                YotiButton continueButton = (YotiButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (continueButton != null) {
                    id = R.id.buttonGotIt;
                    YotiButton gotItButton = (YotiButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (gotItButton != null) {
                        id = R.id.completedView;
                        View completedView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                        if (completedView != null) {
                            // The nested layout is bound here, before nestedScrollView is checked.
                            // A missing view inside completedView therefore throws from
                            // CompleteViewBinding.bind with that inner ID, even if later children
                            // of this root are also absent.
                            CompleteViewBinding completedViewBinding = CompleteViewBinding.bind(completedView);
                            id = R.id.nestedScrollView;
                            NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                            if (scrollView != null) {
                                id = R.id.shadow;
                                View shadowView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                if (shadowView != null) {
                                    id = R.id.stepsView;
                                    View stepsView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                    if (stepsView != null) {
                                        // In the same way, a missing child of stepsView, such as
                                        // stepRecyclerView, is reported by StepsViewBinding.bind
                                        // before stepsViewLayout is looked up.
                                        StepsViewBinding stepsViewBinding = StepsViewBinding.bind(stepsView);
                                        id = R.id.stepsViewLayout;
                                        FrameLayout stepsViewLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                        if (stepsViewLayout != null) {
                                            // root must be a ConstraintLayout, or this cast throws
                                            // ClassCastException.
                                            return new SuccessViewBinding((ConstraintLayout) root, appBar, barrier,
                                                    continueButton, gotItButton, completedViewBinding, scrollView,
                                                    shadowView, stepsViewBinding, stepsViewLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // On the failure path, id holds the ID of the child whose lookup returned null.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private SuccessViewBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull YotiAppbar appBar, @NonNull Barrier barrier,
            @NonNull YotiButton continueButton, @NonNull YotiButton gotItButton,
            @NonNull CompleteViewBinding completedView,
            @NonNull NestedScrollView scrollView, @NonNull View shadowView,
            @NonNull StepsViewBinding stepsView,
            @NonNull FrameLayout stepsViewLayout) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.barrier = barrier;
        this.continueButton = continueButton;
        this.gotItButton = gotItButton;
        this.completedView = completedView;
        this.scrollView = scrollView;
        this.shadowView = shadowView;
        this.stepsView = stepsView;
        this.stepsViewLayout = stepsViewLayout;
    }
}
