/*
 * Gives typed access to the views of the fragment_before_we_list_car layout: a root
 * ConstraintLayout, two TextViews, a RadioGroup and three MaterialRadioButtons. inflate creates
 * the tree and may attach it to a parent, then defers to bind. bind finds each child by id in
 * declaration order and throws NullPointerException naming the first one missing. Otherwise it
 * returns an instance whose final fields point at those views.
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

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The only way to obtain an instance is through bind, so every field is guaranteed to be set. The
 * fields are final and never change.
 */
public final class FragmentBeforeWeListCarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView beforeWeListCarMessage;

    /**
     * Looked up independently of the three statement buttons. bind does not check that the buttons
     * sit inside this RadioGroup, so RadioGroup's exclusive checking applies only to the extent
     * that the layout nests them.
     */
    @NonNull
    public final RadioGroup beforeWeListCarMessageRadioGroup;

    @NonNull
    public final TextView beforeWeListCarScreenTitle;

    /**
     * Statements 1 to 3 are found by separate ids, and a view with one of those ids that is not a
     * MaterialRadioButton makes bind throw ClassCastException.
     */
    @NonNull
    public final MaterialRadioButton beforeWeListCarStatement1;

    @NonNull
    public final MaterialRadioButton beforeWeListCarStatement2;

    @NonNull
    public final MaterialRadioButton beforeWeListCarStatement3;

    private FragmentBeforeWeListCarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView beforeWeListCarMessage, @NonNull RadioGroup beforeWeListCarMessageRadioGroup, @NonNull TextView beforeWeListCarScreenTitle, @NonNull MaterialRadioButton beforeWeListCarStatement1, @NonNull MaterialRadioButton beforeWeListCarStatement2, @NonNull MaterialRadioButton beforeWeListCarStatement3) {
        this.rootView = rootView;
        this.beforeWeListCarMessage = beforeWeListCarMessage;
        this.beforeWeListCarMessageRadioGroup = beforeWeListCarMessageRadioGroup;
        this.beforeWeListCarScreenTitle = beforeWeListCarScreenTitle;
        this.beforeWeListCarStatement1 = beforeWeListCarStatement1;
        this.beforeWeListCarStatement2 = beforeWeListCarStatement2;
        this.beforeWeListCarStatement3 = beforeWeListCarStatement3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentBeforeWeListCarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller is responsible for adding
        // getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBeforeWeListCarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout's root, not parent, is returned and bound.
        // parent, when given, still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_before_we_list_car, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null. The root
            // is attached before bind, so it stays attached if bind fails.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBeforeWeListCarBinding bind(@NonNull View rootView) {
        // id tracks the id currently being looked up. For example, if the radio group is found but
        // the screen title is missing, the exception message names
        // before_we_list_car_screen_title.
        int id = R.id.before_we_list_car_message;
        TextView beforeWeListCarMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.before_we_list_car_message);
        if (beforeWeListCarMessage != null) {
            id = R.id.before_we_list_car_message_radioGroup;
            RadioGroup beforeWeListCarMessageRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.before_we_list_car_message_radioGroup);
            if (beforeWeListCarMessageRadioGroup != null) {
                id = R.id.before_we_list_car_screen_title;
                TextView beforeWeListCarScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.before_we_list_car_screen_title);
                if (beforeWeListCarScreenTitle != null) {
                    id = R.id.before_we_list_car_statement_1;
                    MaterialRadioButton beforeWeListCarStatement1 = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, R.id.before_we_list_car_statement_1);
                    if (beforeWeListCarStatement1 != null) {
                        id = R.id.before_we_list_car_statement_2;
                        MaterialRadioButton beforeWeListCarStatement2 = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, R.id.before_we_list_car_statement_2);
                        if (beforeWeListCarStatement2 != null) {
                            id = R.id.before_we_list_car_statement_3;
                            MaterialRadioButton beforeWeListCarStatement3 = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, R.id.before_we_list_car_statement_3);
                            if (beforeWeListCarStatement3 != null) {
                                // The root cast happens only after all six children are found. A
                                // layout with a different root class then fails with
                                // ClassCastException rather than the missing-view message.
                                return new FragmentBeforeWeListCarBinding((ConstraintLayout) rootView, beforeWeListCarMessage, beforeWeListCarMessageRadioGroup, beforeWeListCarScreenTitle, beforeWeListCarStatement1, beforeWeListCarStatement2, beforeWeListCarStatement3);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
