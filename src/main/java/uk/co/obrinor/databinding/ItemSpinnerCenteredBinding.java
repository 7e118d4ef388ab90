/*
 * Wraps a layout whose root is a single TextView with no children. bind checks for null and uses
 * the root view as the only field, so the binding holds one view under two names.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ItemSpinnerCenteredBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    /**
     * The same object as rootView: bind passes the root cast to TextView for both arguments.
     */
    @NonNull
    public final TextView text1;

    private ItemSpinnerCenteredBinding(@NonNull TextView rootView, @NonNull TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpinnerCenteredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpinnerCenteredBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching. The parent, when given, only supplies layout parameters
        // before the optional addView.
        View root = inflater.inflate(2131558730, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpinnerCenteredBinding bind(@NonNull View rootView) {
        // This explicit check is the only null guard in bind. Without it, a null root would
        // produce a binding with null fields.
        if (rootView != null) {
            // There are no child lookups. A root that is not a TextView throws ClassCastException
            // here.
            return new ItemSpinnerCenteredBinding((TextView) rootView, (TextView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
