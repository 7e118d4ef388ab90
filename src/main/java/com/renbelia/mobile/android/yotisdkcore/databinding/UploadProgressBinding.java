/*
 * Binds an upload progress screen: a ConstraintLayout root with an app bar, an upload icon, a
 * progress bar and a title text view. bind() finds each child by ID and casts it to its widget
 * type. It then returns a binding holding all four children plus the root, or throws, naming the
 * first child it cannot find.
 */
package com.renbelia.mobile.android.yotisdkcore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbelia.mobile.android.common.ui.widgets.YotiAppbar;
import com.renbelia.mobile.android.yotisdkcore.R;

public final class UploadProgressBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final YotiAppbar appBar;

    @NonNull
    public final ImageView uploadIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView documentUploadTitle;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static UploadProgressBinding bind(@NonNull View root) {
        // The lookup order is appBar, imageUploadIcon, progressBar, textViewDocumentUploadTitle,
        // and id tracks the current lookup. If only the progress bar is absent, the message names
        // progressBar. SuccessViewBinding uses the same appBar ID, but each bind searches only
        // under its own root, so the two do not clash.
        int id = R.id.appBar;
        YotiAppbar appBar = (YotiAppbar) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (appBar != null) {
            id = R.id.imageUploadIcon;
            ImageView uploadIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (uploadIcon != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (progressBar != null) {
                    id = R.id.textViewDocumentUploadTitle;
                    TextView documentUploadTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (documentUploadTitle != null) {
                        // This throws ClassCastException unless root is a ConstraintLayout.
                        return new UploadProgressBinding((ConstraintLayout) root, appBar, uploadIcon, progressBar,
                                documentUploadTitle);
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private UploadProgressBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull YotiAppbar appBar, @NonNull ImageView uploadIcon,
            @NonNull ProgressBar progressBar,
            @NonNull TextView documentUploadTitle) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.uploadIcon = uploadIcon;
        this.progressBar = progressBar;
        this.documentUploadTitle = documentUploadTitle;
    }
}
