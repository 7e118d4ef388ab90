/*
 * Builds one object that holds a typed reference to each required child of the fragment_earn_more
 * layout, so callers can use fields instead of repeated lookups. Control usually enters through
 * inflate, which builds the view tree and passes its root to bind. bind looks up every required id
 * under that root in a fixed order and stops at the first one it cannot find, throwing with that
 * id's resource name. Only when every lookup succeeds does bind call the private constructor,
 * which stores the views in final fields. getRoot then hands back the root ConstraintLayout for
 * the caller to attach or return.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import uk.co.obrinor.R;

/**
 * Each field is assigned once in the constructor and never reassigned, so an instance stays tied
 * to the exact view tree it was built from. Calling bind or inflate again creates a new instance
 * rather than refreshing this one. Views that a new inflation creates never appear in an old
 * binding.
 */
public final class FragmentEarnMoreBinding implements ViewBinding {
    /**
     * Kept private and typed as the concrete ConstraintLayout so getRoot can return it without a
     * cast. The cast happens in bind, so a root of any other type fails there with a
     * ClassCastException before this field is ever set.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, which has no progress API of its own. Any fill level must be shown
     * through its size, layout params or background. Its base partner below has the same type.
     */
    @NonNull
    public final View acceptanceRateProgress;

    @NonNull
    public final View acceptanceRateProgressBase;

    /**
     * The TextView fields are non-null for the whole life of the binding, so callers can set text
     * on them without null checks. That holds only because bind refuses to build an instance when
     * any of them is missing.
     */
    @NonNull
    public final TextView acceptanceRateRating;

    @NonNull
    public final TextView acceptanceRateRatingUser;

    @NonNull
    public final TextView acceptanceRateYouAccept;

    /**
     * Like the acceptance-rate pair above, this progress view and its base are bare Views. A
     * caller can cast them to a more specific type only if the layout actually declares that type
     * under these ids.
     */
    @NonNull
    public final View bookingsProgress;

    @NonNull
    public final View bookingsProgressBase;

    /**
     * First of several cards that each come as a background ImageView, a Group, an icon ImageView
     * and a TextView.
     */
    @NonNull
    public final ImageView earnMoreAaPolicyBackground;

    /**
     * A ConstraintLayout Group applies its visibility and elevation to every view it references.
     * So one call on the Group hides or shows a whole card. Setting visibility directly on a
     * referenced view can be overwritten when the Group next updates, so change visibility through
     * the Group.
     */
    @NonNull
    public final Group earnMoreAaPolicyGroup;

    @NonNull
    public final ImageView earnMoreAaPolicyImage;

    @NonNull
    public final TextView earnMoreAaPolicyText;

    /**
     * The field type is ConstraintLayout. Code that uses it gets constraint-layout features, but
     * no scrolling methods are available through this reference.
     */
    @NonNull
    public final ConstraintLayout earnMoreExtrasCardScrollView;

    @NonNull
    public final ImageView earnMoreGetStickersBackground;

    @NonNull
    public final Group earnMoreGetStickersGroup;

    @NonNull
    public final ImageView earnMoreGetStickersImage;

    @NonNull
    public final TextView earnMoreGetStickersText;

    /**
     * A HorizontalScrollView accepts only one direct child and throws IllegalStateException on a
     * second. Views added at run time must go into that child, not into this field.
     */
    @NonNull
    public final HorizontalScrollView earnMoreImproveListingScroll;

    @NonNull
    public final ImageView earnMoreIncreaseMileageLimitBackground;

    @NonNull
    public final Group earnMoreIncreaseMileageLimitGroup;

    @NonNull
    public final ImageView earnMoreIncreaseMileageLimitImage;

    @NonNull
    public final TextView earnMoreIncreaseMileageLimitText;

    @NonNull
    public final ImageView earnMoreInstantBookBackground;

    @NonNull
    public final Group earnMoreInstantBookGroup;

    @NonNull
    public final ImageView earnMoreInstantBookImage;

    @NonNull
    public final TextView earnMoreInstantBookText;

    /**
     * This card is bound with a background, image and text but no Group field. Showing or hiding
     * it therefore takes separate visibility calls on each of its three views.
     */
    @NonNull
    public final ImageView earnMoreMatesRatesBackground;

    @NonNull
    public final ImageView earnMoreMatesRatesImage;

    @NonNull
    public final TextView earnMoreMatesRatesText;

    @NonNull
    public final ImageView earnMoreQuickStartBackground;

    @NonNull
    public final Group earnMoreQuickStartGroup;

    @NonNull
    public final ImageView earnMoreQuickStartImage;

    @NonNull
    public final TextView earnMoreQuickStartText;

    @NonNull
    public final ImageView earnMoreReduceNoticePeriodBackground;

    @NonNull
    public final Group earnMoreReduceNoticePeriodGroup;

    @NonNull
    public final ImageView earnMoreReduceNoticePeriodImage;

    @NonNull
    public final TextView earnMoreReduceNoticePeriodText;

    /**
     * The reduce-price card's Group is declared before its background, image and text. The
     * ordering affects only field layout and lookup order, not behaviour.
     */
    @NonNull
    public final Group earnMoreReducePriceCardGroup;

    @NonNull
    public final ImageView earnMoreReduceYourPriceBackground;

    @NonNull
    public final ImageView earnMoreReduceYourPriceImage;

    @NonNull
    public final TextView earnMoreReduceYourPriceText;

    @NonNull
    public final ImageView earnMoreReferAFriendBackground;

    @NonNull
    public final Group earnMoreReferAFriendCardGroup;

    @NonNull
    public final ImageView earnMoreReferAFriendImage;

    @NonNull
    public final TextView earnMoreReferAFriendText;

    /**
     * Two plain TextViews, bound as a pair with no Group. Their visibility is independent unless
     * the layout ties them to a Group that is bound elsewhere in this class.
     */
    @NonNull
    public final TextView earnMoreReferrals;

    @NonNull
    public final TextView earnMoreReferralsMessage;

    @NonNull
    public final ImageView earnMoreShareYourCarBackground;

    @NonNull
    public final Group earnMoreShareYourCarCardGroup;

    @NonNull
    public final ImageView earnMoreShareYourCarImage;

    @NonNull
    public final TextView earnMoreShareYourCarText;

    /**
     * AutoCompleteTextView shows suggestions from an adapter set on it. Inside a Material
     * TextInputLayout it forms the usual exposed drop-down. Adapters and item listeners go on this
     * field; hints, errors and end icons go on the layout field below.
     */
    @NonNull
    public final AutoCompleteTextView filterOwnerVehicleInput;

    /**
     * The TextInputLayout wraps an edit field and draws its hint, error text and icons. Reading or
     * changing the typed value goes through the input field above, not this one.
     */
    @NonNull
    public final TextInputLayout filterOwnerVehicleTil;

    /**
     * Four ImageViews bound under separate ids whose numeric suffixes are part of the id names.
     * Renaming an id in the layout renames the matching field and breaks every caller that uses
     * it.
     */
    @NonNull
    public final ImageView hiyaNextBarArrow;

    @NonNull
    public final ImageView hiyaNextBarArrow2;

    @NonNull
    public final ImageView hiyaNextBarArrow3;

    @NonNull
    public final ImageView hiyaNextBarArrow4;

    /**
     * Title, message and spacer for the listing section. The spacer is a bare View whose only
     * visible effect comes from its size and position.
     */
    @NonNull
    public final TextView improveListingMessage;

    @NonNull
    public final View improveListingSpacer;

    @NonNull
    public final TextView improveListingTitle;

    /**
     * Group for the listing section. Toggling it affects every view listed in its referenced ids
     * in the layout, which may include views bound under other fields here.
     */
    @NonNull
    public final Group improveYourListingGroup;

    /**
     * Pricing uses a base, a fill and an end marker, all plain Views, plus TextViews for figures.
     * Only the TextViews can show text; the three Views can only be resized, moved or recoloured.
     */
    @NonNull
    public final TextView pricingMaxPrice;

    @NonNull
    public final View pricingProgress;

    @NonNull
    public final View pricingProgressBase;

    @NonNull
    public final View pricingProgressEnd;

    @NonNull
    public final TextView pricingYouCharge;

    @NonNull
    public final TextView pricingYouChargePrice;

    /**
     * The reviews bar repeats the pricing pattern of base, fill and end marker, all typed as View.
     */
    @NonNull
    public final View reviewsProgress;

    @NonNull
    public final View reviewsProgressBase;

    @NonNull
    public final View reviewsProgressEnd;

    /**
     * These success-tips backgrounds are plain Views, not ImageViews, so image methods such as
     * setImageResource are not available on them. Only background and size changes are.
     */
    @NonNull
    public final View successTipsAcceptanceRateBackground;

    @NonNull
    public final View successTipsBookingsBackground;

    /**
     * Group for the whole success-tips block; the per-topic groups further down are separate
     * Groups. A view referenced by two Groups is updated by whichever Group applies its visibility
     * last.
     */
    @NonNull
    public final Group successTipsGroup;

    @NonNull
    public final TextView successTipsMax;

    @NonNull
    public final TextView successTipsMessage;

    @NonNull
    public final View successTipsPricingBackground;

    @NonNull
    public final View successTipsReviewsBackground;

    @NonNull
    public final View successTipsSpacer;

    @NonNull
    public final TextView successTipsTarget;

    @NonNull
    public final TextView successTipsTargetBookings;

    @NonNull
    public final TextView successTipsTargetReviews;

    @NonNull
    public final TextView successTipsTitle;

    @NonNull
    public final TextView successTipsTitleAcceptanceRate;

    @NonNull
    public final TextView successTipsTitleBookings;

    @NonNull
    public final TextView successTipsTitlePricing;

    @NonNull
    public final TextView successTipsTitleReviews;

    /**
     * One Group per success-tips topic: acceptance rate, bookings, pricing and reviews. Each topic
     * can be hidden on its own while successTipsGroup stays visible.
     */
    @NonNull
    public final Group tipsForSuccessAcceptanceRateGroup;

    @NonNull
    public final Group tipsForSuccessBookingsGroup;

    @NonNull
    public final Group tipsForSuccessPricingGroup;

    @NonNull
    public final Group tipsForSuccessReviewsGroup;

    /**
     * Label, value and target TextViews for completed bookings, all bound separately. Updating the
     * value does not change the target, and each needs its own setText call.
     */
    @NonNull
    public final TextView titleBookingsYouCompleted;

    @NonNull
    public final TextView titleBookingsYouCompletedNumber;

    @NonNull
    public final TextView titleBookingsYouCompletedNumberTarget;

    /**
     * Same label, value and target arrangement as the bookings trio, applied to the review rating.
     */
    @NonNull
    public final TextView titleReviewsYourRating;

    @NonNull
    public final TextView titleReviewsYourRatingNumber;

    @NonNull
    public final TextView titleReviewsYourRatingNumberTarget;

    private FragmentEarnMoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull View acceptanceRateProgress, @NonNull View acceptanceRateProgressBase,
            @NonNull TextView acceptanceRateRating, @NonNull TextView acceptanceRateRatingUser,
            @NonNull TextView acceptanceRateYouAccept, @NonNull View bookingsProgress,
            @NonNull View bookingsProgressBase, @NonNull ImageView earnMoreAaPolicyBackground,
            @NonNull Group earnMoreAaPolicyGroup, @NonNull ImageView earnMoreAaPolicyImage,
            @NonNull TextView earnMoreAaPolicyText,
            @NonNull ConstraintLayout earnMoreExtrasCardScrollView,
            @NonNull ImageView earnMoreGetStickersBackground,
            @NonNull Group earnMoreGetStickersGroup, @NonNull ImageView earnMoreGetStickersImage,
            @NonNull TextView earnMoreGetStickersText,
            @NonNull HorizontalScrollView earnMoreImproveListingScroll,
            @NonNull ImageView earnMoreIncreaseMileageLimitBackground,
            @NonNull Group earnMoreIncreaseMileageLimitGroup,
            @NonNull ImageView earnMoreIncreaseMileageLimitImage,
            @NonNull TextView earnMoreIncreaseMileageLimitText,
            @NonNull ImageView earnMoreInstantBookBackground,
            @NonNull Group earnMoreInstantBookGroup, @NonNull ImageView earnMoreInstantBookImage,
            @NonNull TextView earnMoreInstantBookText,
            @NonNull ImageView earnMoreMatesRatesBackground,
            @NonNull ImageView earnMoreMatesRatesImage, @NonNull TextView earnMoreMatesRatesText,
            @NonNull ImageView earnMoreQuickStartBackground, @NonNull Group earnMoreQuickStartGroup,
            @NonNull ImageView earnMoreQuickStartImage, @NonNull TextView earnMoreQuickStartText,
            @NonNull ImageView earnMoreReduceNoticePeriodBackground,
            @NonNull Group earnMoreReduceNoticePeriodGroup,
            @NonNull ImageView earnMoreReduceNoticePeriodImage,
            @NonNull TextView earnMoreReduceNoticePeriodText,
            @NonNull Group earnMoreReducePriceCardGroup,
            @NonNull ImageView earnMoreReduceYourPriceBackground,
            @NonNull ImageView earnMoreReduceYourPriceImage,
            @NonNull TextView earnMoreReduceYourPriceText,
            @NonNull ImageView earnMoreReferAFriendBackground,
            @NonNull Group earnMoreReferAFriendCardGroup, @NonNull ImageView earnMoreReferAFriendImage,
            @NonNull TextView earnMoreReferAFriendText, @NonNull TextView earnMoreReferrals,
            @NonNull TextView earnMoreReferralsMessage,
            @NonNull ImageView earnMoreShareYourCarBackground,
            @NonNull Group earnMoreShareYourCarCardGroup,
            @NonNull ImageView earnMoreShareYourCarImage,
            @NonNull TextView earnMoreShareYourCarText,
            @NonNull AutoCompleteTextView filterOwnerVehicleInput,
            @NonNull TextInputLayout filterOwnerVehicleTil, @NonNull ImageView hiyaNextBarArrow,
            @NonNull ImageView hiyaNextBarArrow2, @NonNull ImageView hiyaNextBarArrow3,
            @NonNull ImageView hiyaNextBarArrow4, @NonNull TextView improveListingMessage,
            @NonNull View improveListingSpacer, @NonNull TextView improveListingTitle,
            @NonNull Group improveYourListingGroup, @NonNull TextView pricingMaxPrice,
            @NonNull View pricingProgress, @NonNull View pricingProgressBase,
            @NonNull View pricingProgressEnd, @NonNull TextView pricingYouCharge,
            @NonNull TextView pricingYouChargePrice, @NonNull View reviewsProgress,
            @NonNull View reviewsProgressBase, @NonNull View reviewsProgressEnd,
            @NonNull View successTipsAcceptanceRateBackground,
            @NonNull View successTipsBookingsBackground, @NonNull Group successTipsGroup,
            @NonNull TextView successTipsMax, @NonNull TextView successTipsMessage,
            @NonNull View successTipsPricingBackground,
            @NonNull View successTipsReviewsBackground, @NonNull View successTipsSpacer,
            @NonNull TextView successTipsTarget, @NonNull TextView successTipsTargetBookings,
            @NonNull TextView successTipsTargetReviews, @NonNull TextView successTipsTitle,
            @NonNull TextView successTipsTitleAcceptanceRate,
            @NonNull TextView successTipsTitleBookings,
            @NonNull TextView successTipsTitlePricing, @NonNull TextView successTipsTitleReviews,
            @NonNull Group tipsForSuccessAcceptanceRateGroup,
            @NonNull Group tipsForSuccessBookingsGroup,
            @NonNull Group tipsForSuccessPricingGroup,
            @NonNull Group tipsForSuccessReviewsGroup,
            @NonNull TextView titleBookingsYouCompleted,
            @NonNull TextView titleBookingsYouCompletedNumber,
            @NonNull TextView titleBookingsYouCompletedNumberTarget,
            @NonNull TextView titleReviewsYourRating,
            @NonNull TextView titleReviewsYourRatingNumber,
            @NonNull TextView titleReviewsYourRatingNumberTarget) {
        // Plain reference copies. The views stay owned by their view tree, and keeping this
        // binding alive keeps that whole tree reachable, so drop it once the tree is discarded.
        this.rootView = rootView;
        this.acceptanceRateProgress = acceptanceRateProgress;
        this.acceptanceRateProgressBase = acceptanceRateProgressBase;
        this.acceptanceRateRating = acceptanceRateRating;
        this.acceptanceRateRatingUser = acceptanceRateRatingUser;
        this.acceptanceRateYouAccept = acceptanceRateYouAccept;
        this.bookingsProgress = bookingsProgress;
        this.bookingsProgressBase = bookingsProgressBase;
        this.earnMoreAaPolicyBackground = earnMoreAaPolicyBackground;
        this.earnMoreAaPolicyGroup = earnMoreAaPolicyGroup;
        this.earnMoreAaPolicyImage = earnMoreAaPolicyImage;
        this.earnMoreAaPolicyText = earnMoreAaPolicyText;
        // No cast here, because the parameter and the field are both ConstraintLayout. The type
        // check already happened in bind, when the lookup result was assigned to a
        // ConstraintLayout local.
        this.earnMoreExtrasCardScrollView = earnMoreExtrasCardScrollView;
        this.earnMoreGetStickersBackground = earnMoreGetStickersBackground;
        this.earnMoreGetStickersGroup = earnMoreGetStickersGroup;
        this.earnMoreGetStickersImage = earnMoreGetStickersImage;
        this.earnMoreGetStickersText = earnMoreGetStickersText;
        this.earnMoreImproveListingScroll = earnMoreImproveListingScroll;
        this.earnMoreIncreaseMileageLimitBackground = earnMoreIncreaseMileageLimitBackground;
        this.earnMoreIncreaseMileageLimitGroup = earnMoreIncreaseMileageLimitGroup;
        this.earnMoreIncreaseMileageLimitImage = earnMoreIncreaseMileageLimitImage;
        this.earnMoreIncreaseMileageLimitText = earnMoreIncreaseMileageLimitText;
        this.earnMoreInstantBookBackground = earnMoreInstantBookBackground;
        this.earnMoreInstantBookGroup = earnMoreInstantBookGroup;
        this.earnMoreInstantBookImage = earnMoreInstantBookImage;
        this.earnMoreInstantBookText = earnMoreInstantBookText;
        this.earnMoreMatesRatesBackground = earnMoreMatesRatesBackground;
        this.earnMoreMatesRatesImage = earnMoreMatesRatesImage;
        this.earnMoreMatesRatesText = earnMoreMatesRatesText;
        this.earnMoreQuickStartBackground = earnMoreQuickStartBackground;
        this.earnMoreQuickStartGroup = earnMoreQuickStartGroup;
        this.earnMoreQuickStartImage = earnMoreQuickStartImage;
        this.earnMoreQuickStartText = earnMoreQuickStartText;
        this.earnMoreReduceNoticePeriodBackground = earnMoreReduceNoticePeriodBackground;
        this.earnMoreReduceNoticePeriodGroup = earnMoreReduceNoticePeriodGroup;
        this.earnMoreReduceNoticePeriodImage = earnMoreReduceNoticePeriodImage;
        this.earnMoreReduceNoticePeriodText = earnMoreReduceNoticePeriodText;
        this.earnMoreReducePriceCardGroup = earnMoreReducePriceCardGroup;
        this.earnMoreReduceYourPriceBackground = earnMoreReduceYourPriceBackground;
        this.earnMoreReduceYourPriceImage = earnMoreReduceYourPriceImage;
        this.earnMoreReduceYourPriceText = earnMoreReduceYourPriceText;
        this.earnMoreReferAFriendBackground = earnMoreReferAFriendBackground;
        this.earnMoreReferAFriendCardGroup = earnMoreReferAFriendCardGroup;
        this.earnMoreReferAFriendImage = earnMoreReferAFriendImage;
        this.earnMoreReferAFriendText = earnMoreReferAFriendText;
        this.earnMoreReferrals = earnMoreReferrals;
        this.earnMoreReferralsMessage = earnMoreReferralsMessage;
        this.earnMoreShareYourCarBackground = earnMoreShareYourCarBackground;
        this.earnMoreShareYourCarCardGroup = earnMoreShareYourCarCardGroup;
        this.earnMoreShareYourCarImage = earnMoreShareYourCarImage;
        this.earnMoreShareYourCarText = earnMoreShareYourCarText;
        // The input and its surrounding layout are stored as separate fields. Holding only the
        // TextInputLayout would need a lookup to reach the edit field, and the binding removes
        // that need.
        this.filterOwnerVehicleInput = filterOwnerVehicleInput;
        this.filterOwnerVehicleTil = filterOwnerVehicleTil;
        // The four arrow fields are assigned in suffix order. Because all four are ImageViews,
        // only the names in bind keep each one matched to its own id.
        this.hiyaNextBarArrow = hiyaNextBarArrow;
        this.hiyaNextBarArrow2 = hiyaNextBarArrow2;
        this.hiyaNextBarArrow3 = hiyaNextBarArrow3;
        this.hiyaNextBarArrow4 = hiyaNextBarArrow4;
        this.improveListingMessage = improveListingMessage;
        this.improveListingSpacer = improveListingSpacer;
        this.improveListingTitle = improveListingTitle;
        this.improveYourListingGroup = improveYourListingGroup;
        this.pricingMaxPrice = pricingMaxPrice;
        this.pricingProgress = pricingProgress;
        this.pricingProgressBase = pricingProgressBase;
        this.pricingProgressEnd = pricingProgressEnd;
        this.pricingYouCharge = pricingYouCharge;
        this.pricingYouChargePrice = pricingYouChargePrice;
        this.reviewsProgress = reviewsProgress;
        this.reviewsProgressBase = reviewsProgressBase;
        this.reviewsProgressEnd = reviewsProgressEnd;
        this.successTipsAcceptanceRateBackground = successTipsAcceptanceRateBackground;
        this.successTipsBookingsBackground = successTipsBookingsBackground;
        this.successTipsGroup = successTipsGroup;
        this.successTipsMax = successTipsMax;
        this.successTipsMessage = successTipsMessage;
        this.successTipsPricingBackground = successTipsPricingBackground;
        this.successTipsReviewsBackground = successTipsReviewsBackground;
        this.successTipsSpacer = successTipsSpacer;
        this.successTipsTarget = successTipsTarget;
        this.successTipsTargetBookings = successTipsTargetBookings;
        this.successTipsTargetReviews = successTipsTargetReviews;
        this.successTipsTitle = successTipsTitle;
        this.successTipsTitleAcceptanceRate = successTipsTitleAcceptanceRate;
        this.successTipsTitleBookings = successTipsTitleBookings;
        this.successTipsTitlePricing = successTipsTitlePricing;
        this.successTipsTitleReviews = successTipsTitleReviews;
        this.tipsForSuccessAcceptanceRateGroup = tipsForSuccessAcceptanceRateGroup;
        this.tipsForSuccessBookingsGroup = tipsForSuccessBookingsGroup;
        this.tipsForSuccessPricingGroup = tipsForSuccessPricingGroup;
        this.tipsForSuccessReviewsGroup = tipsForSuccessReviewsGroup;
        this.titleBookingsYouCompleted = titleBookingsYouCompleted;
        this.titleBookingsYouCompletedNumber = titleBookingsYouCompletedNumber;
        this.titleBookingsYouCompletedNumberTarget = titleBookingsYouCompletedNumberTarget;
        this.titleReviewsYourRating = titleReviewsYourRating;
        this.titleReviewsYourRatingNumber = titleReviewsYourRatingNumber;
        this.titleReviewsYourRatingNumberTarget = titleReviewsYourRatingNumberTarget;
    }

    /**
     * Satisfies ViewBinding. Returns exactly the view that was passed to bind: the layout's own
     * top element, never the parent given to inflate, even when attachToParent was true.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached inflation. With no parent, the root element's layout_width and
     * layout_height cannot be turned into LayoutParams at inflation time. Whoever adds the root to
     * a container later must supply them or accept that container's defaults.
     */
    @NonNull
    public static FragmentEarnMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false is needed, not just a default: the three-argument overload calls
        // parent.addView when attachToParent is true, and parent is null here.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false. With a null parent and true,
     * inflation completes and then parent.addView throws NullPointerException before bind runs.
     * With a real parent and false, the parent is used only to build LayoutParams.
     */
    @NonNull
    public static FragmentEarnMoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always passes false to the inflater, even when the caller wants to attach.
        // LayoutInflater.inflate with attachToRoot true returns the parent instead of the inflated
        // view, and bind must receive the inflated view. Passing parent still lets the inflater
        // build LayoutParams of the parent's type from the root element's layout_ attributes.
        View root = inflater.inflate(R.layout.fragment_earn_more, parent, false);
        // Attaching here, after inflation, gives the same tree as attaching inside inflate but
        // keeps root pointing at the inflated view. For example, inflate(inflater, container,
        // true) puts the ConstraintLayout into container and still returns a binding whose getRoot
        // is that ConstraintLayout.
        if (attachToParent) {
            // addView uses the LayoutParams the inflater generated from parent in the call above,
            // so the root keeps the size declared in the layout.
            parent.addView(root);
        }
        // bind runs after addView. When attaching, a missing or mistyped view surfaces as an
        // exception after root is already inside parent, and the caller must remove it if that
        // matters.
        return bind(root);
    }

    /**
     * Works on any tree whose root is a ConstraintLayout containing all required ids, for example
     * a view a fragment inflated by other means, not only trees built by inflate. It either
     * returns a complete binding or throws; no partially filled instance is ever produced.
     */
    @NonNull
    public static FragmentEarnMoreBinding bind(@NonNull View rootView) {
        // Declared before the labelled block so it is still in scope after a break. At any break
        // it holds the id of the lookup that just failed, which the code after the block turns
        // into the error message.
        int id;
        // A labelled block, not a loop. Every break missingId jumps past the return at the end of
        // the block. The method therefore ends either with that return or with the throw below.
        missingId: {
            // Setting id before each lookup is what lets the error name the failing view. If it
            // were set after the null check, a failure would report the previous view's id
            // instead.
            id = R.id.acceptanceRateProgress;
            // findChildViewById searches the root's children and everything beneath them, but not
            // the root itself, so an id placed on the root element would come back null. The
            // generic result type is inferred from the local's declared type, and this one asks
            // only for View.
            View acceptanceRateProgress = ViewBindings.findChildViewById(rootView, id);
            // The first failed lookup wins. If acceptanceRateRating and hiyaNextBarArrow3 were
            // both absent, the break here comes from the acceptanceRateRating check and
            // hiyaNextBarArrow3 is never looked up, so the message names only
            // acceptanceRateRating.
            if (acceptanceRateProgress == null) {
                break missingId;
            }

            id = R.id.acceptanceRateProgressBase;
            View acceptanceRateProgressBase = ViewBindings.findChildViewById(rootView, id);
            if (acceptanceRateProgressBase == null) {
                break missingId;
            }

            id = R.id.acceptanceRateRating;
            // The local is typed TextView, so the generic lookup casts to TextView on assignment.
            // A view of an unrelated type under this id throws ClassCastException here instead of
            // taking the missing-id path. Subclasses such as AppCompat or Material text views pass
            // the cast.
            TextView acceptanceRateRating = ViewBindings.findChildViewById(rootView, id);
            if (acceptanceRateRating == null) {
                break missingId;
            }

            id = R.id.acceptanceRateRatingUser;
            TextView acceptanceRateRatingUser = ViewBindings.findChildViewById(rootView, id);
            if (acceptanceRateRatingUser == null) {
                break missingId;
            }

            id = R.id.acceptanceRateYouAccept;
            TextView acceptanceRateYouAccept = ViewBindings.findChildViewById(rootView, id);
            if (acceptanceRateYouAccept == null) {
                break missingId;
            }

            id = R.id.bookingsProgress;
            View bookingsProgress = ViewBindings.findChildViewById(rootView, id);
            if (bookingsProgress == null) {
                break missingId;
            }

            id = R.id.bookingsProgressBase;
            View bookingsProgressBase = ViewBindings.findChildViewById(rootView, id);
            if (bookingsProgressBase == null) {
                break missingId;
            }

            // From here the ids are in snake_case while locals and fields are camelCase:
            // earn_more_aa_policy_background becomes earnMoreAaPolicyBackground. The camelCase ids
            // above keep their spelling, so a field's name alone does not show how its id is
            // written.
            id = R.id.earn_more_aa_policy_background;
            ImageView earnMoreAaPolicyBackground = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreAaPolicyBackground == null) {
                break missingId;
            }

            id = R.id.earn_more_aa_policy_group;
            // Groups sit in the view tree like other views, so the same search finds them. A Group
            // that is missing from the layout fails here even though it draws nothing.
            Group earnMoreAaPolicyGroup = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreAaPolicyGroup == null) {
                break missingId;
            }

            id = R.id.earn_more_aa_policy_image;
            ImageView earnMoreAaPolicyImage = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreAaPolicyImage == null) {
                break missingId;
            }

            id = R.id.earn_more_aa_policy_text;
            TextView earnMoreAaPolicyText = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreAaPolicyText == null) {
                break missingId;
            }

            id = R.id.earn_more_extras_card_scroll_view;
            // The implicit cast is to ConstraintLayout. If the layout uses a different container
            // under this id, this line throws ClassCastException rather than reporting a missing
            // view.
            ConstraintLayout earnMoreExtrasCardScrollView = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreExtrasCardScrollView == null) {
                break missingId;
            }

            id = R.id.earn_more_get_stickers_background;
            ImageView earnMoreGetStickersBackground = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreGetStickersBackground == null) {
                break missingId;
            }

            id = R.id.earn_more_get_stickers_group;
            Group earnMoreGetStickersGroup = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreGetStickersGroup == null) {
                break missingId;
            }

            id = R.id.earn_more_get_stickers_image;
            ImageView earnMoreGetStickersImage = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreGetStickersImage == null) {
                break missingId;
            }

            id = R.id.earn_more_get_stickers_text;
            TextView earnMoreGetStickersText = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreGetStickersText == null) {
                break missingId;
            }

            id = R.id.earn_more_improve_listing_scroll;
            // Views nested inside this scroll view are found by the other lookups too, because the
            // search reaches every descendant of the root's children. The scroll view does not
            // hide its contents from bind.
            HorizontalScrollView earnMoreImproveListingScroll = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreImproveListingScroll == null) {
                break missingId;
            }

            id = R.id.earn_more_increase_mileage_limit_background;
            ImageView earnMoreIncreaseMileageLimitBackground = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreIncreaseMileageLimitBackground == null) {
                break missingId;
            }

            id = R.id.earn_more_increase_mileage_limit_group;
            // Groups found here depend on their referenced ids when the layout is measured, not
            // during bind. A Group whose references are wrong still binds without error.
            Group earnMoreIncreaseMileageLimitGroup = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreIncreaseMileageLimitGroup == null) {
                break missingId;
            }

            id = R.id.earn_more_increase_mileage_limit_image;
            ImageView earnMoreIncreaseMileageLimitImage = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreIncreaseMileageLimitImage == null) {
                break missingId;
            }

            id = R.id.earn_more_increase_mileage_limit_text;
            TextView earnMoreIncreaseMileageLimitText = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreIncreaseMileageLimitText == null) {
                break missingId;
            }

            id = R.id.earn_more_instant_book_background;
            ImageView earnMoreInstantBookBackground = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreInstantBookBackground == null) {
                break missingId;
            }

            id = R.id.earn_more_instant_book_group;
            Group earnMoreInstantBookGroup = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreInstantBookGroup == null) {
                break missingId;
            }

            id = R.id.earn_more_instant_book_image;
            ImageView earnMoreInstantBookImage = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreInstantBookImage == null) {
                break missingId;
            }

            id = R.id.earn_more_instant_book_text;
            TextView earnMoreInstantBookText = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreInstantBookText == null) {
                break missingId;
            }

            id = R.id.earn_more_mates_rates_background;
            // No Group lookup follows this background, which matches the missing Group field for
            // this card. Adding a Group to the layout needs a new lookup, parameter and field to
            // be reachable through the binding.
            ImageView earnMoreMatesRatesBackground = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreMatesRatesBackground == null) {
                break missingId;
            }

            id = R.id.earn_more_mates_rates_image;
            ImageView earnMoreMatesRatesImage = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreMatesRatesImage == null) {
                break missingId;
            }

            id = R.id.earn_more_mates_rates_text;
            TextView earnMoreMatesRatesText = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreMatesRatesText == null) {
                break missingId;
            }

            id = R.id.earn_more_quick_start_background;
            ImageView earnMoreQuickStartBackground = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreQuickStartBackground == null) {
                break missingId;
            }

            id = R.id.earn_more_quick_start_group;
            Group earnMoreQuickStartGroup = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreQuickStartGroup == null) {
                break missingId;
            }

            id = R.id.earn_more_quick_start_image;
            ImageView earnMoreQuickStartImage = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreQuickStartImage == null) {
                break missingId;
            }

            id = R.id.earn_more_quick_start_text;
            TextView earnMoreQuickStartText = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreQuickStartText == null) {
                break missingId;
            }

            id = R.id.earn_more_reduce_notice_period_background;
            ImageView earnMoreReduceNoticePeriodBackground = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreReduceNoticePeriodBackground == null) {
                break missingId;
            }

            id = R.id.earn_more_reduce_notice_period_group;
            Group earnMoreReduceNoticePeriodGroup = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreReduceNoticePeriodGroup == null) {
                break missingId;
            }

            id = R.id.earn_more_reduce_notice_period_image;
            ImageView earnMoreReduceNoticePeriodImage = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreReduceNoticePeriodImage == null) {
                break missingId;
            }

            id = R.id.earn_more_reduce_notice_period_text;
            TextView earnMoreReduceNoticePeriodText = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreReduceNoticePeriodText == null) {
                break missingId;
            }

            id = R.id.earn_more_reduce_price_card_group;
            // This lookup order follows the field order, not the order of views in the layout.
            // Moving a lookup changes only which id is reported when several are missing at once.
            Group earnMoreReducePriceCardGroup = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreReducePriceCardGroup == null) {
                break missingId;
            }

            id = R.id.earn_more_reduce_your_price_background;
            ImageView earnMoreReduceYourPriceBackground = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreReduceYourPriceBackground == null) {
                break missingId;
            }

            id = R.id.earn_more_reduce_your_price_image;
            ImageView earnMoreReduceYourPriceImage = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreReduceYourPriceImage == null) {
                break missingId;
            }

            id = R.id.earn_more_reduce_your_price_text;
            TextView earnMoreReduceYourPriceText = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreReduceYourPriceText == null) {
                break missingId;
            }

            id = R.id.earn_more_refer_a_friend_background;
            ImageView earnMoreReferAFriendBackground = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreReferAFriendBackground == null) {
                break missingId;
            }

            id = R.id.earn_more_refer_a_friend_card_group;
            Group earnMoreReferAFriendCardGroup = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreReferAFriendCardGroup == null) {
                break missingId;
            }

            id = R.id.earn_more_refer_a_friend_image;
            ImageView earnMoreReferAFriendImage = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreReferAFriendImage == null) {
                break missingId;
            }

            id = R.id.earn_more_refer_a_friend_text;
            TextView earnMoreReferAFriendText = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreReferAFriendText == null) {
                break missingId;
            }

            id = R.id.earn_more_referrals;
            // Both referral TextViews are required like every other lookup. A layout variant that
            // drops one of them makes bind throw instead of leaving that field empty.
            TextView earnMoreReferrals = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreReferrals == null) {
                break missingId;
            }

            id = R.id.earn_more_referrals_message;
            TextView earnMoreReferralsMessage = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreReferralsMessage == null) {
                break missingId;
            }

            id = R.id.earn_more_share_your_car_background;
            ImageView earnMoreShareYourCarBackground = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreShareYourCarBackground == null) {
                break missingId;
            }

            id = R.id.earn_more_share_your_car_card_group;
            Group earnMoreShareYourCarCardGroup = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreShareYourCarCardGroup == null) {
                break missingId;
            }

            id = R.id.earn_more_share_your_car_image;
            ImageView earnMoreShareYourCarImage = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreShareYourCarImage == null) {
                break missingId;
            }

            id = R.id.earn_more_share_your_car_text;
            TextView earnMoreShareYourCarText = ViewBindings.findChildViewById(rootView, id);
            if (earnMoreShareYourCarText == null) {
                break missingId;
            }

            id = R.id.filterOwnerVehicleInput;
            // Inflation with AppCompat or Material themes can produce a subclass of
            // AutoCompleteTextView for this id. Such subclasses pass this cast, so callers may see
            // a more specific runtime class than the field type.
            AutoCompleteTextView filterOwnerVehicleInput = ViewBindings.findChildViewById(rootView, id);
            if (filterOwnerVehicleInput == null) {
                break missingId;
            }

            id = R.id.filterOwnerVehicleTil;
            // TextInputLayout is itself a ViewGroup, so the search reaches it and the edit field
            // inside it separately. Each is stored as its own view.
            TextInputLayout filterOwnerVehicleTil = ViewBindings.findChildViewById(rootView, id);
            if (filterOwnerVehicleTil == null) {
                break missingId;
            }

            id = R.id.hiyaNextBarArrow;
            // The four arrow lookups are independent. A layout with only some of the arrows fails
            // at the first missing suffix, so all of them must be declared.
            ImageView hiyaNextBarArrow = ViewBindings.findChildViewById(rootView, id);
            if (hiyaNextBarArrow == null) {
                break missingId;
            }

            id = R.id.hiyaNextBarArrow2;
            ImageView hiyaNextBarArrow2 = ViewBindings.findChildViewById(rootView, id);
            if (hiyaNextBarArrow2 == null) {
                break missingId;
            }

            id = R.id.hiyaNextBarArrow3;
            ImageView hiyaNextBarArrow3 = ViewBindings.findChildViewById(rootView, id);
            if (hiyaNextBarArrow3 == null) {
                break missingId;
            }

            id = R.id.hiyaNextBarArrow4;
            ImageView hiyaNextBarArrow4 = ViewBindings.findChildViewById(rootView, id);
            if (hiyaNextBarArrow4 == null) {
                break missingId;
            }

            id = R.id.improveListingMessage;
            TextView improveListingMessage = ViewBindings.findChildViewById(rootView, id);
            if (improveListingMessage == null) {
                break missingId;
            }

            id = R.id.improveListingSpacer;
            // Spacer views are required as well, so removing a purely visual spacer from the
            // layout breaks bind unless its lookup, parameter and field are removed too.
            View improveListingSpacer = ViewBindings.findChildViewById(rootView, id);
            if (improveListingSpacer == null) {
                break missingId;
            }

            id = R.id.improveListingTitle;
            TextView improveListingTitle = ViewBindings.findChildViewById(rootView, id);
            if (improveListingTitle == null) {
                break missingId;
            }

            id = R.id.improve_your_listing_group;
            // Same Group lookup as the cards; its referenced views are resolved by
            // ConstraintLayout during layout, not here.
            Group improveYourListingGroup = ViewBindings.findChildViewById(rootView, id);
            if (improveYourListingGroup == null) {
                break missingId;
            }

            id = R.id.pricingMaxPrice;
            TextView pricingMaxPrice = ViewBindings.findChildViewById(rootView, id);
            if (pricingMaxPrice == null) {
                break missingId;
            }

            id = R.id.pricingProgress;
            // These three pricing bar pieces are asked for as View, so any view type under these
            // ids passes and no cast can fail.
            View pricingProgress = ViewBindings.findChildViewById(rootView, id);
            if (pricingProgress == null) {
                break missingId;
            }

            id = R.id.pricingProgressBase;
            View pricingProgressBase = ViewBindings.findChildViewById(rootView, id);
            if (pricingProgressBase == null) {
                break missingId;
            }

            id = R.id.pricingProgressEnd;
            View pricingProgressEnd = ViewBindings.findChildViewById(rootView, id);
            if (pricingProgressEnd == null) {
                break missingId;
            }

            id = R.id.pricingYouCharge;
            TextView pricingYouCharge = ViewBindings.findChildViewById(rootView, id);
            if (pricingYouCharge == null) {
                break missingId;
            }

            id = R.id.pricingYouChargePrice;
            TextView pricingYouChargePrice = ViewBindings.findChildViewById(rootView, id);
            if (pricingYouChargePrice == null) {
                break missingId;
            }

            id = R.id.reviewsProgress;
            View reviewsProgress = ViewBindings.findChildViewById(rootView, id);
            if (reviewsProgress == null) {
                break missingId;
            }

            id = R.id.reviewsProgressBase;
            View reviewsProgressBase = ViewBindings.findChildViewById(rootView, id);
            if (reviewsProgressBase == null) {
                break missingId;
            }

            id = R.id.reviewsProgressEnd;
            View reviewsProgressEnd = ViewBindings.findChildViewById(rootView, id);
            if (reviewsProgressEnd == null) {
                break missingId;
            }

            id = R.id.successTipsAcceptanceRateBackground;
            View successTipsAcceptanceRateBackground = ViewBindings.findChildViewById(rootView, id);
            if (successTipsAcceptanceRateBackground == null) {
                break missingId;
            }

            id = R.id.successTipsBookingsBackground;
            View successTipsBookingsBackground = ViewBindings.findChildViewById(rootView, id);
            if (successTipsBookingsBackground == null) {
                break missingId;
            }

            id = R.id.success_tips_group;
            // Both the section-wide successTipsGroup and the per-topic groups must exist. Leaving
            // any one out fails bind at its own id.
            Group successTipsGroup = ViewBindings.findChildViewById(rootView, id);
            if (successTipsGroup == null) {
                break missingId;
            }

            id = R.id.successTipsMax;
            TextView successTipsMax = ViewBindings.findChildViewById(rootView, id);
            if (successTipsMax == null) {
                break missingId;
            }

            id = R.id.successTipsMessage;
            TextView successTipsMessage = ViewBindings.findChildViewById(rootView, id);
            if (successTipsMessage == null) {
                break missingId;
            }

            id = R.id.successTipsPricingBackground;
            View successTipsPricingBackground = ViewBindings.findChildViewById(rootView, id);
            if (successTipsPricingBackground == null) {
                break missingId;
            }

            id = R.id.successTipsReviewsBackground;
            View successTipsReviewsBackground = ViewBindings.findChildViewById(rootView, id);
            if (successTipsReviewsBackground == null) {
                break missingId;
            }

            id = R.id.successTipsSpacer;
            View successTipsSpacer = ViewBindings.findChildViewById(rootView, id);
            if (successTipsSpacer == null) {
                break missingId;
            }

            // Target TextViews for the success tips are looked up one by one; none is derived from
            // another, so each needs its own id in the layout.
            id = R.id.successTipsTarget;
            TextView successTipsTarget = ViewBindings.findChildViewById(rootView, id);
            if (successTipsTarget == null) {
                break missingId;
            }

            id = R.id.successTipsTargetBookings;
            TextView successTipsTargetBookings = ViewBindings.findChildViewById(rootView, id);
            if (successTipsTargetBookings == null) {
                break missingId;
            }

            id = R.id.successTipsTargetReviews;
            TextView successTipsTargetReviews = ViewBindings.findChildViewById(rootView, id);
            if (successTipsTargetReviews == null) {
                break missingId;
            }

            id = R.id.success_tips_title;
            TextView successTipsTitle = ViewBindings.findChildViewById(rootView, id);
            if (successTipsTitle == null) {
                break missingId;
            }

            id = R.id.success_tips_title_acceptance_rate;
            TextView successTipsTitleAcceptanceRate = ViewBindings.findChildViewById(rootView, id);
            if (successTipsTitleAcceptanceRate == null) {
                break missingId;
            }

            id = R.id.success_tips_title_bookings;
            TextView successTipsTitleBookings = ViewBindings.findChildViewById(rootView, id);
            if (successTipsTitleBookings == null) {
                break missingId;
            }

            id = R.id.success_tips_title_pricing;
            TextView successTipsTitlePricing = ViewBindings.findChildViewById(rootView, id);
            if (successTipsTitlePricing == null) {
                break missingId;
            }

            id = R.id.success_tips_title_reviews;
            TextView successTipsTitleReviews = ViewBindings.findChildViewById(rootView, id);
            if (successTipsTitleReviews == null) {
                break missingId;
            }

            id = R.id.tips_for_success_acceptance_rate_group;
            // The four per-topic groups are looked up in a fixed order: acceptance rate, bookings,
            // pricing, reviews. With more than one missing, the earliest in this order is
            // reported.
            Group tipsForSuccessAcceptanceRateGroup = ViewBindings.findChildViewById(rootView, id);
            if (tipsForSuccessAcceptanceRateGroup == null) {
                break missingId;
            }

            id = R.id.tips_for_success_bookings_group;
            Group tipsForSuccessBookingsGroup = ViewBindings.findChildViewById(rootView, id);
            if (tipsForSuccessBookingsGroup == null) {
                break missingId;
            }

            id = R.id.tips_for_success_pricing_group;
            Group tipsForSuccessPricingGroup = ViewBindings.findChildViewById(rootView, id);
            if (tipsForSuccessPricingGroup == null) {
                break missingId;
            }

            id = R.id.tips_for_success_reviews_group;
            Group tipsForSuccessReviewsGroup = ViewBindings.findChildViewById(rootView, id);
            if (tipsForSuccessReviewsGroup == null) {
                break missingId;
            }

            id = R.id.titleBookingsYouCompleted;
            TextView titleBookingsYouCompleted = ViewBindings.findChildViewById(rootView, id);
            if (titleBookingsYouCompleted == null) {
                break missingId;
            }

            id = R.id.titleBookingsYouCompletedNumber;
            // The bookings number and target are found separately from their label. A layout that
            // merges label and number into one view would fail here.
            TextView titleBookingsYouCompletedNumber = ViewBindings.findChildViewById(rootView, id);
            if (titleBookingsYouCompletedNumber == null) {
                break missingId;
            }

            id = R.id.titleBookingsYouCompletedNumberTarget;
            TextView titleBookingsYouCompletedNumberTarget = ViewBindings.findChildViewById(rootView, id);
            if (titleBookingsYouCompletedNumberTarget == null) {
                break missingId;
            }

            id = R.id.titleReviewsYourRating;
            TextView titleReviewsYourRating = ViewBindings.findChildViewById(rootView, id);
            if (titleReviewsYourRating == null) {
                break missingId;
            }

            id = R.id.titleReviewsYourRatingNumber;
            TextView titleReviewsYourRatingNumber = ViewBindings.findChildViewById(rootView, id);
            if (titleReviewsYourRatingNumber == null) {
                break missingId;
            }

            id = R.id.titleReviewsYourRatingNumberTarget;
            // Last check. Reaching the constructor call below means no lookup returned null and
            // every typed cast succeeded.
            TextView titleReviewsYourRatingNumberTarget = ViewBindings.findChildViewById(rootView, id);
            if (titleReviewsYourRatingNumberTarget == null) {
                break missingId;
            }

            // The root is cast only here, after every child has been found. A root that is not a
            // ConstraintLayout therefore throws ClassCastException only when all child ids are
            // present; otherwise the missing-id error comes first. The arguments must follow the
            // constructor's parameter order.
            return new FragmentEarnMoreBinding((ConstraintLayout) rootView, acceptanceRateProgress,
                    acceptanceRateProgressBase, acceptanceRateRating, acceptanceRateRatingUser,
                    acceptanceRateYouAccept, bookingsProgress, bookingsProgressBase,
                    earnMoreAaPolicyBackground, earnMoreAaPolicyGroup, earnMoreAaPolicyImage,
                    earnMoreAaPolicyText, earnMoreExtrasCardScrollView,
                    earnMoreGetStickersBackground, earnMoreGetStickersGroup,
                    earnMoreGetStickersImage, earnMoreGetStickersText, earnMoreImproveListingScroll,
                    earnMoreIncreaseMileageLimitBackground, earnMoreIncreaseMileageLimitGroup,
                    earnMoreIncreaseMileageLimitImage, earnMoreIncreaseMileageLimitText,
                    earnMoreInstantBookBackground, earnMoreInstantBookGroup,
                    earnMoreInstantBookImage, earnMoreInstantBookText, earnMoreMatesRatesBackground,
                    earnMoreMatesRatesImage, earnMoreMatesRatesText, earnMoreQuickStartBackground,
                    earnMoreQuickStartGroup, earnMoreQuickStartImage, earnMoreQuickStartText,
                    earnMoreReduceNoticePeriodBackground, earnMoreReduceNoticePeriodGroup,
                    earnMoreReduceNoticePeriodImage, earnMoreReduceNoticePeriodText,
                    earnMoreReducePriceCardGroup, earnMoreReduceYourPriceBackground,
                    earnMoreReduceYourPriceImage, earnMoreReduceYourPriceText,
                    earnMoreReferAFriendBackground, earnMoreReferAFriendCardGroup,
                    earnMoreReferAFriendImage, earnMoreReferAFriendText, earnMoreReferrals,
                    earnMoreReferralsMessage, earnMoreShareYourCarBackground,
                    earnMoreShareYourCarCardGroup, earnMoreShareYourCarImage,
                    earnMoreShareYourCarText, filterOwnerVehicleInput, filterOwnerVehicleTil,
                    hiyaNextBarArrow, hiyaNextBarArrow2, hiyaNextBarArrow3, hiyaNextBarArrow4,
                    improveListingMessage, improveListingSpacer, improveListingTitle,
                    improveYourListingGroup, pricingMaxPrice, pricingProgress, pricingProgressBase,
                    pricingProgressEnd, pricingYouCharge, pricingYouChargePrice, reviewsProgress,
                    reviewsProgressBase, reviewsProgressEnd, successTipsAcceptanceRateBackground,
                    successTipsBookingsBackground, successTipsGroup, successTipsMax,
                    successTipsMessage, successTipsPricingBackground, successTipsReviewsBackground,
                    successTipsSpacer, successTipsTarget, successTipsTargetBookings,
                    successTipsTargetReviews, successTipsTitle, successTipsTitleAcceptanceRate,
                    successTipsTitleBookings, successTipsTitlePricing, successTipsTitleReviews,
                    tipsForSuccessAcceptanceRateGroup, tipsForSuccessBookingsGroup,
                    tipsForSuccessPricingGroup, tipsForSuccessReviewsGroup,
                    titleBookingsYouCompleted, titleBookingsYouCompletedNumber,
                    titleBookingsYouCompletedNumberTarget, titleReviewsYourRating,
                    titleReviewsYourRatingNumber, titleReviewsYourRatingNumberTarget);
        }
        // This String shares its name with the block label above. Labels and locals live in
        // separate Java namespaces, so there is no clash. getResourceName gives the
        // package:type/entry form, such as uk.co.obrinor:id/pricingMaxPrice, which is easier to
        // trace than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so id is always the failing lookup's id. For example, with
        // hiyaNextBarArrow2 absent the message ends in :id/hiyaNextBarArrow2. No binding is
        // returned, and any addView done by inflate has already taken effect.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
