/*
 * Binds a layout whose root is a ConstraintLayout and exposes five of its children as non-null
 * fields: two TextViews, a RadioGroup and two MaterialRadioButton views. inflate creates the view
 * tree from the layout resource, adds it to parent only when asked, and hands the root to bind.
 * bind finds the children by ID in a fixed order and builds the object only when all five exist;
 * otherwise it throws with the first missing ID's name.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCreditHistoryCheckBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView creditHistoryCheckMessage;
    /**
     * Looked up by its own ID like the two buttons; bind does not check that the buttons sit
     * inside this group.
     */
    @NonNull
    public final RadioGroup creditHistoryCheckMessageRadioGroup;
    @NonNull
    public final MaterialRadioButton creditHistoryCheckNo;
    @NonNull
    public final TextView creditHistoryCheckScreenTitle;
    @NonNull
    public final MaterialRadioButton creditHistoryCheckYes;

    private FragmentCreditHistoryCheckBinding(@NonNull ConstraintLayout rootView, @NonNull TextView creditHistoryCheckMessage, @NonNull RadioGroup creditHistoryCheckMessageRadioGroup, @NonNull MaterialRadioButton creditHistoryCheckNo, @NonNull TextView creditHistoryCheckScreenTitle, @NonNull MaterialRadioButton creditHistoryCheckYes) {
        this.rootView = rootView;
        this.creditHistoryCheckMessage = creditHistoryCheckMessage;
        this.creditHistoryCheckMessageRadioGroup = creditHistoryCheckMessageRadioGroup;
        this.creditHistoryCheckNo = creditHistoryCheckNo;
        this.creditHistoryCheckScreenTitle = creditHistoryCheckScreenTitle;
        this.creditHistoryCheckYes = creditHistoryCheckYes;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentCreditHistoryCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is then called on it; the root is
     * added before bind runs, so it stays in parent even if bind throws.
     */
    @NonNull
    public static FragmentCreditHistoryCheckBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558528, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreditHistoryCheckBinding bind(@NonNull View rootView) {
        // id follows the current lookup. Example: with the message and RadioGroup found but the No
        // button missing, control drops to the end with id holding the No button's ID.
        int id = 2131363054;
        TextView creditHistoryCheckMessage = (TextView) ViewBindings.findChildViewById(rootView, 2131363054);
        if (creditHistoryCheckMessage != null) {
            id = 2131363055;
            RadioGroup creditHistoryCheckMessageRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, 2131363055);
            if (creditHistoryCheckMessageRadioGroup != null) {
                id = 2131363056;
                MaterialRadioButton creditHistoryCheckNo = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, 2131363056);
                if (creditHistoryCheckNo != null) {
                    id = 2131363057;
                    TextView creditHistoryCheckScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131363057);
                    if (creditHistoryCheckScreenTitle != null) {
                        id = 2131363058;
                        MaterialRadioButton creditHistoryCheckYes = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, 2131363058);
                        if (creditHistoryCheckYes != null) {
                            // rootView is cast to ConstraintLayout only here, after all five
                            // lookups succeed.
                            return new FragmentCreditHistoryCheckBinding((ConstraintLayout) rootView, creditHistoryCheckMessage, creditHistoryCheckMessageRadioGroup, creditHistoryCheckNo, creditHistoryCheckScreenTitle, creditHistoryCheckYes);
                        }
                    }
                }
            }
        }
        // getResourceName gives id's full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
