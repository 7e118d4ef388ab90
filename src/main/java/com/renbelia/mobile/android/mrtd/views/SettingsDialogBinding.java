/*
 * Binds the settings dialog's layout: a title, an icon and two buttons, one to dismiss and one to
 * start settings, under a ConstraintLayout root. bind takes the inflated root and looks up the
 * four children by id in a fixed order. It then returns the binding or throws a
 * NullPointerException naming the first id it did not find.
 */
package com.renbelia.mobile.android.mrtd.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelia.mobile.android.mrtd.R;

public final class SettingsDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final Button dismissButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final Button startSettingsButton;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingsDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the throw with id left at that view's id. With dialogTitle
        // present and dismissButton missing, the message names dismissButton and the remaining
        // lookups are skipped.
        missingId:
        {
            id = R.id.dialogTitle;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.dismissButton;
            Button dismissButton = ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingId;
            }

            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.startSettingsButton;
            Button startSettingsButton = ViewBindings.findChildViewById(rootView, id);
            if (startSettingsButton == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new SettingsDialogBinding((ConstraintLayout) rootView, dialogTitle, dismissButton,
                    iconView, startSettingsButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private, so instances come only from bind after every child has been found.
     */
    private SettingsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialogTitle,
                                 @NonNull Button dismissButton, @NonNull ImageView iconView,
                                 @NonNull Button startSettingsButton) {
        this.root = rootView;
        this.dialogTitle = dialogTitle;
        this.dismissButton = dismissButton;
        this.iconView = iconView;
        this.startSettingsButton = startSettingsButton;
    }
}
