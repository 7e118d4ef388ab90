/*
 * Holds typed references to eighteen child views of one inflated layout whose root is a
 * ConstraintLayout: text inputs, TextInputLayout views, text views and image views. Callers get an
 * instance from one of the two inflate methods, which inflate the layout resource and pass its
 * root to bind, or by calling bind on a view tree that already exists. bind looks up each child by
 * resource ID in a fixed order and builds the object only when every lookup succeeds. The first ID
 * with no matching view ends the search and is reported in an exception. All references are final
 * and set once in the constructor.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import mk.webfactory.dz.maskededittext.MaskedEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Final, and its only constructor is private and called only from bind, so every instance has
 * passed bind's checks and all of its public fields are non-null.
 */
public final class FragmentCreateProfileBinding implements ViewBinding {
    /**
     * The root exactly as passed to bind, cast to ConstraintLayout; it stays private and is read
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Typed as MaskedEditText, so the view at this ID must be that class or a subclass; any other
     * type makes bind throw ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final MaskedEditText createProfileDobInput;
    /**
     * Each TextInputLayout field is looked up under its own ID, separately from the input next to
     * it in this list, so bind reports whichever of the two comes first in lookup order when one
     * is missing.
     */
    @NonNull
    public final TextInputLayout createProfileDobTil;
    @NonNull
    public final TextView createProfileDobWarningMessage;
    @NonNull
    public final TextInputEditText createProfileFirstNameInput;
    @NonNull
    public final TextInputLayout createProfileFirstNameTil;
    @NonNull
    public final TextView createProfileImageTitle;
    /**
     * Typed as CircleImageView; bind casts to this exact declared type, as it does for every other
     * field.
     */
    @NonNull
    public final CircleImageView createProfileImageUser;
    @NonNull
    public final TextView createProfileMessage;
    @NonNull
    public final TextView createProfileMobileCountryCode;
    @NonNull
    public final TextView createProfileMobileCountryNumber;
    @NonNull
    public final TextInputEditText createProfileMobileInput;
    @NonNull
    public final TextInputLayout createProfileMobileTil;
    /**
     * Declared as a plain ImageView, so any ImageView subclass at this ID passes the cast in bind.
     */
    @NonNull
    public final ImageView createProfilePhotoIcon;
    @NonNull
    public final TextInputEditText createProfilePostcodeInput;
    @NonNull
    public final TextInputLayout createProfilePostcodeTil;
    @NonNull
    public final TextView createProfileScreenTitle;
    @NonNull
    public final TextInputEditText createProfileSecondNameInput;
    @NonNull
    public final TextInputLayout createProfileSecondNameTil;

    /**
     * Takes the root followed by the eighteen views in the order bind finds them and only stores
     * them; it makes no checks of its own and relies on bind having already ruled out nulls.
     */
    private FragmentCreateProfileBinding(@NonNull ConstraintLayout rootView, @NonNull MaskedEditText createProfileDobInput, @NonNull TextInputLayout createProfileDobTil, @NonNull TextView createProfileDobWarningMessage, @NonNull TextInputEditText createProfileFirstNameInput, @NonNull TextInputLayout createProfileFirstNameTil, @NonNull TextView createProfileImageTitle, @NonNull CircleImageView createProfileImageUser, @NonNull TextView createProfileMessage, @NonNull TextView createProfileMobileCountryCode, @NonNull TextView createProfileMobileCountryNumber, @NonNull TextInputEditText createProfileMobileInput, @NonNull TextInputLayout createProfileMobileTil, @NonNull ImageView createProfilePhotoIcon, @NonNull TextInputEditText createProfilePostcodeInput, @NonNull TextInputLayout createProfilePostcodeTil, @NonNull TextView createProfileScreenTitle, @NonNull TextInputEditText createProfileSecondNameInput, @NonNull TextInputLayout createProfileSecondNameTil) {
        this.rootView = rootView;
        this.createProfileDobInput = createProfileDobInput;
        this.createProfileDobTil = createProfileDobTil;
        this.createProfileDobWarningMessage = createProfileDobWarningMessage;
        this.createProfileFirstNameInput = createProfileFirstNameInput;
        this.createProfileFirstNameTil = createProfileFirstNameTil;
        this.createProfileImageTitle = createProfileImageTitle;
        this.createProfileImageUser = createProfileImageUser;
        this.createProfileMessage = createProfileMessage;
        this.createProfileMobileCountryCode = createProfileMobileCountryCode;
        this.createProfileMobileCountryNumber = createProfileMobileCountryNumber;
        this.createProfileMobileInput = createProfileMobileInput;
        this.createProfileMobileTil = createProfileMobileTil;
        this.createProfilePhotoIcon = createProfilePhotoIcon;
        this.createProfilePostcodeInput = createProfilePostcodeInput;
        this.createProfilePostcodeTil = createProfilePostcodeTil;
        this.createProfileScreenTitle = createProfileScreenTitle;
        this.createProfileSecondNameInput = createProfileSecondNameInput;
        this.createProfileSecondNameTil = createProfileSecondNameTil;
    }

    /**
     * Returns the stored root with no new lookup, so it is the same object inflate produced or the
     * caller passed to bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container and the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the true case calls addView on
     * it.
     */
    @NonNull
    public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes parent but attachToRoot false so the inflater can build the root's layout params
        // from parent; with true it would return parent itself, not the layout's root that bind
        // needs.
        View root = inflater.inflate(2131558527, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a required view is missing, the root has
        // already been added to parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Each lookup sits inside the previous null check, so the search stops at the first miss and
     * views after it are never looked up.
     */
    @NonNull
    public static FragmentCreateProfileBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so after a failed check it still names the
        // missing view. Example: if the first four lookups succeed and the fifth returns null,
        // control leaves the nesting with id set to that fifth ID.
        int id = 2131363035;
        // findChildViewById returns null when no view under rootView has the ID; casting that null
        // succeeds and reaches the check below, while a view of another type fails the cast here.
        MaskedEditText createProfileDobInput = (MaskedEditText) ViewBindings.findChildViewById(rootView, 2131363035);
        if (createProfileDobInput != null) {
            id = 2131363036;
            TextInputLayout createProfileDobTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131363036);
            if (createProfileDobTil != null) {
                id = 2131363037;
                TextView createProfileDobWarningMessage = (TextView) ViewBindings.findChildViewById(rootView, 2131363037);
                if (createProfileDobWarningMessage != null) {
                    id = 2131363038;
                    TextInputEditText createProfileFirstNameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, 2131363038);
                    if (createProfileFirstNameInput != null) {
                        id = 2131363039;
                        TextInputLayout createProfileFirstNameTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131363039);
                        if (createProfileFirstNameTil != null) {
                            id = 2131363040;
                            TextView createProfileImageTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131363040);
                            if (createProfileImageTitle != null) {
                                id = 2131363041;
                                CircleImageView createProfileImageUser = (CircleImageView) ViewBindings.findChildViewById(rootView, 2131363041);
                                if (createProfileImageUser != null) {
                                    id = 2131363042;
                                    TextView createProfileMessage = (TextView) ViewBindings.findChildViewById(rootView, 2131363042);
                                    if (createProfileMessage != null) {
                                        id = 2131363043;
                                        TextView createProfileMobileCountryCode = (TextView) ViewBindings.findChildViewById(rootView, 2131363043);
                                        if (createProfileMobileCountryCode != null) {
                                            id = 2131363044;
                                            TextView createProfileMobileCountryNumber = (TextView) ViewBindings.findChildViewById(rootView, 2131363044);
                                            if (createProfileMobileCountryNumber != null) {
                                                id = 2131363045;
                                                TextInputEditText createProfileMobileInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, 2131363045);
                                                if (createProfileMobileInput != null) {
                                                    id = 2131363046;
                                                    TextInputLayout createProfileMobileTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131363046);
                                                    if (createProfileMobileTil != null) {
                                                        id = 2131363047;
                                                        ImageView createProfilePhotoIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131363047);
                                                        if (createProfilePhotoIcon != null) {
                                                            id = 2131363048;
                                                            TextInputEditText createProfilePostcodeInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, 2131363048);
                                                            if (createProfilePostcodeInput != null) {
                                                                id = 2131363049;
                                                                TextInputLayout createProfilePostcodeTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131363049);
                                                                if (createProfilePostcodeTil != null) {
                                                                    id = 2131363050;
                                                                    TextView createProfileScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131363050);
                                                                    if (createProfileScreenTitle != null) {
                                                                        id = 2131363051;
                                                                        TextInputEditText createProfileSecondNameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, 2131363051);
                                                                        if (createProfileSecondNameInput != null) {
                                                                            id = 2131363052;
                                                                            // Last of the eighteen lookups; only a non-null
                                                                            // result here leads to construction.
                                                                            TextInputLayout createProfileSecondNameTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131363052);
                                                                            if (createProfileSecondNameTil != null) {
                                                                                // rootView is cast to ConstraintLayout only at this
                                                                                // point, so a root of another type throws
                                                                                // ClassCastException only after every child ID has
                                                                                // been found.
                                                                                return new FragmentCreateProfileBinding((ConstraintLayout) rootView, createProfileDobInput, createProfileDobTil, createProfileDobWarningMessage, createProfileFirstNameInput, createProfileFirstNameTil, createProfileImageTitle, createProfileImageUser, createProfileMessage, createProfileMobileCountryCode, createProfileMobileCountryNumber, createProfileMobileInput, createProfileMobileTil, createProfilePhotoIcon, createProfilePostcodeInput, createProfilePostcodeTil, createProfileScreenTitle, createProfileSecondNameInput, createProfileSecondNameTil);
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
            }
        }
        // Reached only from a failed null check, since the success path returns from inside the
        // nesting; getResourceName turns id into its full package:type/entry name so the message
        // names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is signalled as a NullPointerException whose message ends with that
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
