/*
 * Binds the NFC guidelines screen's layout: a ConstraintLayout root holding an app bar, a scroll
 * view, a shadow view, a primary button, three images and four text views. bind receives an
 * already inflated root, resolves all eleven children by id, and returns a binding whose public
 * final fields give direct typed access to them. If any child is absent, it throws a
 * NullPointerException whose message carries the resource name of the first missing id. A layout
 * that drops or renames a view therefore fails at bind time rather than when a field is later
 * used.
 */
package com.renbelia.mobile.android.mrtd.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelia.mobile.android.common.ui.widgets.YotiAppbar;
import com.renbelia.mobile.android.common.ui.widgets.YotiButton;
import com.renbelia.mobile.android.mrtd.R;

public final class NfcGuidelinesBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final YotiAppbar appBar;

    @NonNull
    public final YotiButton buttonNfcGuidelinesPrimary;

    @NonNull
    public final ImageView imageNfcNotOnTop;

    @NonNull
    public final ImageView imageNfcOnTop;

    @NonNull
    public final ImageView imageNfcRightPlace;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final View shadow;

    @NonNull
    public final TextView textViewNfcGuidelinesMessage;

    @NonNull
    public final TextView textViewNfcGuidelinesTitle;

    @NonNull
    public final TextView textViewNfcOnTop;

    @NonNull
    public final TextView textViewNfcRightPlace;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Expects the root of an already inflated layout; each child is found by id under that root,
     * so the bound views are the ones inside getRoot's subtree.
     */
    @NonNull
    public static NfcGuidelinesBinding bind(@NonNull View rootView) {
        int id;
        // A break from any check jumps past the return to the throw below, with id still holding
        // the lookup that failed. For example, if the layout lacks image_nfc_on_top but has
        // everything before it, the message names that id and no later lookup runs.
        missingId:
        {
            id = R.id.appBar;
            YotiAppbar appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.buttonNfcGuidelinesPrimary;
            YotiButton buttonNfcGuidelinesPrimary = ViewBindings.findChildViewById(rootView, id);
            if (buttonNfcGuidelinesPrimary == null) {
                break missingId;
            }

            // The three image ids are snake case in the layout, while their fields use the
            // camel-case forms of the same words.
            id = R.id.image_nfc_not_on_top;
            ImageView imageNfcNotOnTop = ViewBindings.findChildViewById(rootView, id);
            if (imageNfcNotOnTop == null) {
                break missingId;
            }

            id = R.id.image_nfc_on_top;
            ImageView imageNfcOnTop = ViewBindings.findChildViewById(rootView, id);
            if (imageNfcOnTop == null) {
                break missingId;
            }

            id = R.id.image_nfc_right_place;
            ImageView imageNfcRightPlace = ViewBindings.findChildViewById(rootView, id);
            if (imageNfcRightPlace == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.shadow;
            // Bound as a plain View, so only View methods are available on shadow without a cast.
            View shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            id = R.id.textViewNfcGuidelinesMessage;
            TextView textViewNfcGuidelinesMessage = ViewBindings.findChildViewById(rootView, id);
            if (textViewNfcGuidelinesMessage == null) {
                break missingId;
            }

            id = R.id.textViewNfcGuidelinesTitle;
            TextView textViewNfcGuidelinesTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewNfcGuidelinesTitle == null) {
                break missingId;
            }

            id = R.id.textViewNfcOnTop;
            TextView textViewNfcOnTop = ViewBindings.findChildViewById(rootView, id);
            if (textViewNfcOnTop == null) {
                break missingId;
            }

            id = R.id.textViewNfcRightPlace;
            TextView textViewNfcRightPlace = ViewBindings.findChildViewById(rootView, id);
            if (textViewNfcRightPlace == null) {
                break missingId;
            }

            // Argument order must match the private constructor's parameters, since several share
            // a type and a swap would still compile. rootView must be a ConstraintLayout or the
            // cast throws ClassCastException.
            return new NfcGuidelinesBinding((ConstraintLayout) rootView, appBar,
                    buttonNfcGuidelinesPrimary, imageNfcNotOnTop, imageNfcOnTop, imageNfcRightPlace,
                    scrollView, shadow, textViewNfcGuidelinesMessage, textViewNfcGuidelinesTitle,
                    textViewNfcOnTop, textViewNfcRightPlace);
        }
        // The resource name, not the raw int, goes into the message so the missing view can be
        // found in the layout by its id name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private, so every instance comes from bind with all eleven views already checked non-null.
     */
    private NfcGuidelinesBinding(@NonNull ConstraintLayout rootView, @NonNull YotiAppbar appBar,
                                 @NonNull YotiButton buttonNfcGuidelinesPrimary,
                                 @NonNull ImageView imageNfcNotOnTop, @NonNull ImageView imageNfcOnTop,
                                 @NonNull ImageView imageNfcRightPlace, @NonNull ScrollView scrollView,
                                 @NonNull View shadow, @NonNull TextView textViewNfcGuidelinesMessage,
                                 @NonNull TextView textViewNfcGuidelinesTitle,
                                 @NonNull TextView textViewNfcOnTop,
                                 @NonNull TextView textViewNfcRightPlace) {
        this.root = rootView;
        this.appBar = appBar;
        this.buttonNfcGuidelinesPrimary = buttonNfcGuidelinesPrimary;
        this.imageNfcNotOnTop = imageNfcNotOnTop;
        this.imageNfcOnTop = imageNfcOnTop;
        this.imageNfcRightPlace = imageNfcRightPlace;
        this.scrollView = scrollView;
        this.shadow = shadow;
        this.textViewNfcGuidelinesMessage = textViewNfcGuidelinesMessage;
        this.textViewNfcGuidelinesTitle = textViewNfcGuidelinesTitle;
        this.textViewNfcOnTop = textViewNfcOnTop;
        this.textViewNfcRightPlace = textViewNfcRightPlace;
    }
}
