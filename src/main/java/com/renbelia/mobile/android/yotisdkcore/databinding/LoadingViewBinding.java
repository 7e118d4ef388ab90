/*
 * Binds the loading screen layout: a ConstraintLayout root with an app bar, a shimmer gradient and
 * four placeholder views for the title, message, steps and a link. bind() resolves each child by
 * ID in a fixed order, and the private constructor stores them as public final fields, so callers
 * reach them without further lookups. ContentLoadingBinding.bind also uses this class for its
 * nested loadingView.
 */
package com.renbelia.mobile.android.yotisdkcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbelia.mobile.android.common.ui.widgets.HorizontalScrollingGradient;
import com.renbelia.mobile.android.common.ui.widgets.YotiAppbar;
import com.renbelia.mobile.android.yotisdkcore.R;

public final class LoadingViewBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final YotiAppbar appBar;

    @NonNull
    public final HorizontalScrollingGradient loadingShimmer;

    /**
     * The four placeholder fields are typed as plain View, so the layout may use any view class
     * for them. Only the app bar and the shimmer are cast to specific widget types.
     */
    @NonNull
    public final View findOutHowLinkView;

    @NonNull
    public final View messageView;

    @NonNull
    public final View stepsView;

    @NonNull
    public final View titleView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoadingViewBinding bind(@NonNull View root) {
        // Each nested check reassigns id before its lookup. When a lookup returns null, control
        // falls through to the throw with id set to that view's ID. For example, if the first four
        // lookups succeed and viewStepsLoading is absent, the exception reports viewStepsLoading.
        int id = R.id.appBarLoading;
        YotiAppbar appBar = (YotiAppbar) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (appBar != null) {
            id = R.id.loadingShimmerView;
            // The cast throws ClassCastException if the view with this ID is not a
            // HorizontalScrollingGradient.
            HorizontalScrollingGradient loadingShimmer = (HorizontalScrollingGradient) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (loadingShimmer != null) {
                id = R.id.viewFindOutHowLinkLoading;
                View findOutHowLinkView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (findOutHowLinkView != null) {
                    id = R.id.viewMessageLoading;
                    View messageView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (messageView != null) {
                        id = R.id.viewStepsLoading;
                        View stepsView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                        if (stepsView != null) {
                            id = R.id.viewTitleLoading;
                            View titleView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                            if (titleView != null) {
                                return new LoadingViewBinding((ConstraintLayout) root, appBar, loadingShimmer,
                                        findOutHowLinkView, messageView, stepsView, titleView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the exception
        // message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private LoadingViewBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull YotiAppbar appBar,
            @NonNull HorizontalScrollingGradient loadingShimmer,
            @NonNull View findOutHowLinkView, @NonNull View messageView,
            @NonNull View stepsView, @NonNull View titleView) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.loadingShimmer = loadingShimmer;
        this.findOutHowLinkView = findOutHowLinkView;
        this.messageView = messageView;
        this.stepsView = stepsView;
        this.titleView = titleView;
    }
}
