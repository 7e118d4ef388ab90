/*
 * Binds a ConstraintLayout screen that holds two nested layouts, a loading view and a success
 * view, and exposes each one as its own child binding. bind() finds each container by ID and then
 * hands it to LoadingViewBinding.bind or SuccessViewBinding.bind, so a single call binds the whole
 * view tree.
 */
package com.renbelia.mobile.android.yotisdkcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbelia.mobile.android.yotisdkcore.R;

public final class ContentLoadingBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final LoadingViewBinding loadingBinding;

    @NonNull
    public final SuccessViewBinding successBinding;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ContentLoadingBinding bind(@NonNull View root) {
        int id = R.id.loadingView;
        View loadingView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (loadingView != null) {
            // The nested bind runs before successView is looked up. A missing child inside the
            // loading layout therefore throws from LoadingViewBinding.bind with that child's ID,
            // before this method ever checks successView.
            LoadingViewBinding loadingBinding = LoadingViewBinding.bind(loadingView);
            id = R.id.successView;
            View successView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (successView != null) {
                SuccessViewBinding successBinding = SuccessViewBinding.bind(successView);
                return new ContentLoadingBinding((ConstraintLayout) root, loadingBinding, successBinding);
            }
        }
        // On this path id still holds the last ID tried, which is loadingView or successView.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private ContentLoadingBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull LoadingViewBinding loadingBinding,
            @NonNull SuccessViewBinding successBinding) {
        this.rootLayout = rootLayout;
        this.loadingBinding = loadingBinding;
        this.successBinding = successBinding;
    }
}
