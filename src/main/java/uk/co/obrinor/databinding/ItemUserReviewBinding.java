/*
 * Gives typed access to one list-row layout: a ConstraintLayout root with four text views, a
 * ScaleRatingBar from the rating-bar library, a ConstraintLayout Group and a separator view.
 * inflate builds the tree and passes it to bind. bind resolves all seven children in order and
 * constructs the binding only if every one is present. Otherwise it throws, naming the first
 * missing ID.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.willy.ratingbar.ScaleRatingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemUserReviewBinding implements ViewBinding {
    @NonNull
    public final TextView itemUserReviewDate;
    @NonNull
    public final TextView itemUserReviewName;
    /**
     * Typed as the library's ScaleRatingBar, so the view at this ID must be that class or a
     * subclass, or bind's cast fails.
     */
    @NonNull
    public final ScaleRatingBar itemUserReviewRatingBar;
    @NonNull
    public final TextView itemUserReviewRatingValue;
    /**
     * A ConstraintLayout Group is a helper that controls visibility for the views it references.
     * It is found by ID like any other child.
     */
    @NonNull
    public final Group itemUserReviewRatingsGroup;
    @NonNull
    public final TextView itemUserReviewReview;
    /**
     * Kept as a plain View, so any view class is accepted at this ID.
     */
    @NonNull
    public final View itemUserReviewSeperator;
    @NonNull
    private final ConstraintLayout rootView;

    private ItemUserReviewBinding(@NonNull ConstraintLayout root, @NonNull TextView itemUserReviewDate, @NonNull TextView itemUserReviewName, @NonNull ScaleRatingBar itemUserReviewRatingBar, @NonNull TextView itemUserReviewRatingValue, @NonNull Group itemUserReviewRatingsGroup, @NonNull TextView itemUserReviewReview, @NonNull View itemUserReviewSeperator) {
        this.rootView = root;
        this.itemUserReviewDate = itemUserReviewDate;
        this.itemUserReviewName = itemUserReviewName;
        this.itemUserReviewRatingBar = itemUserReviewRatingBar;
        this.itemUserReviewRatingValue = itemUserReviewRatingValue;
        this.itemUserReviewRatingsGroup = itemUserReviewRatingsGroup;
        this.itemUserReviewReview = itemUserReviewReview;
        this.itemUserReviewSeperator = itemUserReviewSeperator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserReviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is off during inflation and is handled by the flag below. A true flag
        // requires a non-null parent.
        View root = inflater.inflate(2131558731, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserReviewBinding bind(@NonNull View rootView) {
        // Updated before each of the seven lookups, so the exception names the first child that
        // could not be found.
        int id = 2131364041;
        TextView itemUserReviewDate = (TextView) ViewBindings.findChildViewById(rootView, 2131364041);
        if (itemUserReviewDate != null) {
            id = 2131364042;
            TextView itemUserReviewName = (TextView) ViewBindings.findChildViewById(rootView, 2131364042);
            if (itemUserReviewName != null) {
                id = 2131364043;
                ScaleRatingBar itemUserReviewRatingBar = (ScaleRatingBar) ViewBindings.findChildViewById(rootView, 2131364043);
                if (itemUserReviewRatingBar != null) {
                    id = 2131364044;
                    TextView itemUserReviewRatingValue = (TextView) ViewBindings.findChildViewById(rootView, 2131364044);
                    if (itemUserReviewRatingValue != null) {
                        id = 2131364045;
                        // Requires the Group to be in this layout's view tree, since the lookup
                        // searches the root's descendants.
                        Group itemUserReviewRatingsGroup = (Group) ViewBindings.findChildViewById(rootView, 2131364045);
                        if (itemUserReviewRatingsGroup != null) {
                            id = 2131364046;
                            TextView itemUserReviewReview = (TextView) ViewBindings.findChildViewById(rootView, 2131364046);
                            if (itemUserReviewReview != null) {
                                id = 2131364047;
                                // The last lookup. Only when it succeeds are all seven references
                                // known to be non-null.
                                View itemUserReviewSeperator = ViewBindings.findChildViewById(rootView, 2131364047);
                                if (itemUserReviewSeperator != null) {
                                    // The root is cast to ConstraintLayout only here, after every
                                    // child has been found.
                                    return new ItemUserReviewBinding((ConstraintLayout) rootView, itemUserReviewDate, itemUserReviewName, itemUserReviewRatingBar, itemUserReviewRatingValue, itemUserReviewRatingsGroup, itemUserReviewReview, itemUserReviewSeperator);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the date, name and rating bar are found but the rating value text is
        // not, the fourth ID is still stored and its resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
