/*
 * Binds a layout that lists steps: a ConstraintLayout root with a RecyclerView and title and
 * message text views. bind() looks up each child by ID and throws, naming the first one it cannot
 * find; otherwise it stores all three together with the root. SuccessViewBinding builds one of
 * these for its stepsView child.
 */
package com.renbelia.mobile.android.yotisdkcore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelia.mobile.android.yotisdkcore.R;

public final class StepsViewBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView titleView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StepsViewBinding bind(@NonNull View root) {
        // The lookup order is stepRecyclerView, textViewMessage, textViewTitle, and id is updated
        // before each lookup. The exception therefore reports the first missing view:
        // textViewMessage, for example, when the list exists but the message view does not.
        int id = R.id.stepRecyclerView;
        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (recyclerView != null) {
            id = R.id.textViewMessage;
            TextView messageView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (messageView != null) {
                id = R.id.textViewTitle;
                TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (titleView != null) {
                    // root must be a ConstraintLayout, or this cast throws ClassCastException.
                    return new StepsViewBinding((ConstraintLayout) root, recyclerView, messageView, titleView);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private StepsViewBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView messageView,
            @NonNull TextView titleView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.messageView = messageView;
        this.titleView = titleView;
    }
}
