/*
 * Turns the fragment_availability_settings layout into an object that holds typed references to
 * its views. The inflate overloads build the view tree from that layout resource, optionally add
 * it to a parent, and pass the tree to bind. bind looks up each required child by id in a fixed
 * order and throws a NullPointerException naming the first one that is absent. When every lookup
 * succeeds, bind passes the views to the private constructor. The result keeps final references to
 * the root ConstraintLayout and thirteen child views, so callers reach the duration, notice period
 * and save controls through fields rather than repeated lookups.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, either directly or through an inflate overload, because the
 * constructor is private. That guarantees each field refers to a view that was actually found in
 * the tree, and the fields never change afterwards.
 */
public final class FragmentAvailabilitySettingsBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind fills it by casting the view it was given
     * to ConstraintLayout, so a layout whose root is another class fails with a ClassCastException
     * rather than the missing-view exception.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under id availability_settings_duration_maximum_input and cast to
     * AutoCompleteTextView. If a view with that id exists but has a different class, bind throws
     * ClassCastException instead of reporting it missing.
     */
    @NonNull
    public final AutoCompleteTextView availabilitySettingsDurationMaximumInput;

    /**
     * This is one of three TextInputLayout fields, together with the minimum and notice period
     * ones. Each is looked up on its own by its own id, and bind does not check how any of them
     * relates to the AutoCompleteTextView fields.
     */
    @NonNull
    public final TextInputLayout availabilitySettingsDurationMaximumTil;

    @NonNull
    public final TextView availabilitySettingsDurationMessage;

    @NonNull
    public final AutoCompleteTextView availabilitySettingsDurationMinimumInput;

    /**
     * Typed as plain View because bind assigns the lookup result without a cast, so any view class
     * carrying this id is accepted.
     */
    @NonNull
    public final View availabilitySettingsDurationMinimumSeparator;

    @NonNull
    public final TextInputLayout availabilitySettingsDurationMinimumTil;

    @NonNull
    public final TextView availabilitySettingsDurationTitle;

    @NonNull
    public final AutoCompleteTextView availabilitySettingsNoticePeriodInput;

    @NonNull
    public final TextView availabilitySettingsNoticePeriodMessage;

    @NonNull
    public final TextInputLayout availabilitySettingsNoticePeriodTil;

    @NonNull
    public final TextView availabilitySettingsNoticePeriodTitle;

    @NonNull
    public final MaterialButton availabilitySettingsSaveButton;

    /**
     * Required like every other field, so a layout without this ProgressBar cannot be bound even
     * if the save button is present.
     */
    @NonNull
    public final ProgressBar availabilitySettingsSaveButtonLoading;

    /**
     * Stores the views exactly as they are passed, with no checks of its own. It relies on bind
     * having already ruled out null for every argument.
     */
    private FragmentAvailabilitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull AutoCompleteTextView availabilitySettingsDurationMaximumInput, @NonNull TextInputLayout availabilitySettingsDurationMaximumTil, @NonNull TextView availabilitySettingsDurationMessage, @NonNull AutoCompleteTextView availabilitySettingsDurationMinimumInput, @NonNull View availabilitySettingsDurationMinimumSeparator, @NonNull TextInputLayout availabilitySettingsDurationMinimumTil, @NonNull TextView availabilitySettingsDurationTitle, @NonNull AutoCompleteTextView availabilitySettingsNoticePeriodInput, @NonNull TextView availabilitySettingsNoticePeriodMessage, @NonNull TextInputLayout availabilitySettingsNoticePeriodTil, @NonNull TextView availabilitySettingsNoticePeriodTitle, @NonNull MaterialButton availabilitySettingsSaveButton, @NonNull ProgressBar availabilitySettingsSaveButtonLoading) {
        this.rootView = rootView;
        this.availabilitySettingsDurationMaximumInput = availabilitySettingsDurationMaximumInput;
        this.availabilitySettingsDurationMaximumTil = availabilitySettingsDurationMaximumTil;
        this.availabilitySettingsDurationMessage = availabilitySettingsDurationMessage;
        this.availabilitySettingsDurationMinimumInput = availabilitySettingsDurationMinimumInput;
        this.availabilitySettingsDurationMinimumSeparator = availabilitySettingsDurationMinimumSeparator;
        this.availabilitySettingsDurationMinimumTil = availabilitySettingsDurationMinimumTil;
        this.availabilitySettingsDurationTitle = availabilitySettingsDurationTitle;
        this.availabilitySettingsNoticePeriodInput = availabilitySettingsNoticePeriodInput;
        this.availabilitySettingsNoticePeriodMessage = availabilitySettingsNoticePeriodMessage;
        this.availabilitySettingsNoticePeriodTil = availabilitySettingsNoticePeriodTil;
        this.availabilitySettingsNoticePeriodTitle = availabilitySettingsNoticePeriodTitle;
        this.availabilitySettingsSaveButton = availabilitySettingsSaveButton;
        this.availabilitySettingsSaveButtonLoading = availabilitySettingsSaveButtonLoading;
    }

    /**
     * Returns the same ConstraintLayout on every call. This is the view that inflate may have
     * added to a parent, and the one a fragment would hand back as its content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAvailabilitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // by a parent at inflation time. The caller must place it in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent, the
     * addView call throws NullPointerException.
     */
    @NonNull
    public static FragmentAvailabilitySettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching, because LayoutInflater then
        // returns the layout's own root rather than the parent. A non-null parent still supplies
        // the root's layout params. Attaching is done explicitly below.
        View root = inflater.inflate(R.layout.fragment_availability_settings, parent, false);
        if (attachToParent) {
            // Attachment happens before bind runs, so if bind then throws, root stays attached to
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an existing tree, for example one that has already been inflated elsewhere.
     * ViewBindings.findChildViewById searches only the children of rootView and their descendants,
     * never rootView itself, and returns null when rootView is not a ViewGroup. In that case the
     * first lookup fails and the exception names availability_settings_duration_maximum_input.
     */
    @NonNull
    public static FragmentAvailabilitySettingsBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up at that moment and is updated before each lookup,
        // so the code after the nested ifs knows which view was missing. For example, if the first
        // four views are found and the separator is absent, id is
        // availability_settings_duration_minimum_separator when control drops out.
        int id = R.id.availability_settings_duration_maximum_input;
        AutoCompleteTextView availabilitySettingsDurationMaximumInput = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.availability_settings_duration_maximum_input);
        if (availabilitySettingsDurationMaximumInput != null) {
            id = R.id.availability_settings_duration_maximum_til;
            TextInputLayout availabilitySettingsDurationMaximumTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.availability_settings_duration_maximum_til);
            if (availabilitySettingsDurationMaximumTil != null) {
                id = R.id.availability_settings_duration_message;
                TextView availabilitySettingsDurationMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.availability_settings_duration_message);
                if (availabilitySettingsDurationMessage != null) {
                    id = R.id.availability_settings_duration_minimum_input;
                    AutoCompleteTextView availabilitySettingsDurationMinimumInput = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.availability_settings_duration_minimum_input);
                    if (availabilitySettingsDurationMinimumInput != null) {
                        id = R.id.availability_settings_duration_minimum_separator;
                        // This is the only lookup without a cast, matching the plain View field
                        // type.
                        View availabilitySettingsDurationMinimumSeparator = ViewBindings.findChildViewById(rootView, R.id.availability_settings_duration_minimum_separator);
                        if (availabilitySettingsDurationMinimumSeparator != null) {
                            id = R.id.availability_settings_duration_minimum_til;
                            TextInputLayout availabilitySettingsDurationMinimumTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.availability_settings_duration_minimum_til);
                            if (availabilitySettingsDurationMinimumTil != null) {
                                id = R.id.availability_settings_duration_title;
                                TextView availabilitySettingsDurationTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.availability_settings_duration_title);
                                if (availabilitySettingsDurationTitle != null) {
                                    id = R.id.availability_settings_notice_period_input;
                                    AutoCompleteTextView availabilitySettingsNoticePeriodInput = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.availability_settings_notice_period_input);
                                    if (availabilitySettingsNoticePeriodInput != null) {
                                        id = R.id.availability_settings_notice_period_message;
                                        TextView availabilitySettingsNoticePeriodMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.availability_settings_notice_period_message);
                                        if (availabilitySettingsNoticePeriodMessage != null) {
                                            id = R.id.availability_settings_notice_period_til;
                                            TextInputLayout availabilitySettingsNoticePeriodTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.availability_settings_notice_period_til);
                                            if (availabilitySettingsNoticePeriodTil != null) {
                                                id = R.id.availability_settings_notice_period_title;
                                                TextView availabilitySettingsNoticePeriodTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.availability_settings_notice_period_title);
                                                if (availabilitySettingsNoticePeriodTitle != null) {
                                                    id = R.id.availability_settings_save_button;
                                                    MaterialButton availabilitySettingsSaveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.availability_settings_save_button);
                                                    if (availabilitySettingsSaveButton != null) {
                                                        id = R.id.availability_settings_save_button_loading;
                                                        // Last lookup in the chain. Because each later
                                                        // lookup only runs after the earlier ones succeed, a
                                                        // layout missing several views reports only the
                                                        // first one in this order.
                                                        ProgressBar availabilitySettingsSaveButtonLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.availability_settings_save_button_loading);
                                                        if (availabilitySettingsSaveButtonLoading != null) {
                                                            // Reached only when all thirteen lookups returned
                                                            // non-null. The cast of rootView happens here, after
                                                            // the lookups, so a root of the wrong class surfaces
                                                            // as ClassCastException only once every child has
                                                            // been found.
                                                            return new FragmentAvailabilitySettingsBinding((ConstraintLayout) rootView, availabilitySettingsDurationMaximumInput, availabilitySettingsDurationMaximumTil, availabilitySettingsDurationMessage, availabilitySettingsDurationMinimumInput, availabilitySettingsDurationMinimumSeparator, availabilitySettingsDurationMinimumTil, availabilitySettingsDurationTitle, availabilitySettingsNoticePeriodInput, availabilitySettingsNoticePeriodMessage, availabilitySettingsNoticePeriodTil, availabilitySettingsNoticePeriodTitle, availabilitySettingsSaveButton, availabilitySettingsSaveButtonLoading);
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
        // getResourceName gives the package:type/entry form, e.g.
        // uk.co.obrinor:id/availability_settings_save_button when the save button is the first
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        // concat adds the full resource name after the fixed message text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
