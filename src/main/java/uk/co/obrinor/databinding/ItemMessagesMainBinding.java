/*
 * Gives typed access to the views of one inflated layout: a ConstraintLayout root holding three
 * image views, two text views and a separator view. Either inflate overload builds the view tree
 * and passes its root to bind, or a caller can run bind on a view it already has. bind resolves
 * every child in a fixed order, and the private constructor only stores what bind found. Each
 * instance wraps exactly one view tree.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMessagesMainBinding implements ViewBinding {
    /**
     * Same object as the root view: bind casts the root itself instead of looking up a child, so
     * this field and getRoot return one instance.
     */
    @NonNull
    public final ConstraintLayout itemMessages;
    @NonNull
    public final ImageView itemMessagesArrow;
    @NonNull
    public final TextView itemMessagesName;
    @NonNull
    public final View itemMessagesSeperator;
    @NonNull
    public final ImageView itemMessagesStatus;
    @NonNull
    public final TextView itemMessagesTime;
    @NonNull
    public final ImageView itemMessagesUserPic;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only called from bind after every lookup has succeeded, so each field is set once and is
     * never null.
     */
    private ItemMessagesMainBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout itemMessages, @NonNull ImageView itemMessagesArrow, @NonNull TextView itemMessagesName, @NonNull View itemMessagesSeperator, @NonNull ImageView itemMessagesStatus, @NonNull TextView itemMessagesTime, @NonNull ImageView itemMessagesUserPic) {
        this.rootView = root;
        this.itemMessages = itemMessages;
        this.itemMessagesArrow = itemMessagesArrow;
        this.itemMessagesName = itemMessagesName;
        this.itemMessagesSeperator = itemMessagesSeperator;
        this.itemMessagesStatus = itemMessagesStatus;
        this.itemMessagesTime = itemMessagesTime;
        this.itemMessagesUserPic = itemMessagesUserPic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessagesMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessagesMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout parameters, with
        // attachment off. Attaching happens separately below, so bind always gets the layout root
        // rather than the parent.
        View root = inflater.inflate(2131558724, parent, false);
        // A true flag needs a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessagesMainBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException instead of the missing-view error.
        ConstraintLayout itemMessages = (ConstraintLayout) rootView;
        // Holds the ID of the current lookup, so that when a nested check falls through it names
        // the first absent child. For example, if the arrow is found but the name text is not, the
        // second ID is still stored when the exception is built.
        int id = 2131364023;
        ImageView itemMessagesArrow = (ImageView) ViewBindings.findChildViewById(rootView, 2131364023);
        if (itemMessagesArrow != null) {
            id = 2131364024;
            TextView itemMessagesName = (TextView) ViewBindings.findChildViewById(rootView, 2131364024);
            if (itemMessagesName != null) {
                id = 2131364025;
                View itemMessagesSeperator = ViewBindings.findChildViewById(rootView, 2131364025);
                if (itemMessagesSeperator != null) {
                    id = 2131364026;
                    ImageView itemMessagesStatus = (ImageView) ViewBindings.findChildViewById(rootView, 2131364026);
                    if (itemMessagesStatus != null) {
                        id = 2131364027;
                        TextView itemMessagesTime = (TextView) ViewBindings.findChildViewById(rootView, 2131364027);
                        if (itemMessagesTime != null) {
                            id = 2131364028;
                            ImageView itemMessagesUserPic = (ImageView) ViewBindings.findChildViewById(rootView, 2131364028);
                            if (itemMessagesUserPic != null) {
                                return new ItemMessagesMainBinding((ConstraintLayout) rootView, itemMessages, itemMessagesArrow, itemMessagesName, itemMessagesSeperator, itemMessagesStatus, itemMessagesTime, itemMessagesUserPic);
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its resource name for the message. Reaching this point means
        // one lookup returned null and every later lookup was skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
