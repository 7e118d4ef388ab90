/*
 * Binds the fragment_choose_country_code layout to typed fields under a LinearLayout root: a
 * RecyclerView, an EditText and a TextInputLayout. Instances come only from bind, which looks up
 * each id and stops at the first missing one with a NullPointerException naming it. Otherwise it
 * casts the root and builds the binding.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import uk.co.obrinor.R;

public final class FragmentChooseCountryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chooseCountryCodeList;

  @NonNull
  public final EditText chooseCountryCodeSearch;

  @NonNull
  public final TextInputLayout chooseCountryCodeSearchTil;

  /**
   * Private, with bind as its only caller, so the three fields are always the non-null views that
   * bind found.
   */
  private FragmentChooseCountryCodeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chooseCountryCodeList, @NonNull EditText chooseCountryCodeSearch,
      @NonNull TextInputLayout chooseCountryCodeSearchTil) {
    this.rootView = rootView;
    this.chooseCountryCodeList = chooseCountryCodeList;
    this.chooseCountryCodeSearch = chooseCountryCodeSearch;
    this.chooseCountryCodeSearchTil = chooseCountryCodeSearchTil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params; attaching is left to the
    // addView branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCountryCodeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup leaves id on the missing view and jumps to the message code after the block.
    missingId: {
      id = R.id.chooseCountryCodeList;
      RecyclerView chooseCountryCodeList = ViewBindings.findChildViewById(rootView, id);
      if (chooseCountryCodeList == null) {
        break missingId;
      }

      id = R.id.chooseCountryCodeSearch;
      // The EditText and its TextInputLayout are looked up separately by their own ids; the
      // binding checks only that each one exists, not how they are nested.
      EditText chooseCountryCodeSearch = ViewBindings.findChildViewById(rootView, id);
      if (chooseCountryCodeSearch == null) {
        break missingId;
      }

      id = R.id.chooseCountryCodeSearchTil;
      TextInputLayout chooseCountryCodeSearchTil = ViewBindings.findChildViewById(rootView, id);
      if (chooseCountryCodeSearchTil == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot's return type; a root of another class
      // throws ClassCastException here.
      return new FragmentChooseCountryCodeBinding((LinearLayout) rootView, chooseCountryCodeList,
          chooseCountryCodeSearch, chooseCountryCodeSearchTil);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
