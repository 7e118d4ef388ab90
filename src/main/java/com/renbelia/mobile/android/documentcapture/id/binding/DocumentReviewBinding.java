/*
 * Holds typed references to the views of the document review layout, whose root is a FrameLayout.
 * bind looks up seven child ids in order and throws at the first one missing. Otherwise it passes
 * them with the root to the private constructor, which sets one final field per view. getRoot
 * hands back the FrameLayout given to bind.
 */
package com.renbelia.mobile.android.documentcapture.id.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbelia.mobile.android.common.ui.widgets.YotiButton;
import com.renbelia.mobile.android.documentcapture.id.R;
import com.renbelia.mobile.android.documentscan.core.ui.helper.DocumentScanOverlayView;

public final class DocumentReviewBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Found under R.id.buttonDocumentReviewApprove, while cancelButton comes from
     * R.id.buttonDocumentReviewCancel. Both share a type, so swapping the first two constructor
     * arguments would compile but wire the buttons the wrong way round.
     */
    @NonNull
    public final YotiButton approveButton;

    @NonNull
    public final YotiButton cancelButton;

    @NonNull
    public final DocumentScanOverlayView documentOverlay;

    /**
     * Held as a plain View; bind applies no cast, so any view type under R.id.dragIndicator is
     * accepted.
     */
    @NonNull
    public final View dragIndicator;

    @NonNull
    public final ConstraintLayout reviewContent;

    @NonNull
    public final TextView reviewHeader;

    /**
     * Found under R.id.imageViewDocumentReview. The constructor takes it before reviewContent,
     * following the lookup order in bind rather than this field order.
     */
    @NonNull
    public final ImageView reviewImage;

    @NonNull
    private final FrameLayout rootView;

    private DocumentReviewBinding(@NonNull FrameLayout frameLayout, @NonNull YotiButton yotiButton, @NonNull YotiButton yotiButton2, @NonNull DocumentScanOverlayView documentScanOverlayView, @NonNull View view, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.approveButton = yotiButton;
        this.cancelButton = yotiButton2;
        this.documentOverlay = documentScanOverlayView;
        this.dragIndicator = view;
        this.reviewImage = imageView;
        this.reviewContent = constraintLayout;
        this.reviewHeader = textView;
    }

    @NonNull
    public static DocumentReviewBinding bind(@NonNull View view) {
        int i = R.id.buttonDocumentReviewApprove;
        YotiButton yotiButton = (YotiButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (yotiButton != null) {
            i = R.id.buttonDocumentReviewCancel;
            YotiButton yotiButton2 = (YotiButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (yotiButton2 != null) {
                i = R.id.documentOverlay;
                DocumentScanOverlayView documentScanOverlayView = (DocumentScanOverlayView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (documentScanOverlayView != null) {
                    i = R.id.dragIndicator;
                    View viewFindChildViewById = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (viewFindChildViewById != null) {
                        i = R.id.imageViewDocumentReview;
                        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (imageView != null) {
                            i = R.id.reviewContent;
                            ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (constraintLayout != null) {
                                i = R.id.reviewHeader;
                                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    // The root is cast to FrameLayout only after all seven
                                    // children are found; a root of another type throws
                                    // ClassCastException here.
                                    return new DocumentReviewBinding((FrameLayout) view, yotiButton, yotiButton2, documentScanOverlayView, viewFindChildViewById, imageView, constraintLayout, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with both buttons and the overlay present but no dragIndicator, i is
        // R.id.dragIndicator, so the message names that entry and the image, content and header
        // are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
