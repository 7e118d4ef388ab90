/*
 * Holds typed references to the views of the document instructions screen, whose root is a
 * ConstraintLayout. A caller passes an already inflated view to bind, which looks up sixteen child
 * ids one after another. If all are found, bind hands them with the root to the private
 * constructor, which stores each in a final field; at the first missing id it throws instead. No
 * field changes after construction, so an instance stays tied to the view tree it was bound from,
 * and getRoot returns that tree's root.
 */
package com.renbelia.mobile.android.documentcapture.id.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renbelia.mobile.android.common.ui.widgets.YotiAppbar;
import com.renbelia.mobile.android.common.ui.widgets.YotiButton;
import com.renbelia.mobile.android.documentcapture.id.R;

public final class DocumentInstructionsBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Found under R.id.appBar, so the field name differs in letter case from the id; keep the
     * pairing when renaming either side.
     */
    @NonNull
    public final YotiAppbar appbar;

    @NonNull
    public final CardView card;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView countryName;

    /**
     * Bound side by side with documentImageTabLayout; the binding only stores both references and
     * does not link the tabs to the pages.
     */
    @NonNull
    public final ViewPager2 documentImagePager;

    @NonNull
    public final TabLayout documentImageTabLayout;

    @NonNull
    public final TextView documentName;

    @NonNull
    public final LinearLayout documentTypeBubble;

    @NonNull
    public final FrameLayout imageContainer;

    /**
     * Stored as found, with no adapter or layout manager set by bind.
     */
    @NonNull
    public final RecyclerView instructionsList;

    /**
     * Found under R.id.buttonPrimary. Its constructor argument comes third, right after the app
     * bar, because the constructor follows the lookup order in bind rather than this field order.
     */
    @NonNull
    public final YotiButton primaryButton;

    @NonNull
    public final ScrollView scrollView;

    /**
     * A platform Button, unlike primaryButton, which uses the custom button type.
     */
    @NonNull
    public final Button seeGuidelinesButton;

    /**
     * Typed only as View, so bind applies no cast and accepts a view of any type under
     * R.id.shadow.
     */
    @NonNull
    public final View shadow;

    /**
     * The view passed to bind itself, cast to ConstraintLayout. It is private and exposed only
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    /**
     * Private, so bind is the only way to get an instance. Arguments are matched by position only,
     * and several share a type (four TextViews, two ConstraintLayouts). A swapped pair would still
     * compile but store the wrong view, so the assignments below are what decide which field gets
     * which view.
     */
    private DocumentInstructionsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull YotiAppbar yotiAppbar, @NonNull YotiButton yotiButton, @NonNull CardView cardView, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ViewPager2 viewPager2, @NonNull TabLayout tabLayout, @NonNull TextView textView3, @NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView, @NonNull Button button, @NonNull View view, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.appbar = yotiAppbar;
        this.primaryButton = yotiButton;
        this.card = cardView;
        this.contentContainer = constraintLayout2;
        this.contentText = textView;
        this.countryName = textView2;
        this.documentImagePager = viewPager2;
        this.documentImageTabLayout = tabLayout;
        this.documentName = textView3;
        this.documentTypeBubble = linearLayout;
        this.imageContainer = frameLayout;
        this.instructionsList = recyclerView;
        this.scrollView = scrollView;
        this.seeGuidelinesButton = button;
        this.shadow = view;
        this.title = textView4;
    }

    /**
     * Checks each required child in a fixed order, and each lookup runs only if the previous one
     * succeeded. The first absent id ends the search, and later ids are never checked. A child
     * found under the right id but of another type throws ClassCastException at its cast, not the
     * missing-view error.
     */
    @NonNull
    public static DocumentInstructionsBinding bind(@NonNull View view) {
        // i is reassigned before every lookup, so when a lookup returns null it still holds the id
        // of the view that was missing.
        int i = R.id.appBar;
        YotiAppbar yotiAppbar = (YotiAppbar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (yotiAppbar != null) {
            i = R.id.buttonPrimary;
            YotiButton yotiButton = (YotiButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (yotiButton != null) {
                i = R.id.card;
                CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (cardView != null) {
                    i = R.id.contentContainer;
                    ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (constraintLayout != null) {
                        i = R.id.contentText;
                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = R.id.countryName;
                            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = R.id.documentImagePager;
                                ViewPager2 viewPager2 = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (viewPager2 != null) {
                                    i = R.id.documentImageTabLayout;
                                    TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (tabLayout != null) {
                                        i = R.id.documentName;
                                        TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                        if (textView3 != null) {
                                            i = R.id.documentTypeBubble;
                                            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                            if (linearLayout != null) {
                                                i = R.id.imageContainer;
                                                FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                if (frameLayout != null) {
                                                    i = R.id.instructionsList;
                                                    RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                    if (recyclerView != null) {
                                                        i = R.id.scrollView;
                                                        ScrollView scrollView = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                        if (scrollView != null) {
                                                            i = R.id.seeGuidelinesButton;
                                                            Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                            if (button != null) {
                                                                i = R.id.shadow;
                                                                View viewFindChildViewById = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                if (viewFindChildViewById != null) {
                                                                    i = R.id.title;
                                                                    TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                    if (textView4 != null) {
                                                                        // Reached only when all sixteen lookups returned
                                                                        // non-null. The root is cast here, after the
                                                                        // children, so a root that is not a ConstraintLayout
                                                                        // throws ClassCastException only once every child
                                                                        // has been found.
                                                                        return new DocumentInstructionsBinding((ConstraintLayout) view, yotiAppbar, yotiButton, cardView, constraintLayout, textView, textView2, viewPager2, tabLayout, textView3, linearLayout, frameLayout, recyclerView, scrollView, button, viewFindChildViewById, textView4);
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
        // Runs whenever any lookup returned null. Example: if appBar is found but buttonPrimary is
        // not, i is R.id.buttonPrimary and the message ends with the name from getResourceName, in
        // the form package:id/buttonPrimary. The exception type is NullPointerException even
        // though nothing null was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the ConstraintLayout given to bind, narrowing the ViewBinding return type so callers
     * need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
