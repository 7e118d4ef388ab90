/*
 * Exposes one inflated layout, whose root is a ConstraintLayout, through final fields that hold
 * eighteen descendant views. The descendants include a nested ScrollView, a RecyclerView and the
 * constraint helpers Group and Barrier. Callers reach the object either through inflate, which
 * creates the view tree and then hands its root to bind, or by calling bind on an existing root.
 * bind looks up each child by ID in a fixed order and builds the instance through the private
 * constructor only when all eighteen are found. Otherwise it throws, so every public field is
 * non-null on any instance.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.willy.ratingbar.ScaleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.obrinor.ui.includes.HiyaLoadingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds references only: each field is final and assigned once in the constructor. Later changes
 * to the view tree do not change which objects these fields point at.
 */
public final class FragmentOtherUserDriverProfileBinding implements ViewBinding {

    /**
     * Private and returned by getRoot. bind fills it by casting the root view to ConstraintLayout
     * after all child lookups have succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain View, like otherUserDriverProfileMessageLine. bind assigns it without a
     * cast, so any view class carrying this ID satisfies the lookup.
     */
    @NonNull
    public final View otherUserDriverProfileDriverLine;

    @NonNull
    public final TextView otherUserDriverProfileHiyasCount;

    @NonNull
    public final HiyaLoadingBar otherUserDriverProfileLoading;

    @NonNull
    public final TextView otherUserDriverProfileMemberSince;

    @NonNull
    public final TextView otherUserDriverProfileMessage;

    @NonNull
    public final View otherUserDriverProfileMessageLine;

    @NonNull
    public final TextView otherUserDriverProfileNameDriver;

    @NonNull
    public final CircleImageView otherUserDriverProfileProfileImageDriver;

    @NonNull
    public final ScaleRatingBar otherUserDriverProfileRatingBarDriver;

    /**
     * Group and Barrier are ConstraintLayout helper views. bind finds them by ID and requires them
     * like any other child, so removing one from the layout makes bind throw.
     */
    @NonNull
    public final Group otherUserDriverProfileRatingsGroup;

    @NonNull
    public final TextView otherUserDriverProfileReviewText;

    @NonNull
    public final RecyclerView otherUserDriverProfileReviewsRecyclerview;

    /**
     * This ScrollView is a descendant that bind finds by ID, not the root. getRoot returns the
     * enclosing ConstraintLayout.
     */
    @NonNull
    public final ScrollView otherUserDriverProfileScrollview;

    @NonNull
    public final Toolbar otherUserDriverProfileToolbar;

    @NonNull
    public final Barrier otherUserDriverProfileUserBarrier;

    @NonNull
    public final Group otherUserDriverProfileVerifiedGroup;

    @NonNull
    public final TextView otherUserDriverProfileVerifiedText;

    @NonNull
    public final ImageView otherUserDriverProfileVerifiedUserIcon;

    /**
     * Private, so the only way to get an instance is through bind. It copies the references into
     * the fields with no checks, relying on bind's null tests having passed for all eighteen
     * views.
     */
    private FragmentOtherUserDriverProfileBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View otherUserDriverProfileDriverLine,
            @NonNull TextView otherUserDriverProfileHiyasCount,
            @NonNull HiyaLoadingBar otherUserDriverProfileLoading,
            @NonNull TextView otherUserDriverProfileMemberSince,
            @NonNull TextView otherUserDriverProfileMessage,
            @NonNull View otherUserDriverProfileMessageLine,
            @NonNull TextView otherUserDriverProfileNameDriver,
            @NonNull CircleImageView otherUserDriverProfileProfileImageDriver,
            @NonNull ScaleRatingBar otherUserDriverProfileRatingBarDriver,
            @NonNull Group otherUserDriverProfileRatingsGroup,
            @NonNull TextView otherUserDriverProfileReviewText,
            @NonNull RecyclerView otherUserDriverProfileReviewsRecyclerview,
            @NonNull ScrollView otherUserDriverProfileScrollview,
            @NonNull Toolbar otherUserDriverProfileToolbar,
            @NonNull Barrier otherUserDriverProfileUserBarrier,
            @NonNull Group otherUserDriverProfileVerifiedGroup,
            @NonNull TextView otherUserDriverProfileVerifiedText,
            @NonNull ImageView otherUserDriverProfileVerifiedUserIcon) {
        this.rootView = rootView;
        this.otherUserDriverProfileDriverLine = otherUserDriverProfileDriverLine;
        this.otherUserDriverProfileHiyasCount = otherUserDriverProfileHiyasCount;
        this.otherUserDriverProfileLoading = otherUserDriverProfileLoading;
        this.otherUserDriverProfileMemberSince = otherUserDriverProfileMemberSince;
        this.otherUserDriverProfileMessage = otherUserDriverProfileMessage;
        this.otherUserDriverProfileMessageLine = otherUserDriverProfileMessageLine;
        this.otherUserDriverProfileNameDriver = otherUserDriverProfileNameDriver;
        this.otherUserDriverProfileProfileImageDriver = otherUserDriverProfileProfileImageDriver;
        this.otherUserDriverProfileRatingBarDriver = otherUserDriverProfileRatingBarDriver;
        this.otherUserDriverProfileRatingsGroup = otherUserDriverProfileRatingsGroup;
        this.otherUserDriverProfileReviewText = otherUserDriverProfileReviewText;
        this.otherUserDriverProfileReviewsRecyclerview = otherUserDriverProfileReviewsRecyclerview;
        this.otherUserDriverProfileScrollview = otherUserDriverProfileScrollview;
        this.otherUserDriverProfileToolbar = otherUserDriverProfileToolbar;
        this.otherUserDriverProfileUserBarrier = otherUserDriverProfileUserBarrier;
        this.otherUserDriverProfileVerifiedGroup = otherUserDriverProfileVerifiedGroup;
        this.otherUserDriverProfileVerifiedText = otherUserDriverProfileVerifiedText;
        this.otherUserDriverProfileVerifiedUserIcon = otherUserDriverProfileVerifiedUserIcon;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use
     * constraint-specific methods on the root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false. Nothing is attached, and no container
     * is available to resolve the root's layout parameters.
     */
    @NonNull
    public static FragmentOtherUserDriverProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is handled by hand after inflation. When it is true, parent must be non-null,
     * because addView is called on it directly. When it is false, parent is used only during
     * inflation.
     */
    @NonNull
    public static FragmentOtherUserDriverProfileBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent. bind
        // depends on that root, both to search for the children and to cast it to
        // ConstraintLayout.
        View root = inflater.inflate(2131558599, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so a layout that lacks any required child fails with
        // the same NullPointerException as a direct bind call.
        return bind(root);
    }

    /**
     * Searches rootView's subtree for each required child in a fixed order. It returns a new
     * binding only when every lookup is non-null and every cast succeeds.
     */
    @NonNull
    public static FragmentOtherUserDriverProfileBinding bind(@NonNull View rootView) {
        // id is reassigned before each ViewBindings.findChildViewById call, so the error after the block reports the first
        // null result. Checking stops at that first miss, and later IDs are not tried.
        int id;
        missingId: {
            id = 2131364547;
            View otherUserDriverProfileDriverLine = ViewBindings.findChildViewById(rootView, 2131364547);
            if (otherUserDriverProfileDriverLine == null) break missingId;

            id = 2131364548;
            // The cast follows the lookup. A view that has this ID but is not a TextView throws
            // ClassCastException here, before the null check, and the missing-view message is not
            // produced.
            TextView otherUserDriverProfileHiyasCount = (TextView) ViewBindings.findChildViewById(rootView, 2131364548);
            if (otherUserDriverProfileHiyasCount == null) break missingId;

            id = 2131364549;
            HiyaLoadingBar otherUserDriverProfileLoading = (HiyaLoadingBar) ViewBindings.findChildViewById(rootView, 2131364549);
            if (otherUserDriverProfileLoading == null) break missingId;

            id = 2131364550;
            TextView otherUserDriverProfileMemberSince = (TextView) ViewBindings.findChildViewById(rootView, 2131364550);
            if (otherUserDriverProfileMemberSince == null) break missingId;

            id = 2131364551;
            TextView otherUserDriverProfileMessage = (TextView) ViewBindings.findChildViewById(rootView, 2131364551);
            if (otherUserDriverProfileMessage == null) break missingId;

            id = 2131364552;
            View otherUserDriverProfileMessageLine = ViewBindings.findChildViewById(rootView, 2131364552);
            if (otherUserDriverProfileMessageLine == null) break missingId;

            id = 2131364553;
            TextView otherUserDriverProfileNameDriver = (TextView) ViewBindings.findChildViewById(rootView, 2131364553);
            if (otherUserDriverProfileNameDriver == null) break missingId;

            id = 2131364554;
            CircleImageView otherUserDriverProfileProfileImageDriver = (CircleImageView) ViewBindings.findChildViewById(rootView, 2131364554);
            if (otherUserDriverProfileProfileImageDriver == null) break missingId;

            id = 2131364555;
            ScaleRatingBar otherUserDriverProfileRatingBarDriver = (ScaleRatingBar) ViewBindings.findChildViewById(rootView, 2131364555);
            if (otherUserDriverProfileRatingBarDriver == null) break missingId;

            id = 2131364556;
            Group otherUserDriverProfileRatingsGroup = (Group) ViewBindings.findChildViewById(rootView, 2131364556);
            if (otherUserDriverProfileRatingsGroup == null) break missingId;

            id = 2131364557;
            TextView otherUserDriverProfileReviewText = (TextView) ViewBindings.findChildViewById(rootView, 2131364557);
            if (otherUserDriverProfileReviewText == null) break missingId;

            id = 2131364558;
            RecyclerView otherUserDriverProfileReviewsRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131364558);
            if (otherUserDriverProfileReviewsRecyclerview == null) break missingId;

            id = 2131364559;
            ScrollView otherUserDriverProfileScrollview = (ScrollView) ViewBindings.findChildViewById(rootView, 2131364559);
            if (otherUserDriverProfileScrollview == null) break missingId;

            id = 2131364560;
            Toolbar otherUserDriverProfileToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, 2131364560);
            if (otherUserDriverProfileToolbar == null) break missingId;

            id = 2131364561;
            // A Barrier with this ID must exist in the tree even though it only positions other
            // views. A null result stops bind here like any other missing child.
            Barrier otherUserDriverProfileUserBarrier = (Barrier) ViewBindings.findChildViewById(rootView, 2131364561);
            if (otherUserDriverProfileUserBarrier == null) break missingId;

            id = 2131364562;
            Group otherUserDriverProfileVerifiedGroup = (Group) ViewBindings.findChildViewById(rootView, 2131364562);
            if (otherUserDriverProfileVerifiedGroup == null) break missingId;

            id = 2131364563;
            TextView otherUserDriverProfileVerifiedText = (TextView) ViewBindings.findChildViewById(rootView, 2131364563);
            if (otherUserDriverProfileVerifiedText == null) break missingId;

            id = 2131364564;
            ImageView otherUserDriverProfileVerifiedUserIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131364564);
            if (otherUserDriverProfileVerifiedUserIcon == null) break missingId;

            // The root is cast to ConstraintLayout only after all eighteen lookups have succeeded.
            // A root of another type is therefore reported as a ClassCastException, and only when
            // every child is present.
            return new FragmentOtherUserDriverProfileBinding((ConstraintLayout) rootView,
                    otherUserDriverProfileDriverLine, otherUserDriverProfileHiyasCount,
                    otherUserDriverProfileLoading, otherUserDriverProfileMemberSince,
                    otherUserDriverProfileMessage, otherUserDriverProfileMessageLine,
                    otherUserDriverProfileNameDriver, otherUserDriverProfileProfileImageDriver,
                    otherUserDriverProfileRatingBarDriver, otherUserDriverProfileRatingsGroup,
                    otherUserDriverProfileReviewText, otherUserDriverProfileReviewsRecyclerview,
                    otherUserDriverProfileScrollview, otherUserDriverProfileToolbar,
                    otherUserDriverProfileUserBarrier, otherUserDriverProfileVerifiedGroup,
                    otherUserDriverProfileVerifiedText, otherUserDriverProfileVerifiedUserIcon);
        }
        // Reached only through a break, with id holding the first ID that came back null.
        // getResourceName converts that integer to its resource name for the message, and it
        // throws Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, so callers never hold a binding with an unset
        // field. Callers must catch this exception to handle an incomplete layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
