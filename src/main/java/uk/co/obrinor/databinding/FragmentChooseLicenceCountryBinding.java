/*
 * Turns the fragment_choose_licence_country layout into a typed holder: inflate builds the view
 * tree, then bind looks up the one RecyclerView by id and pairs it with the LinearLayout root. The
 * fields are final and set once through the private constructor, so bind is the only path to an
 * instance.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChooseLicenceCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chooseLicenceCountryList;

  private FragmentChooseLicenceCountryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chooseLicenceCountryList) {
    this.rootView = rootView;
    this.chooseLicenceCountryList = chooseLicenceCountryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseLicenceCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseLicenceCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_licence_country, parent, false);
    // Attaching is done here rather than by the inflater, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseLicenceCountryBinding bind(@NonNull View rootView) {
    RecyclerView chooseLicenceCountryList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.choose_licence_country_list);
    // findChildViewById returns null when no descendant carries the id; failing here with the full
    // resource name keeps the @NonNull field from ever holding null.
    if (chooseLicenceCountryList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.choose_licence_country_list)));
    }

    return new FragmentChooseLicenceCountryBinding((LinearLayout) rootView, chooseLicenceCountryList);
  }
}
