/*
 * Holds typed references to the guidance screen, whose root is a ConstraintLayout. Among its views
 * are an app bar, a guidance image, a video inside a card, three icons with matching text views
 * and barriers, an education card, and an action button with its shadow. bind looks up nineteen
 * child ids in a fixed order and passes them with the root to the private constructor, which fills
 * one final field per view. The first missing id ends the lookups with an exception, and getRoot
 * returns the root stored at construction.
 */
package com.renbelia.mobile.android.documentcapture.id.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbelia.mobile.android.common.ui.widgets.YotiAppbar;
import com.renbelia.mobile.android.common.ui.widgets.YotiButton;
import com.renbelia.mobile.android.common.ui.widgets.educationCard.EducationCardView;
import com.renbelia.mobile.android.documentcapture.id.R;

public final class GuidanceBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Found under R.id.appBar; the field spelling differs in letter case from the id.
     */
    @NonNull
    public final YotiAppbar appbar;

    /**
     * Found under R.id.buttonAction. It is the fifth constructor argument, after the three
     * Barriers, because the constructor follows the lookup order in bind, not this field order.
     */
    @NonNull
    public final YotiButton actionButton;

    /**
     * A plain View with no cast in bind, so any view type under R.id.ctaShadow is accepted.
     */
    @NonNull
    public final View ctaShadow;

    /**
     * A ConstraintLayout Barrier places itself at an edge of the views it references and serves as
     * an anchor for constraints. This one is found under R.id.barrierDocumentInFrame.
     */
    @NonNull
    public final Barrier documentInFrameBarrier;

    /**
     * Found under R.id.iconDocumentInFrame. The three icons share the ImageView type with
     * guidanceImage, so the constructor's four ImageView arguments are told apart by position
     * alone.
     */
    @NonNull
    public final ImageView documentInFrameIcon;

    /**
     * Found under R.id.barrierDocumentNotCovered. It is the second of the three Barriers passed
     * right after the app bar.
     */
    @NonNull
    public final Barrier documentNotCoveredBarrier;

    @NonNull
    public final ImageView documentNotCoveredIcon;

    /**
     * Found under R.id.educationCardAssistance, an id that adds a word to the field name.
     */
    @NonNull
    public final EducationCardView educationCard;

    @NonNull
    public final ImageView guidanceImage;

    /**
     * Looked up separately from guidanceVideoView, so both ids must exist in the layout for bind
     * to succeed.
     */
    @NonNull
    public final CardView guidanceVideoCardView;

    /**
     * The binding only stores this reference; nothing here sets a video source or starts playback.
     */
    @NonNull
    public final VideoView guidanceVideoView;

    @NonNull
    public final Barrier lightAreaBarrier;

    @NonNull
    public final ImageView lightAreaIcon;

    /**
     * A fourth Barrier, whose constructor argument comes after the three icons rather than with
     * the other Barriers, matching the lookup order in bind.
     */
    @NonNull
    public final Barrier mediaBarrier;

    @NonNull
    public final ScrollView scrollView;

    /**
     * First of four TextViews passed last to the constructor, in the order textDocumentInFrame,
     * textDocumentNotCovered, textLightArea, title. They are matched by position only.
     */
    @NonNull
    public final TextView textDocumentInFrame;

    @NonNull
    public final TextView textDocumentNotCovered;

    @NonNull
    public final TextView textLightArea;

    @NonNull
    public final TextView title;

    /**
     * The view given to bind, cast to ConstraintLayout and reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind. The parameters repeat the lookup order of bind,
     * and among them are four Barriers, four ImageViews and four TextViews. An argument moved
     * within one type still compiles but stores the wrong view, so these assignments decide which
     * field receives which view.
     */
    private GuidanceBinding(@NonNull ConstraintLayout constraintLayout, @NonNull YotiAppbar yotiAppbar, @NonNull Barrier barrier, @NonNull Barrier barrier2, @NonNull Barrier barrier3, @NonNull YotiButton yotiButton, @NonNull View view, @NonNull EducationCardView educationCardView, @NonNull ImageView imageView, @NonNull CardView cardView, @NonNull VideoView videoView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull Barrier barrier4, @NonNull ScrollView scrollView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.appbar = yotiAppbar;
        this.documentInFrameBarrier = barrier;
        this.documentNotCoveredBarrier = barrier2;
        this.lightAreaBarrier = barrier3;
        this.actionButton = yotiButton;
        this.ctaShadow = view;
        this.educationCard = educationCardView;
        this.guidanceImage = imageView;
        this.guidanceVideoCardView = cardView;
        this.guidanceVideoView = videoView;
        this.documentInFrameIcon = imageView2;
        this.documentNotCoveredIcon = imageView3;
        this.lightAreaIcon = imageView4;
        this.mediaBarrier = barrier4;
        this.scrollView = scrollView;
        this.textDocumentInFrame = textView;
        this.textDocumentNotCovered = textView2;
        this.textLightArea = textView3;
        this.title = textView4;
    }

    /**
     * Checks each required child in turn, running the next lookup only after the previous one
     * succeeded, so the first missing id stops the search. A child of the wrong type throws
     * ClassCastException at its cast. A root that is not a ConstraintLayout throws at the final
     * cast, after every child has been found.
     */
    @NonNull
    public static GuidanceBinding bind(@NonNull View view) {
        // i is reassigned before every lookup, so after a failure it still names the view that was
        // missing.
        int i = R.id.appBar;
        YotiAppbar yotiAppbar = (YotiAppbar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (yotiAppbar != null) {
            i = R.id.barrierDocumentInFrame;
            Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (barrier != null) {
                i = R.id.barrierDocumentNotCovered;
                Barrier barrier2 = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (barrier2 != null) {
                    i = R.id.barrierLightArea;
                    Barrier barrier3 = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (barrier3 != null) {
                        i = R.id.buttonAction;
                        YotiButton yotiButton = (YotiButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (yotiButton != null) {
                            i = R.id.ctaShadow;
                            // ctaShadow is kept as View, so this lookup needs no cast.
                            View viewFindChildViewById = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (viewFindChildViewById != null) {
                                i = R.id.educationCardAssistance;
                                EducationCardView educationCardView = (EducationCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (educationCardView != null) {
                                    i = R.id.guidanceImage;
                                    ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (imageView != null) {
                                        i = R.id.guidanceVideoCardView;
                                        CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                        if (cardView != null) {
                                            i = R.id.guidanceVideoView;
                                            VideoView videoView = (VideoView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                            if (videoView != null) {
                                                i = R.id.iconDocumentInFrame;
                                                ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                if (imageView2 != null) {
                                                    i = R.id.iconDocumentNotCovered;
                                                    ImageView imageView3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                    if (imageView3 != null) {
                                                        i = R.id.iconLightArea;
                                                        ImageView imageView4 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                        if (imageView4 != null) {
                                                            i = R.id.mediaBarrier;
                                                            Barrier barrier4 = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                            if (barrier4 != null) {
                                                                i = R.id.scrollView;
                                                                ScrollView scrollView = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                if (scrollView != null) {
                                                                    i = R.id.textDocumentInFrame;
                                                                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                    if (textView != null) {
                                                                        i = R.id.textDocumentNotCovered;
                                                                        TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                        if (textView2 != null) {
                                                                            i = R.id.textLightArea;
                                                                            TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                            if (textView3 != null) {
                                                                                i = R.id.title;
                                                                                TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                if (textView4 != null) {
                                                                                    // Reached only when all nineteen lookups returned
                                                                                    // non-null.
                                                                                    return new GuidanceBinding((ConstraintLayout) view, yotiAppbar, barrier, barrier2, barrier3, yotiButton, viewFindChildViewById, educationCardView, imageView, cardView, videoView, imageView2, imageView3, imageView4, barrier4, scrollView, textView, textView2, textView3, textView4);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the three barriers are present but buttonAction is absent, i equals
        // R.id.buttonAction. The message then ends with the name resolved by getResourceName, in
        // the form package:id/buttonAction.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the root from bind, typed as ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
