/*
 * Binds the NFC education screen's layout to typed fields: an app bar, a scroll view, a card,
 * title and description text, a video view, a start button and a shadow view, all under a
 * ConstraintLayout root. bind takes an already inflated root view and looks the eight children up
 * by id. It then either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.renbelia.mobile.android.mrtd.views;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelia.mobile.android.common.ui.widgets.YotiAppbar;
import com.renbelia.mobile.android.common.ui.widgets.YotiButton;
import com.renbelia.mobile.android.mrtd.R;

public final class NfcEducationBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final YotiAppbar appBar;

    @NonNull
    public final CardView card;

    @NonNull
    public final TextView nfcEducationDescription;

    @NonNull
    public final TextView nfcEducationTitle;

    @NonNull
    public final VideoView nfcEducationVideo;

    @NonNull
    public final YotiButton nfcStartButton;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Bound as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View shadow;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static NfcEducationBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that a break leaves the failing id in place for the
        // error message. Lookups run in alphabetical field order, so if both card and shadow are
        // missing, the message names card.
        missingId:
        {
            id = R.id.appBar;
            YotiAppbar appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.nfcEducationDescription;
            TextView nfcEducationDescription = ViewBindings.findChildViewById(rootView, id);
            if (nfcEducationDescription == null) {
                break missingId;
            }

            id = R.id.nfcEducationTitle;
            TextView nfcEducationTitle = ViewBindings.findChildViewById(rootView, id);
            if (nfcEducationTitle == null) {
                break missingId;
            }

            id = R.id.nfcEducationVideo;
            VideoView nfcEducationVideo = ViewBindings.findChildViewById(rootView, id);
            if (nfcEducationVideo == null) {
                break missingId;
            }

            id = R.id.nfcStartButton;
            YotiButton nfcStartButton = ViewBindings.findChildViewById(rootView, id);
            if (nfcStartButton == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.shadow;
            View shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout or this cast throws ClassCastException. The
            // children are passed in the constructor's parameter order.
            return new NfcEducationBinding((ConstraintLayout) rootView, appBar, card,
                    nfcEducationDescription, nfcEducationTitle, nfcEducationVideo, nfcStartButton,
                    scrollView, shadow);
        }
        // getResourceName turns the int id into its full package:type/entry name, so the exception
        // message shows which layout id was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private NfcEducationBinding(@NonNull ConstraintLayout rootView, @NonNull YotiAppbar appBar,
                                @NonNull CardView card, @NonNull TextView nfcEducationDescription,
                                @NonNull TextView nfcEducationTitle, @NonNull VideoView nfcEducationVideo,
                                @NonNull YotiButton nfcStartButton, @NonNull ScrollView scrollView,
                                @NonNull View shadow) {
        this.root = rootView;
        this.appBar = appBar;
        this.card = card;
        this.nfcEducationDescription = nfcEducationDescription;
        this.nfcEducationTitle = nfcEducationTitle;
        this.nfcEducationVideo = nfcEducationVideo;
        this.nfcStartButton = nfcStartButton;
        this.scrollView = scrollView;
        this.shadow = shadow;
    }
}
