/*
 * Binds a layout whose root is a ConstraintLayout and exposes sixteen of its child views: five
 * TextInputEditText inputs, each listed with a TextInputLayout, three TextViews, and a RadioGroup
 * with two MaterialRadioButton views. The two inflate methods create the view tree from the layout
 * resource and pass its root to bind, which can also be called on an existing tree. bind searches
 * for each child by ID in the constructor's parameter order and constructs the object only when
 * all sixteen are present. The first absent ID becomes the subject of the exception. The fields
 * are final and never reassigned.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, because the constructor is private, so holding one means
 * every view field was found.
 */
public final class FragmentCurrentAddressBinding implements ViewBinding {
    /**
     * Same object bind received, narrowed to ConstraintLayout and exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Each TextInputEditText here has a TextInputLayout field after it, but bind looks the two up
     * by separate IDs and does not check that one holds the other.
     */
    @NonNull
    public final TextInputEditText currentAddressAddressLine1Input;
    @NonNull
    public final TextInputLayout currentAddressAddressLine1Til;
    @NonNull
    public final TextInputEditText currentAddressAddressLine2Input;
    @NonNull
    public final TextInputLayout currentAddressAddressLine2Til;
    @NonNull
    public final TextInputEditText currentAddressCityInput;
    @NonNull
    public final TextInputLayout currentAddressCityTil;
    @NonNull
    public final TextInputEditText currentAddressCountyInput;
    @NonNull
    public final TextInputLayout currentAddressCountyTil;
    /**
     * TextView fields accept any TextView subclass at their ID, since bind only casts to TextView.
     */
    @NonNull
    public final TextView currentAddressMessage;
    @NonNull
    public final TextInputEditText currentAddressPostcodeInput;
    @NonNull
    public final TextInputLayout currentAddressPostcodeTil;
    @NonNull
    public final TextView currentAddressRegisteredQuestionMessage;
    /**
     * The No and Yes buttons are MaterialRadioButton fields; because bind looks up No before the
     * RadioGroup and Yes after it, a layout lacking all three reports the No button's ID.
     */
    @NonNull
    public final MaterialRadioButton currentAddressRegisteredQuestionNo;
    @NonNull
    public final RadioGroup currentAddressRegisteredQuestionRadioGroup;
    @NonNull
    public final MaterialRadioButton currentAddressRegisteredQuestionYes;
    @NonNull
    public final TextView currentAddressScreenTitle;

    /**
     * Parameters follow bind's lookup order; the body only copies references, with no null checks,
     * since bind has already made them.
     */
    private FragmentCurrentAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText currentAddressAddressLine1Input, @NonNull TextInputLayout currentAddressAddressLine1Til, @NonNull TextInputEditText currentAddressAddressLine2Input, @NonNull TextInputLayout currentAddressAddressLine2Til, @NonNull TextInputEditText currentAddressCityInput, @NonNull TextInputLayout currentAddressCityTil, @NonNull TextInputEditText currentAddressCountyInput, @NonNull TextInputLayout currentAddressCountyTil, @NonNull TextView currentAddressMessage, @NonNull TextInputEditText currentAddressPostcodeInput, @NonNull TextInputLayout currentAddressPostcodeTil, @NonNull TextView currentAddressRegisteredQuestionMessage, @NonNull MaterialRadioButton currentAddressRegisteredQuestionNo, @NonNull RadioGroup currentAddressRegisteredQuestionRadioGroup, @NonNull MaterialRadioButton currentAddressRegisteredQuestionYes, @NonNull TextView currentAddressScreenTitle) {
        this.rootView = rootView;
        this.currentAddressAddressLine1Input = currentAddressAddressLine1Input;
        this.currentAddressAddressLine1Til = currentAddressAddressLine1Til;
        this.currentAddressAddressLine2Input = currentAddressAddressLine2Input;
        this.currentAddressAddressLine2Til = currentAddressAddressLine2Til;
        this.currentAddressCityInput = currentAddressCityInput;
        this.currentAddressCityTil = currentAddressCityTil;
        this.currentAddressCountyInput = currentAddressCountyInput;
        this.currentAddressCountyTil = currentAddressCountyTil;
        this.currentAddressMessage = currentAddressMessage;
        this.currentAddressPostcodeInput = currentAddressPostcodeInput;
        this.currentAddressPostcodeTil = currentAddressPostcodeTil;
        this.currentAddressRegisteredQuestionMessage = currentAddressRegisteredQuestionMessage;
        this.currentAddressRegisteredQuestionNo = currentAddressRegisteredQuestionNo;
        this.currentAddressRegisteredQuestionRadioGroup = currentAddressRegisteredQuestionRadioGroup;
        this.currentAddressRegisteredQuestionYes = currentAddressRegisteredQuestionYes;
        this.currentAddressScreenTitle = currentAddressScreenTitle;
    }

    /**
     * Gives back the stored root without searching again.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience form with no parent: the root is neither attached nor given layout params from a
     * container.
     */
    @NonNull
    public static FragmentCurrentAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static FragmentCurrentAddressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when parent is given, so the inflater still returns the
        // layout's own root for bind, while parent, if present, supplies its layout params.
        View root = inflater.inflate(2131558529, parent, false);
        // The root is attached here, before bind, so when a view is missing it is already in
        // parent by the time bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups are nested: each runs only if every earlier one returned a view, so both the work
     * done and the reported ID depend on the first miss.
     */
    @NonNull
    public static FragmentCurrentAddressBinding bind(@NonNull View rootView) {
        // id is updated before every lookup and read only after a failure. Example: if the first
        // nine lookups succeed and currentAddressPostcodeInput is not found, id holds that field's
        // ID when control reaches the message code.
        int id = 2131363063;
        // A null result from findChildViewById passes the cast and fails the check below; a view
        // of the wrong class throws ClassCastException from the cast instead.
        TextInputEditText currentAddressAddressLine1Input = (TextInputEditText) ViewBindings.findChildViewById(rootView, 2131363063);
        if (currentAddressAddressLine1Input != null) {
            id = 2131363064;
            TextInputLayout currentAddressAddressLine1Til = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131363064);
            if (currentAddressAddressLine1Til != null) {
                id = 2131363065;
                TextInputEditText currentAddressAddressLine2Input = (TextInputEditText) ViewBindings.findChildViewById(rootView, 2131363065);
                if (currentAddressAddressLine2Input != null) {
                    id = 2131363066;
                    TextInputLayout currentAddressAddressLine2Til = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131363066);
                    if (currentAddressAddressLine2Til != null) {
                        id = 2131363067;
                        TextInputEditText currentAddressCityInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, 2131363067);
                        if (currentAddressCityInput != null) {
                            id = 2131363068;
                            TextInputLayout currentAddressCityTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131363068);
                            if (currentAddressCityTil != null) {
                                id = 2131363069;
                                TextInputEditText currentAddressCountyInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, 2131363069);
                                if (currentAddressCountyInput != null) {
                                    id = 2131363070;
                                    TextInputLayout currentAddressCountyTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131363070);
                                    if (currentAddressCountyTil != null) {
                                        id = 2131363071;
                                        TextView currentAddressMessage = (TextView) ViewBindings.findChildViewById(rootView, 2131363071);
                                        if (currentAddressMessage != null) {
                                            id = 2131363072;
                                            TextInputEditText currentAddressPostcodeInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, 2131363072);
                                            if (currentAddressPostcodeInput != null) {
                                                id = 2131363073;
                                                TextInputLayout currentAddressPostcodeTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131363073);
                                                if (currentAddressPostcodeTil != null) {
                                                    id = 2131363074;
                                                    TextView currentAddressRegisteredQuestionMessage = (TextView) ViewBindings.findChildViewById(rootView, 2131363074);
                                                    if (currentAddressRegisteredQuestionMessage != null) {
                                                        id = 2131363075;
                                                        MaterialRadioButton currentAddressRegisteredQuestionNo = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, 2131363075);
                                                        if (currentAddressRegisteredQuestionNo != null) {
                                                            id = 2131363076;
                                                            // The group is searched between its two buttons,
                                                            // following the constructor's parameter order.
                                                            RadioGroup currentAddressRegisteredQuestionRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, 2131363076);
                                                            if (currentAddressRegisteredQuestionRadioGroup != null) {
                                                                id = 2131363077;
                                                                MaterialRadioButton currentAddressRegisteredQuestionYes = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, 2131363077);
                                                                if (currentAddressRegisteredQuestionYes != null) {
                                                                    id = 2131363078;
                                                                    // Final lookup; success here is the only path to
                                                                    // construction.
                                                                    TextView currentAddressScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131363078);
                                                                    if (currentAddressScreenTitle != null) {
                                                                        // Casting rootView to ConstraintLayout happens only
                                                                        // now, so a root of another type is detected after
                                                                        // all sixteen children are found.
                                                                        return new FragmentCurrentAddressBinding((ConstraintLayout) rootView, currentAddressAddressLine1Input, currentAddressAddressLine1Til, currentAddressAddressLine2Input, currentAddressAddressLine2Til, currentAddressCityInput, currentAddressCityTil, currentAddressCountyInput, currentAddressCountyTil, currentAddressMessage, currentAddressPostcodeInput, currentAddressPostcodeTil, currentAddressRegisteredQuestionMessage, currentAddressRegisteredQuestionNo, currentAddressRegisteredQuestionRadioGroup, currentAddressRegisteredQuestionYes, currentAddressScreenTitle);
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
        // Only failed lookups reach here; getResourceName converts id to its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException carrying that name, not as a return of null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
