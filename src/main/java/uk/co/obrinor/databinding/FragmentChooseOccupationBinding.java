/*
 * Binds the fragment_choose_occupation layout into final public fields: a LinearLayout root
 * holding a RecyclerView, a TextInputEditText and its TextInputLayout. Both inflate overloads
 * route through bind, which checks the three ids in order and builds the holder only when every
 * one resolves.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChooseOccupationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chooseOccupationList;

  @NonNull
  public final TextInputEditText chooseOccupationSearch;

  @NonNull
  public final TextInputLayout chooseOccupationSearchTil;

  private FragmentChooseOccupationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chooseOccupationList,
      @NonNull TextInputEditText chooseOccupationSearch,
      @NonNull TextInputLayout chooseOccupationSearchTil) {
    this.rootView = rootView;
    this.chooseOccupationList = chooseOccupationList;
    this.chooseOccupationSearch = chooseOccupationSearch;
    this.chooseOccupationSearchTil = chooseOccupationSearchTil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseOccupationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseOccupationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes are resolved against it, but attaching
    // is left to the addView below; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_choose_occupation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseOccupationBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break leaves the labelled block it still
    // holds the id that was not found. For example, a layout lacking choose_occupation_search
    // exits at the second check, and the message names that id.
    int id;
    missingId: {
      id = R.id.choose_occupation_list;
      RecyclerView chooseOccupationList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (chooseOccupationList == null) {
        break missingId;
      }

      id = R.id.choose_occupation_search;
      TextInputEditText chooseOccupationSearch = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (chooseOccupationSearch == null) {
        break missingId;
      }

      id = R.id.choose_occupation_search_til;
      TextInputLayout chooseOccupationSearchTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (chooseOccupationSearchTil == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new FragmentChooseOccupationBinding((LinearLayout) rootView, chooseOccupationList,
          chooseOccupationSearch, chooseOccupationSearchTil);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
