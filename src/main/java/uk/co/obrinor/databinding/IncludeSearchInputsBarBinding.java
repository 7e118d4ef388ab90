/*
 * Holds the views of the include_search_inputs_bar layout: a CardView root with two date Chips, a
 * filter button and count, and a location pin, text and background, plus a separator. The inflate
 * overloads inflate that layout and pass the root to bind, and bind may also be called on a root
 * inflated elsewhere. bind looks up each child by id in a fixed order and throws on the first one
 * absent, so a built instance has every field set. The root itself is exposed twice, through
 * getRoot and through the searchInputsBarInputSection field.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.chip.Chip;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeSearchInputsBarBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as searchInputsBarInputSection.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Chip searchInputsBarEndDatesButton;

  /**
   * Not a child view. bind fills it by casting the root, so it is the same CardView that getRoot
   * returns.
   */
  @NonNull
  public final CardView searchInputsBarInputSection;

  @NonNull
  public final Chip searchInputsBarStartDatesButton;

  @NonNull
  public final AppCompatImageView searchInputsFilterButton;

  @NonNull
  public final TextView searchInputsFilterCount;

  @NonNull
  public final View searchInputsLocationInputBackground;

  @NonNull
  public final AppCompatImageView searchInputsLocationPin;

  @NonNull
  public final AppCompatTextView searchInputsLocationText;

  @NonNull
  public final View searchInputsSectionSeparator;

  private IncludeSearchInputsBarBinding(@NonNull CardView rootView,
      @NonNull Chip searchInputsBarEndDatesButton,
      @NonNull CardView searchInputsBarInputSection,
      @NonNull Chip searchInputsBarStartDatesButton,
      @NonNull AppCompatImageView searchInputsFilterButton,
      @NonNull TextView searchInputsFilterCount,
      @NonNull View searchInputsLocationInputBackground,
      @NonNull AppCompatImageView searchInputsLocationPin,
      @NonNull AppCompatTextView searchInputsLocationText,
      @NonNull View searchInputsSectionSeparator) {
    this.rootView = rootView;
    this.searchInputsBarEndDatesButton = searchInputsBarEndDatesButton;
    this.searchInputsBarInputSection = searchInputsBarInputSection;
    this.searchInputsBarStartDatesButton = searchInputsBarStartDatesButton;
    this.searchInputsFilterButton = searchInputsFilterButton;
    this.searchInputsFilterCount = searchInputsFilterCount;
    this.searchInputsLocationInputBackground = searchInputsLocationInputBackground;
    this.searchInputsLocationPin = searchInputsLocationPin;
    this.searchInputsLocationText = searchInputsLocationText;
    this.searchInputsSectionSeparator = searchInputsSectionSeparator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchInputsBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form with no parent and nothing attached, so the caller must place getRoot()
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchInputsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. With true, the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.include_search_inputs_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchInputsBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the id before the lookup. A break therefore leaves id pointing at the
      // absent view for the message built after the block.
      id = R.id.search_inputs_bar_end_dates_button;
      Chip searchInputsBarEndDatesButton = ViewBindings.findChildViewById(rootView, id);
      if (searchInputsBarEndDatesButton == null) {
        break missingId;
      }

      // The input section is the root, so no lookup happens and id is unchanged here. A root that
      // is not a CardView fails this cast with ClassCastException.
      CardView searchInputsBarInputSection = (CardView) rootView;

      id = R.id.search_inputs_bar_start_dates_button;
      Chip searchInputsBarStartDatesButton = ViewBindings.findChildViewById(rootView, id);
      if (searchInputsBarStartDatesButton == null) {
        break missingId;
      }

      id = R.id.search_inputs_filter_button;
      AppCompatImageView searchInputsFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (searchInputsFilterButton == null) {
        break missingId;
      }

      id = R.id.search_inputs_filter_count;
      TextView searchInputsFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (searchInputsFilterCount == null) {
        break missingId;
      }

      id = R.id.search_inputs_location_input_background;
      View searchInputsLocationInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchInputsLocationInputBackground == null) {
        break missingId;
      }

      id = R.id.search_inputs_location_pin;
      AppCompatImageView searchInputsLocationPin = ViewBindings.findChildViewById(rootView, id);
      if (searchInputsLocationPin == null) {
        break missingId;
      }

      id = R.id.search_inputs_location_text;
      AppCompatTextView searchInputsLocationText = ViewBindings.findChildViewById(rootView, id);
      if (searchInputsLocationText == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all eight looked-up views exist.
      id = R.id.search_inputs_section_separator;
      View searchInputsSectionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (searchInputsSectionSeparator == null) {
        break missingId;
      }

      return new IncludeSearchInputsBarBinding((CardView) rootView,
          searchInputsBarEndDatesButton, searchInputsBarInputSection,
          searchInputsBarStartDatesButton, searchInputsFilterButton, searchInputsFilterCount,
          searchInputsLocationInputBackground, searchInputsLocationPin, searchInputsLocationText,
          searchInputsSectionSeparator);
    }
    // Runs only after a break. For example, if search_inputs_filter_count is not in the layout, id
    // holds that id and the exception text ends with its resource name; the lookups after it never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
