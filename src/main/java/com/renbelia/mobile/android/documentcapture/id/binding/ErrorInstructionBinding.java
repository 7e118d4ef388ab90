/*
 * Binds the error-instruction layout by looking up its image and text views under a root
 * ConstraintLayout and holding them for callers, with getRoot returning the root. A missing view
 * stops binding with an exception that names it, so a returned binding never has null views.
 */
package com.renbelia.mobile.android.documentcapture.id.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbelia.mobile.android.documentcapture.id.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
/**
 * Binding for a view used to show an error instruction image and text.
 */
public final class ErrorInstructionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView errorInstructionImage;
    @NonNull
    public final TextView errorInstructionText;

    private ErrorInstructionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView errorInstructionImage,
            @NonNull TextView errorInstructionText
    ) {
        this.rootView = rootView;
        this.errorInstructionImage = errorInstructionImage;
        this.errorInstructionText = errorInstructionText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorInstructionBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; if the image is missing, the text view is not searched
        // and the error names error_instruction_image.
        int id;
        id = R.id.error_instruction_image;
        ImageView errorInstructionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (errorInstructionImage != null) {
            id = R.id.error_instruction_text;
            TextView errorInstructionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorInstructionText != null) {
                // The root is cast to ConstraintLayout, so a root of any other type throws
                // ClassCastException even when both views exist.
                return new ErrorInstructionBinding(
                        (ConstraintLayout) rootView,
                        errorInstructionImage,
                        errorInstructionText
                );
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
