/*
 * Binds the document-type selection layout. bind looks up an app bar, two option buttons and two
 * text views under a root ConstraintLayout and keeps them in final fields for callers, and getRoot
 * hands back that root. The lookups run in a fixed order and stop at the first missing view, which
 * is reported by resource name instead of returning a partly filled binding.
 */
package com.renbelia.mobile.android.documentcapture.id.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbelia.mobile.android.common.ui.widgets.YotiAppbar;
import com.renbelia.mobile.android.common.ui.widgets.button.YotiOptionButton;
import com.renbelia.mobile.android.documentcapture.id.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
public final class DocumentTypeSelectionBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
     * the root to it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final YotiAppbar appBar;
    @NonNull
    public final YotiOptionButton buttonEPassport;
    @NonNull
    public final YotiOptionButton buttonTraditionalPassport;
    @NonNull
    public final TextView header;
    @NonNull
    public final TextView subHeader;

    private DocumentTypeSelectionBinding(
            @NonNull ConstraintLayout rootView, @NonNull YotiAppbar appBar, @NonNull YotiOptionButton buttonEPassport,
            @NonNull YotiOptionButton buttonTraditionalPassport, @NonNull TextView header,
            @NonNull TextView subHeader
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.buttonEPassport = buttonEPassport;
        this.buttonTraditionalPassport = buttonTraditionalPassport;
        this.header = header;
        this.subHeader = subHeader;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DocumentTypeSelectionBinding bind(@NonNull View rootView) {
        // id always holds the id of the most recent lookup, so when a lookup comes back null the
        // code falls out of the nested ifs with id still naming that view.
        int id;
        id = R.id.appBar;
        YotiAppbar appBar = (YotiAppbar) ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = R.id.buttonEPassport;
            YotiOptionButton buttonEPassport = (YotiOptionButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonEPassport != null) {
                id = R.id.buttonTraditionalPassport;
                YotiOptionButton buttonTraditionalPassport = (YotiOptionButton) ViewBindings.findChildViewById(rootView, id);
                if (buttonTraditionalPassport != null) {
                    id = R.id.header;
                    TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (header != null) {
                        id = R.id.subHeader;
                        TextView subHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subHeader != null) {
                            // Reached only when all five views were found. The cast throws
                            // ClassCastException if the root view is not a ConstraintLayout.
                            return new DocumentTypeSelectionBinding(
                                    (ConstraintLayout) rootView,
                                    appBar,
                                    buttonEPassport,
                                    buttonTraditionalPassport,
                                    header,
                                    subHeader
                            );
                        }
                    }
                }
            }
        }
        // Example: if appBar and buttonEPassport are found but buttonTraditionalPassport is not,
        // id is R.id.buttonTraditionalPassport here and the message names that resource; header
        // and subHeader are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
