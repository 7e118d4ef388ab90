/*
 * Holds final, typed references to 82 child views of the fragment_search_results_filters layout
 * plus its ConstraintLayout root, so screen code can use each filter control as a field instead of
 * calling findViewById. Instances come only from the static methods: inflate builds the tree from
 * the layout resource and passes its root to bind, and bind can also wrap a tree inflated
 * elsewhere. bind looks up each view by R.id in a fixed order. It either hands all of them to the
 * private constructor or throws NullPointerException naming the first id it could not find. No
 * state exists beyond these references.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;

import mk.webfactory.dz.maskededittext.MaskedEditText;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSearchResultsFiltersBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot(), which the ViewBinding interface
   * requires. It is the same view passed to bind and cast to ConstraintLayout there, so the
   * layout's top element must stay a ConstraintLayout or bind throws ClassCastException after all
   * child lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageButton, so the element with id carMakeDropDown must be that class or a
   * subclass. A different class makes the assignment in bind throw ClassCastException rather than
   * the missing-view NullPointerException, and the same holds for every typed field below.
   */
  @NonNull
  public final AppCompatImageButton carMakeDropDown;

  /**
   * Plain TextView, so only text, visibility and styling calls are available; the layout may put
   * any TextView subclass under this id without a change here.
   */
  @NonNull
  public final TextView carMakeFilterCount;

  /**
   * The only Button field. This class registers no listeners on any view, so click handling is
   * attached by callers through setOnClickListener.
   */
  @NonNull
  public final Button fragmentSearchResultsFilterClear;

  /**
   * Bound as LinearLayout, so callers can add or clear child views on it. This class never changes
   * its children, so its contents are whatever the layout declares plus anything callers add.
   */
  @NonNull
  public final LinearLayout fragmentSearchResultsVehicleFeaturesContainer;

  /**
   * Same type as the features container above, found by its own id; renaming either id in the
   * layout only breaks the matching lookup step in bind.
   */
  @NonNull
  public final LinearLayout fragmentSearchResultsVehicleMakesContainer;

  /**
   * A third LinearLayout, distinct from the makes container above. bind resolves each by id alone,
   * so it does not check whether one sits inside the other.
   */
  @NonNull
  public final LinearLayout searchResultFilterVehicleMakesSection;

  /**
   * ScrollView accepts at most one direct child and throws IllegalStateException when a second is
   * added, which matters if code ever adds views to this reference directly.
   */
  @NonNull
  public final ScrollView searchResultFiltersScrollview;

  /**
   * Each field whose name ends in Seperator is typed as plain View and spelled as in the layout
   * ids. No subclass is required, so the layout can swap the element's class without a change
   * here, and callers get only generic View calls such as setVisibility.
   */
  @NonNull
  public final View searchResultsFilterCarClubSeperator;

  @NonNull
  public final View searchResultsFilterCarTypeSeperator;

  @NonNull
  public final View searchResultsFilterFuelTypeSeperator;

  @NonNull
  public final View searchResultsFilterHireAgainSeperator;

  @NonNull
  public final View searchResultsFilterMaxPriceSeperator;

  /**
   * Material Slider holds a float value that must lie between valueFrom and valueTo and fit the
   * stepSize. A value outside those makes the Slider throw IllegalStateException when it is next
   * drawn, not at the setValue call.
   */
  @NonNull
  public final Slider searchResultsFilterMaxPriceSlider;

  /**
   * RelativeLayout found by its own id. The Slider above is looked up separately from the root, so
   * bind does not depend on the Slider sitting inside this container.
   */
  @NonNull
  public final RelativeLayout searchResultsFilterMaxPriceSliderContainer;

  /**
   * AutoCompleteTextView, so callers can give it an adapter of suggestions and read the chosen
   * text with getText(). It is found independently of the TextInputLayout field with a similar
   * name.
   */
  @NonNull
  public final AutoCompleteTextView searchResultsFilterMaximumSeatNumberInput;

  /**
   * TextInputLayout carries hint, error and helper text through its own API. Any edit field that
   * code reads text from is bound as its own field, not reached through this reference.
   */
  @NonNull
  public final TextInputLayout searchResultsFilterMaximumSeatNumberTil;

  @NonNull
  public final View searchResultsFilterMileageAllowanceSeperator;

  /**
   * Same type as the maximum-seat input, differing only in id. Swapping their ids in the layout
   * would swap them here with no error at bind time.
   */
  @NonNull
  public final AutoCompleteTextView searchResultsFilterMinimumSeatNumberInput;

  /**
   * Pairs in naming with the minimum-seat input above. Like every field, it is resolved by id
   * alone, so where the two sit relative to each other comes only from the layout.
   */
  @NonNull
  public final TextInputLayout searchResultsFilterMinimumSeatNumberTil;

  @NonNull
  public final View searchResultsFilterNhsOfferSeperator;

  @NonNull
  public final View searchResultsFilterOwnersResponsivenessSeperator;

  @NonNull
  public final View searchResultsFilterQuickstartSeperator;

  @NonNull
  public final View searchResultsFilterSeatNumberMaxSeperator;

  @NonNull
  public final View searchResultsFilterSeatNumberSeperator;

  /**
   * The one plain View field not named as a separator. It is still required, so removing it from
   * the layout makes bind fail even if nothing reads it.
   */
  @NonNull
  public final View searchResultsFilterSpacer;

  @NonNull
  public final View searchResultsFilterTransmissionSeperator;

  @NonNull
  public final View searchResultsFilterVehicleFeaturesSeperator;

  @NonNull
  public final View searchResultsFilterVehicleMakesSeperator;

  /**
   * MaterialCheckBox is a CompoundButton, so a setChecked call from code fires any attached
   * OnCheckedChangeListener just as a tap would. Code that sets the box while a listener is
   * attached will trigger that listener.
   */
  @NonNull
  public final MaterialCheckBox searchResultsFiltersCarClubCheckbox;

  /**
   * The Message and Title TextViews of each section are bound as plain TextView fields. This class
   * sets no text on them, so their content is what the layout declares until callers change it.
   */
  @NonNull
  public final TextView searchResultsFiltersCarClubMessage;

  @NonNull
  public final TextView searchResultsFiltersCarClubTitle;

  /**
   * Each MaterialRadioButton is bound separately from any group. Calling setChecked(true) on one
   * unchecks its siblings only if the layout places them in the same RadioGroup.
   */
  @NonNull
  public final MaterialRadioButton searchResultsFiltersCarTypeCityHatchback;

  @NonNull
  public final MaterialRadioButton searchResultsFiltersCarTypeEstate;

  @NonNull
  public final MaterialRadioButton searchResultsFiltersCarTypeExecutiveSaloon;

  @NonNull
  public final MaterialRadioButton searchResultsFiltersCarTypeFamilyMpv;

  @NonNull
  public final MaterialRadioButton searchResultsFiltersCarTypeFourByFour;

  @NonNull
  public final TextView searchResultsFiltersCarTypeMessage;

  /**
   * RadioGroup lets at most one child RadioButton be checked and reports it through
   * getCheckedRadioButtonId(), which returns -1 when none is. The radio buttons are bound one by
   * one, and the layout decides which of them sit inside this group.
   */
  @NonNull
  public final RadioGroup searchResultsFiltersCarTypeRadioGroup;

  @NonNull
  public final MaterialRadioButton searchResultsFiltersCarTypeSportsConvertible;

  @NonNull
  public final TextView searchResultsFiltersCarTypeTitle;

  @NonNull
  public final MaterialRadioButton searchResultsFiltersCarTypeVan;

  /**
   * The fuel-type buttons are separate fields. The chosen one is found by calling isChecked() on
   * each or, if they sit in the fuel-type RadioGroup, by comparing the group's checked id with
   * their getId().
   */
  @NonNull
  public final MaterialRadioButton searchResultsFiltersFuelTypeDiesel;

  @NonNull
  public final MaterialRadioButton searchResultsFiltersFuelTypeElectric;

  @NonNull
  public final MaterialRadioButton searchResultsFiltersFuelTypeHybrid;

  @NonNull
  public final TextView searchResultsFiltersFuelTypeMessage;

  @NonNull
  public final MaterialRadioButton searchResultsFiltersFuelTypePetrol;

  /**
   * Another RadioGroup with the same one-checked rule and -1 for no selection, found by its own
   * id.
   */
  @NonNull
  public final RadioGroup searchResultsFiltersFuelTypeRadioGroup;

  @NonNull
  public final TextView searchResultsFiltersFuelTypeTitle;

  /**
   * Independent MaterialCheckBox. Its checked state lives in the view, so a second binding built
   * over the same tree sees the same state rather than a fresh one.
   */
  @NonNull
  public final MaterialCheckBox searchResultsFiltersHireAgainCheckbox;

  @NonNull
  public final TextView searchResultsFiltersHireAgainMessage;

  @NonNull
  public final TextView searchResultsFiltersHireAgainTitle;

  /**
   * Typed as MaskedEditText from the imported masked-edit library, so the element under this id
   * must be that class or a subclass; a plain EditText there would make bind throw
   * ClassCastException.
   */
  @NonNull
  public final MaskedEditText searchResultsFiltersMaxPrice;

  @NonNull
  public final TextView searchResultsFiltersMaxPriceMessage;

  @NonNull
  public final TextView searchResultsFiltersMaxPriceTitle;

  @NonNull
  public final TextView searchResultsFiltersMileageAllowanceMessage;

  /**
   * RadioGroup for the mileage-allowance section, with the same -1 result from
   * getCheckedRadioButtonId() when nothing is checked.
   */
  @NonNull
  public final RadioGroup searchResultsFiltersMileageAllowanceRadioGroup;

  @NonNull
  public final TextView searchResultsFiltersMileageAllowanceTitle;

  /**
   * The 150, 300 and 500 in these names are part of the layout ids only. This class attaches no
   * numeric value to the buttons, so any number a caller needs must be mapped from which button is
   * checked.
   */
  @NonNull
  public final MaterialRadioButton searchResultsFiltersMilesPerDay150;

  @NonNull
  public final MaterialRadioButton searchResultsFiltersMilesPerDay300;

  @NonNull
  public final MaterialRadioButton searchResultsFiltersMilesPerDay500;

  @NonNull
  public final MaterialCheckBox searchResultsFiltersNhsOfferCheckbox;

  @NonNull
  public final TextView searchResultsFiltersNhsOfferMessage;

  @NonNull
  public final TextView searchResultsFiltersNhsOfferTitle;

  /**
   * Two MaterialCheckBox fields share the owners-responsiveness naming. Unlike radio buttons,
   * checkboxes are independent, so both, one or neither may be checked at once.
   */
  @NonNull
  public final MaterialCheckBox searchResultsFiltersOwnersResponsivenessFastResponse;

  @NonNull
  public final MaterialCheckBox searchResultsFiltersOwnersResponsivenessInstantBook;

  @NonNull
  public final TextView searchResultsFiltersOwnersResponsivenessMessage;

  @NonNull
  public final TextView searchResultsFiltersOwnersResponsivenessTitle;

  /**
   * This class never attaches listeners or sets checked states, so any reset of these controls
   * must be done by the caller, control by control.
   */
  @NonNull
  public final MaterialCheckBox searchResultsFiltersQuickstartCheckbox;

  @NonNull
  public final TextView searchResultsFiltersQuickstartMessage;

  @NonNull
  public final TextView searchResultsFiltersQuickstartTitle;

  @NonNull
  public final TextView searchResultsFiltersSeatNumberMessage;

  @NonNull
  public final TextView searchResultsFiltersSeatNumberTitle;

  @NonNull
  public final MaterialRadioButton searchResultsFiltersTransmissionAll;

  @NonNull
  public final MaterialRadioButton searchResultsFiltersTransmissionAuto;

  @NonNull
  public final MaterialRadioButton searchResultsFiltersTransmissionManual;

  @NonNull
  public final TextView searchResultsFiltersTransmissionMessage;

  /**
   * RadioGroup for the transmission buttons, looked up after them; lookup order does not change
   * what is found.
   */
  @NonNull
  public final RadioGroup searchResultsFiltersTransmissionRadioGroup;

  @NonNull
  public final TextView searchResultsFiltersTransmissionTitle;

  @NonNull
  public final TextView searchResultsFiltersVehicleFeaturesMessage;

  @NonNull
  public final TextView searchResultsFiltersVehicleFeaturesTitle;

  @NonNull
  public final TextView searchResultsFiltersVehicleMakesMessage;

  @NonNull
  public final TextView searchResultsFiltersVehicleMakesTitle;

  private FragmentSearchResultsFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton carMakeDropDown, @NonNull TextView carMakeFilterCount,
      @NonNull Button fragmentSearchResultsFilterClear,
      @NonNull LinearLayout fragmentSearchResultsVehicleFeaturesContainer,
      @NonNull LinearLayout fragmentSearchResultsVehicleMakesContainer,
      @NonNull LinearLayout searchResultFilterVehicleMakesSection,
      @NonNull ScrollView searchResultFiltersScrollview,
      @NonNull View searchResultsFilterCarClubSeperator,
      @NonNull View searchResultsFilterCarTypeSeperator,
      @NonNull View searchResultsFilterFuelTypeSeperator,
      @NonNull View searchResultsFilterHireAgainSeperator,
      @NonNull View searchResultsFilterMaxPriceSeperator, @NonNull Slider searchResultsFilterMaxPriceSlider,
      @NonNull RelativeLayout searchResultsFilterMaxPriceSliderContainer,
      @NonNull AutoCompleteTextView searchResultsFilterMaximumSeatNumberInput,
      @NonNull TextInputLayout searchResultsFilterMaximumSeatNumberTil,
      @NonNull View searchResultsFilterMileageAllowanceSeperator,
      @NonNull AutoCompleteTextView searchResultsFilterMinimumSeatNumberInput,
      @NonNull TextInputLayout searchResultsFilterMinimumSeatNumberTil,
      @NonNull View searchResultsFilterNhsOfferSeperator,
      @NonNull View searchResultsFilterOwnersResponsivenessSeperator,
      @NonNull View searchResultsFilterQuickstartSeperator,
      @NonNull View searchResultsFilterSeatNumberMaxSeperator,
      @NonNull View searchResultsFilterSeatNumberSeperator, @NonNull View searchResultsFilterSpacer,
      @NonNull View searchResultsFilterTransmissionSeperator,
      @NonNull View searchResultsFilterVehicleFeaturesSeperator,
      @NonNull View searchResultsFilterVehicleMakesSeperator,
      @NonNull MaterialCheckBox searchResultsFiltersCarClubCheckbox,
      @NonNull TextView searchResultsFiltersCarClubMessage,
      @NonNull TextView searchResultsFiltersCarClubTitle,
      @NonNull MaterialRadioButton searchResultsFiltersCarTypeCityHatchback,
      @NonNull MaterialRadioButton searchResultsFiltersCarTypeEstate,
      @NonNull MaterialRadioButton searchResultsFiltersCarTypeExecutiveSaloon,
      @NonNull MaterialRadioButton searchResultsFiltersCarTypeFamilyMpv,
      @NonNull MaterialRadioButton searchResultsFiltersCarTypeFourByFour,
      @NonNull TextView searchResultsFiltersCarTypeMessage,
      @NonNull RadioGroup searchResultsFiltersCarTypeRadioGroup,
      @NonNull MaterialRadioButton searchResultsFiltersCarTypeSportsConvertible,
      @NonNull TextView searchResultsFiltersCarTypeTitle,
      @NonNull MaterialRadioButton searchResultsFiltersCarTypeVan,
      @NonNull MaterialRadioButton searchResultsFiltersFuelTypeDiesel,
      @NonNull MaterialRadioButton searchResultsFiltersFuelTypeElectric,
      @NonNull MaterialRadioButton searchResultsFiltersFuelTypeHybrid,
      @NonNull TextView searchResultsFiltersFuelTypeMessage,
      @NonNull MaterialRadioButton searchResultsFiltersFuelTypePetrol,
      @NonNull RadioGroup searchResultsFiltersFuelTypeRadioGroup,
      @NonNull TextView searchResultsFiltersFuelTypeTitle,
      @NonNull MaterialCheckBox searchResultsFiltersHireAgainCheckbox,
      @NonNull TextView searchResultsFiltersHireAgainMessage,
      @NonNull TextView searchResultsFiltersHireAgainTitle,
      @NonNull MaskedEditText searchResultsFiltersMaxPrice,
      @NonNull TextView searchResultsFiltersMaxPriceMessage,
      @NonNull TextView searchResultsFiltersMaxPriceTitle,
      @NonNull TextView searchResultsFiltersMileageAllowanceMessage,
      @NonNull RadioGroup searchResultsFiltersMileageAllowanceRadioGroup,
      @NonNull TextView searchResultsFiltersMileageAllowanceTitle,
      @NonNull MaterialRadioButton searchResultsFiltersMilesPerDay150,
      @NonNull MaterialRadioButton searchResultsFiltersMilesPerDay300,
      @NonNull MaterialRadioButton searchResultsFiltersMilesPerDay500,
      @NonNull MaterialCheckBox searchResultsFiltersNhsOfferCheckbox,
      @NonNull TextView searchResultsFiltersNhsOfferMessage,
      @NonNull TextView searchResultsFiltersNhsOfferTitle,
      @NonNull MaterialCheckBox searchResultsFiltersOwnersResponsivenessFastResponse,
      @NonNull MaterialCheckBox searchResultsFiltersOwnersResponsivenessInstantBook,
      @NonNull TextView searchResultsFiltersOwnersResponsivenessMessage,
      @NonNull TextView searchResultsFiltersOwnersResponsivenessTitle,
      @NonNull MaterialCheckBox searchResultsFiltersQuickstartCheckbox,
      @NonNull TextView searchResultsFiltersQuickstartMessage,
      @NonNull TextView searchResultsFiltersQuickstartTitle,
      @NonNull TextView searchResultsFiltersSeatNumberMessage,
      @NonNull TextView searchResultsFiltersSeatNumberTitle,
      @NonNull MaterialRadioButton searchResultsFiltersTransmissionAll,
      @NonNull MaterialRadioButton searchResultsFiltersTransmissionAuto,
      @NonNull MaterialRadioButton searchResultsFiltersTransmissionManual,
      @NonNull TextView searchResultsFiltersTransmissionMessage,
      @NonNull RadioGroup searchResultsFiltersTransmissionRadioGroup,
      @NonNull TextView searchResultsFiltersTransmissionTitle,
      @NonNull TextView searchResultsFiltersVehicleFeaturesMessage,
      @NonNull TextView searchResultsFiltersVehicleFeaturesTitle,
      @NonNull TextView searchResultsFiltersVehicleMakesMessage,
      @NonNull TextView searchResultsFiltersVehicleMakesTitle) {
    // Plain field copies in parameter order. Each field is final and set only here, so the
    // references cannot change for the life of the binding.
    this.rootView = rootView;
    this.carMakeDropDown = carMakeDropDown;
    this.carMakeFilterCount = carMakeFilterCount;
    this.fragmentSearchResultsFilterClear = fragmentSearchResultsFilterClear;
    this.fragmentSearchResultsVehicleFeaturesContainer = fragmentSearchResultsVehicleFeaturesContainer;
    this.fragmentSearchResultsVehicleMakesContainer = fragmentSearchResultsVehicleMakesContainer;
    this.searchResultFilterVehicleMakesSection = searchResultFilterVehicleMakesSection;
    this.searchResultFiltersScrollview = searchResultFiltersScrollview;
    this.searchResultsFilterCarClubSeperator = searchResultsFilterCarClubSeperator;
    this.searchResultsFilterCarTypeSeperator = searchResultsFilterCarTypeSeperator;
    this.searchResultsFilterFuelTypeSeperator = searchResultsFilterFuelTypeSeperator;
    this.searchResultsFilterHireAgainSeperator = searchResultsFilterHireAgainSeperator;
    this.searchResultsFilterMaxPriceSeperator = searchResultsFilterMaxPriceSeperator;
    this.searchResultsFilterMaxPriceSlider = searchResultsFilterMaxPriceSlider;
    this.searchResultsFilterMaxPriceSliderContainer = searchResultsFilterMaxPriceSliderContainer;
    this.searchResultsFilterMaximumSeatNumberInput = searchResultsFilterMaximumSeatNumberInput;
    this.searchResultsFilterMaximumSeatNumberTil = searchResultsFilterMaximumSeatNumberTil;
    this.searchResultsFilterMileageAllowanceSeperator = searchResultsFilterMileageAllowanceSeperator;
    this.searchResultsFilterMinimumSeatNumberInput = searchResultsFilterMinimumSeatNumberInput;
    this.searchResultsFilterMinimumSeatNumberTil = searchResultsFilterMinimumSeatNumberTil;
    this.searchResultsFilterNhsOfferSeperator = searchResultsFilterNhsOfferSeperator;
    this.searchResultsFilterOwnersResponsivenessSeperator = searchResultsFilterOwnersResponsivenessSeperator;
    this.searchResultsFilterQuickstartSeperator = searchResultsFilterQuickstartSeperator;
    this.searchResultsFilterSeatNumberMaxSeperator = searchResultsFilterSeatNumberMaxSeperator;
    this.searchResultsFilterSeatNumberSeperator = searchResultsFilterSeatNumberSeperator;
    this.searchResultsFilterSpacer = searchResultsFilterSpacer;
    this.searchResultsFilterTransmissionSeperator = searchResultsFilterTransmissionSeperator;
    this.searchResultsFilterVehicleFeaturesSeperator = searchResultsFilterVehicleFeaturesSeperator;
    this.searchResultsFilterVehicleMakesSeperator = searchResultsFilterVehicleMakesSeperator;
    this.searchResultsFiltersCarClubCheckbox = searchResultsFiltersCarClubCheckbox;
    this.searchResultsFiltersCarClubMessage = searchResultsFiltersCarClubMessage;
    this.searchResultsFiltersCarClubTitle = searchResultsFiltersCarClubTitle;
    this.searchResultsFiltersCarTypeCityHatchback = searchResultsFiltersCarTypeCityHatchback;
    this.searchResultsFiltersCarTypeEstate = searchResultsFiltersCarTypeEstate;
    this.searchResultsFiltersCarTypeExecutiveSaloon = searchResultsFiltersCarTypeExecutiveSaloon;
    this.searchResultsFiltersCarTypeFamilyMpv = searchResultsFiltersCarTypeFamilyMpv;
    this.searchResultsFiltersCarTypeFourByFour = searchResultsFiltersCarTypeFourByFour;
    this.searchResultsFiltersCarTypeMessage = searchResultsFiltersCarTypeMessage;
    this.searchResultsFiltersCarTypeRadioGroup = searchResultsFiltersCarTypeRadioGroup;
    this.searchResultsFiltersCarTypeSportsConvertible = searchResultsFiltersCarTypeSportsConvertible;
    this.searchResultsFiltersCarTypeTitle = searchResultsFiltersCarTypeTitle;
    this.searchResultsFiltersCarTypeVan = searchResultsFiltersCarTypeVan;
    this.searchResultsFiltersFuelTypeDiesel = searchResultsFiltersFuelTypeDiesel;
    this.searchResultsFiltersFuelTypeElectric = searchResultsFiltersFuelTypeElectric;
    this.searchResultsFiltersFuelTypeHybrid = searchResultsFiltersFuelTypeHybrid;
    this.searchResultsFiltersFuelTypeMessage = searchResultsFiltersFuelTypeMessage;
    this.searchResultsFiltersFuelTypePetrol = searchResultsFiltersFuelTypePetrol;
    this.searchResultsFiltersFuelTypeRadioGroup = searchResultsFiltersFuelTypeRadioGroup;
    this.searchResultsFiltersFuelTypeTitle = searchResultsFiltersFuelTypeTitle;
    this.searchResultsFiltersHireAgainCheckbox = searchResultsFiltersHireAgainCheckbox;
    this.searchResultsFiltersHireAgainMessage = searchResultsFiltersHireAgainMessage;
    this.searchResultsFiltersHireAgainTitle = searchResultsFiltersHireAgainTitle;
    this.searchResultsFiltersMaxPrice = searchResultsFiltersMaxPrice;
    this.searchResultsFiltersMaxPriceMessage = searchResultsFiltersMaxPriceMessage;
    this.searchResultsFiltersMaxPriceTitle = searchResultsFiltersMaxPriceTitle;
    this.searchResultsFiltersMileageAllowanceMessage = searchResultsFiltersMileageAllowanceMessage;
    this.searchResultsFiltersMileageAllowanceRadioGroup = searchResultsFiltersMileageAllowanceRadioGroup;
    this.searchResultsFiltersMileageAllowanceTitle = searchResultsFiltersMileageAllowanceTitle;
    this.searchResultsFiltersMilesPerDay150 = searchResultsFiltersMilesPerDay150;
    this.searchResultsFiltersMilesPerDay300 = searchResultsFiltersMilesPerDay300;
    this.searchResultsFiltersMilesPerDay500 = searchResultsFiltersMilesPerDay500;
    this.searchResultsFiltersNhsOfferCheckbox = searchResultsFiltersNhsOfferCheckbox;
    this.searchResultsFiltersNhsOfferMessage = searchResultsFiltersNhsOfferMessage;
    this.searchResultsFiltersNhsOfferTitle = searchResultsFiltersNhsOfferTitle;
    this.searchResultsFiltersOwnersResponsivenessFastResponse = searchResultsFiltersOwnersResponsivenessFastResponse;
    this.searchResultsFiltersOwnersResponsivenessInstantBook = searchResultsFiltersOwnersResponsivenessInstantBook;
    this.searchResultsFiltersOwnersResponsivenessMessage = searchResultsFiltersOwnersResponsivenessMessage;
    this.searchResultsFiltersOwnersResponsivenessTitle = searchResultsFiltersOwnersResponsivenessTitle;
    this.searchResultsFiltersQuickstartCheckbox = searchResultsFiltersQuickstartCheckbox;
    this.searchResultsFiltersQuickstartMessage = searchResultsFiltersQuickstartMessage;
    this.searchResultsFiltersQuickstartTitle = searchResultsFiltersQuickstartTitle;
    this.searchResultsFiltersSeatNumberMessage = searchResultsFiltersSeatNumberMessage;
    this.searchResultsFiltersSeatNumberTitle = searchResultsFiltersSeatNumberTitle;
    this.searchResultsFiltersTransmissionAll = searchResultsFiltersTransmissionAll;
    this.searchResultsFiltersTransmissionAuto = searchResultsFiltersTransmissionAuto;
    this.searchResultsFiltersTransmissionManual = searchResultsFiltersTransmissionManual;
    this.searchResultsFiltersTransmissionMessage = searchResultsFiltersTransmissionMessage;
    this.searchResultsFiltersTransmissionRadioGroup = searchResultsFiltersTransmissionRadioGroup;
    this.searchResultsFiltersTransmissionTitle = searchResultsFiltersTransmissionTitle;
    this.searchResultsFiltersVehicleFeaturesMessage = searchResultsFiltersVehicleFeaturesMessage;
    this.searchResultsFiltersVehicleFeaturesTitle = searchResultsFiltersVehicleFeaturesTitle;
    this.searchResultsFiltersVehicleMakesMessage = searchResultsFiltersVehicleMakesMessage;
    // Last assignment. The constructor itself runs no checks, since bind has already rejected
    // every null.
    this.searchResultsFiltersVehicleMakesTitle = searchResultsFiltersVehicleMakesTitle;
  }

  /**
   * Implements ViewBinding.getRoot with a narrowed return type, so callers get the
   * ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call: the top of the tree that bind searched.
    return rootView;
  }

  /**
   * Convenience form with no parent. With a null parent, LayoutInflater builds no layout params
   * for the root, so its layout_width and layout_height attributes are ignored, and a parent it is
   * later added to applies its own default params.
   */
  @NonNull
  public static FragmentSearchResultsFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // false is passed because the parent is null; the three-argument form would call addView on
    // that null parent if asked to attach.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, because the root is added with parent.addView and a null parent throws
   * NullPointerException there.
   */
  @NonNull
  public static FragmentSearchResultsFiltersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when the caller asked to attach. With true,
    // LayoutInflater.inflate returns the parent rather than the layout's root, and bind would then
    // search and cast the wrong view. Passing parent still lets the root's layout_* attributes
    // become layout params for that parent type.
    View root = inflater.inflate(R.layout.fragment_search_results_filters, parent, false);
    // Attaching by hand afterwards keeps root as the layout's own top view. The result matches
    // inflating with attachToRoot true, apart from which view is returned.
    if (attachToParent) {
      // addView throws IllegalStateException if the view already has a parent; root is freshly
      // inflated here, so it has none.
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, root has already been added to parent
    // whenever attachToParent was true.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView without inflating anything, so it can also wrap a
   * tree inflated elsewhere. Lookups stop at the first null; on success the same rootView becomes
   * the binding's root.
   */
  @NonNull
  public static FragmentSearchResultsFiltersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // A labelled block gives one shared exit. Each failed lookup runs break missingId, which skips
    // the remaining lookups and the return and lands on the exception code after the block. The
    // label and the String declared later share the name missingId but live in separate Java
    // namespaces, so they do not clash.
    missingId: {
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null rather than throwing when nothing has the id. Its generic result is cast to
      // the declared local type on assignment, so a view of the wrong class throws
      // ClassCastException here before the null check.
      id = R.id.carMakeDropDown;
      AppCompatImageButton carMakeDropDown = ViewBindings.findChildViewById(rootView, id);
      if (carMakeDropDown == null) {
        break missingId;
      }

      // Worked case: if the layout lacks carMakeFilterCount, id now holds R.id.carMakeFilterCount,
      // the check breaks out, and the exception names that id, even though carMakeDropDown was
      // found one step earlier.
      id = R.id.carMakeFilterCount;
      TextView carMakeFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (carMakeFilterCount == null) {
        break missingId;
      }

      // Only the first missing view is reported. If several are absent, fixing the reported one
      // and running again reveals the next, in the order these steps appear.
      id = R.id.fragmentSearchResultsFilterClear;
      Button fragmentSearchResultsFilterClear = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchResultsFilterClear == null) {
        break missingId;
      }

      id = R.id.fragmentSearchResultsVehicleFeaturesContainer;
      LinearLayout fragmentSearchResultsVehicleFeaturesContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchResultsVehicleFeaturesContainer == null) {
        break missingId;
      }

      id = R.id.fragmentSearchResultsVehicleMakesContainer;
      LinearLayout fragmentSearchResultsVehicleMakesContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchResultsVehicleMakesContainer == null) {
        break missingId;
      }

      id = R.id.searchResultFilterVehicleMakesSection;
      LinearLayout searchResultFilterVehicleMakesSection = ViewBindings.findChildViewById(rootView, id);
      if (searchResultFilterVehicleMakesSection == null) {
        break missingId;
      }

      // The ScrollView is found from rootView like every other view, and views inside it are also
      // reached directly from rootView rather than through it.
      id = R.id.searchResultFiltersScrollview;
      ScrollView searchResultFiltersScrollview = ViewBindings.findChildViewById(rootView, id);
      if (searchResultFiltersScrollview == null) {
        break missingId;
      }

      id = R.id.searchResultsFilterCarClubSeperator;
      View searchResultsFilterCarClubSeperator = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFilterCarClubSeperator == null) {
        break missingId;
      }

      id = R.id.searchResultsFilterCarTypeSeperator;
      View searchResultsFilterCarTypeSeperator = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFilterCarTypeSeperator == null) {
        break missingId;
      }

      id = R.id.searchResultsFilterFuelTypeSeperator;
      View searchResultsFilterFuelTypeSeperator = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFilterFuelTypeSeperator == null) {
        break missingId;
      }

      id = R.id.searchResultsFilterHireAgainSeperator;
      View searchResultsFilterHireAgainSeperator = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFilterHireAgainSeperator == null) {
        break missingId;
      }

      id = R.id.searchResultsFilterMaxPriceSeperator;
      View searchResultsFilterMaxPriceSeperator = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFilterMaxPriceSeperator == null) {
        break missingId;
      }

      // The Slider and its RelativeLayout container are separate lookups. If only the container id
      // is removed, bind fails at the next step even though the Slider was found.
      id = R.id.searchResultsFilterMaxPriceSlider;
      Slider searchResultsFilterMaxPriceSlider = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFilterMaxPriceSlider == null) {
        break missingId;
      }

      id = R.id.searchResultsFilterMaxPriceSliderContainer;
      RelativeLayout searchResultsFilterMaxPriceSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFilterMaxPriceSliderContainer == null) {
        break missingId;
      }

      // Which missing id gets reported depends on this block's order, not on where views appear on
      // screen.
      id = R.id.searchResultsFilterMaximumSeatNumberInput;
      AutoCompleteTextView searchResultsFilterMaximumSeatNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFilterMaximumSeatNumberInput == null) {
        break missingId;
      }

      id = R.id.searchResultsFilterMaximumSeatNumberTil;
      TextInputLayout searchResultsFilterMaximumSeatNumberTil = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFilterMaximumSeatNumberTil == null) {
        break missingId;
      }

      id = R.id.searchResultsFilterMileageAllowanceSeperator;
      View searchResultsFilterMileageAllowanceSeperator = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFilterMileageAllowanceSeperator == null) {
        break missingId;
      }

      id = R.id.searchResultsFilterMinimumSeatNumberInput;
      AutoCompleteTextView searchResultsFilterMinimumSeatNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFilterMinimumSeatNumberInput == null) {
        break missingId;
      }

      id = R.id.searchResultsFilterMinimumSeatNumberTil;
      TextInputLayout searchResultsFilterMinimumSeatNumberTil = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFilterMinimumSeatNumberTil == null) {
        break missingId;
      }

      id = R.id.searchResultsFilterNhsOfferSeperator;
      View searchResultsFilterNhsOfferSeperator = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFilterNhsOfferSeperator == null) {
        break missingId;
      }

      id = R.id.searchResultsFilterOwnersResponsivenessSeperator;
      View searchResultsFilterOwnersResponsivenessSeperator = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFilterOwnersResponsivenessSeperator == null) {
        break missingId;
      }

      id = R.id.searchResultsFilterQuickstartSeperator;
      View searchResultsFilterQuickstartSeperator = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFilterQuickstartSeperator == null) {
        break missingId;
      }

      id = R.id.searchResultsFilterSeatNumberMaxSeperator;
      View searchResultsFilterSeatNumberMaxSeperator = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFilterSeatNumberMaxSeperator == null) {
        break missingId;
      }

      id = R.id.searchResultsFilterSeatNumberSeperator;
      View searchResultsFilterSeatNumberSeperator = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFilterSeatNumberSeperator == null) {
        break missingId;
      }

      // The spacer is required like any other entry. Any view id dropped from the layout must also
      // be dropped here, from the field list, the constructor and the final call, or bind fails at
      // that id's step.
      id = R.id.searchResultsFilterSpacer;
      View searchResultsFilterSpacer = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFilterSpacer == null) {
        break missingId;
      }

      id = R.id.searchResultsFilterTransmissionSeperator;
      View searchResultsFilterTransmissionSeperator = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFilterTransmissionSeperator == null) {
        break missingId;
      }

      id = R.id.searchResultsFilterVehicleFeaturesSeperator;
      View searchResultsFilterVehicleFeaturesSeperator = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFilterVehicleFeaturesSeperator == null) {
        break missingId;
      }

      id = R.id.searchResultsFilterVehicleMakesSeperator;
      View searchResultsFilterVehicleMakesSeperator = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFilterVehicleMakesSeperator == null) {
        break missingId;
      }

      // From here the ids start with searchResultsFilters rather than searchResultsFilter. Both
      // spellings are real, distinct ids, and mixing them up when editing a step would look up a
      // different view or none.
      id = R.id.searchResultsFiltersCarClubCheckbox;
      MaterialCheckBox searchResultsFiltersCarClubCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersCarClubCheckbox == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersCarClubMessage;
      TextView searchResultsFiltersCarClubMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersCarClubMessage == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersCarClubTitle;
      TextView searchResultsFiltersCarClubTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersCarClubTitle == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersCarTypeCityHatchback;
      MaterialRadioButton searchResultsFiltersCarTypeCityHatchback = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersCarTypeCityHatchback == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersCarTypeEstate;
      MaterialRadioButton searchResultsFiltersCarTypeEstate = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersCarTypeEstate == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersCarTypeExecutiveSaloon;
      MaterialRadioButton searchResultsFiltersCarTypeExecutiveSaloon = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersCarTypeExecutiveSaloon == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersCarTypeFamilyMpv;
      MaterialRadioButton searchResultsFiltersCarTypeFamilyMpv = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersCarTypeFamilyMpv == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersCarTypeFourByFour;
      MaterialRadioButton searchResultsFiltersCarTypeFourByFour = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersCarTypeFourByFour == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersCarTypeMessage;
      TextView searchResultsFiltersCarTypeMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersCarTypeMessage == null) {
        break missingId;
      }

      // The RadioGroup is found after the car-type buttons. Order does not affect success, since
      // each lookup starts again from rootView.
      id = R.id.searchResultsFiltersCarTypeRadioGroup;
      RadioGroup searchResultsFiltersCarTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersCarTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersCarTypeSportsConvertible;
      MaterialRadioButton searchResultsFiltersCarTypeSportsConvertible = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersCarTypeSportsConvertible == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersCarTypeTitle;
      TextView searchResultsFiltersCarTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersCarTypeTitle == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersCarTypeVan;
      MaterialRadioButton searchResultsFiltersCarTypeVan = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersCarTypeVan == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersFuelTypeDiesel;
      MaterialRadioButton searchResultsFiltersFuelTypeDiesel = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersFuelTypeDiesel == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersFuelTypeElectric;
      MaterialRadioButton searchResultsFiltersFuelTypeElectric = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersFuelTypeElectric == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersFuelTypeHybrid;
      MaterialRadioButton searchResultsFiltersFuelTypeHybrid = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersFuelTypeHybrid == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersFuelTypeMessage;
      TextView searchResultsFiltersFuelTypeMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersFuelTypeMessage == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersFuelTypePetrol;
      MaterialRadioButton searchResultsFiltersFuelTypePetrol = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersFuelTypePetrol == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersFuelTypeRadioGroup;
      RadioGroup searchResultsFiltersFuelTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersFuelTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersFuelTypeTitle;
      TextView searchResultsFiltersFuelTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersFuelTypeTitle == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersHireAgainCheckbox;
      MaterialCheckBox searchResultsFiltersHireAgainCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersHireAgainCheckbox == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersHireAgainMessage;
      TextView searchResultsFiltersHireAgainMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersHireAgainMessage == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersHireAgainTitle;
      TextView searchResultsFiltersHireAgainTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersHireAgainTitle == null) {
        break missingId;
      }

      // A ClassCastException here means the element under this id is not a MaskedEditText. It
      // surfaces before the null check, so it bypasses the missing-view message.
      id = R.id.searchResultsFiltersMaxPrice;
      MaskedEditText searchResultsFiltersMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersMaxPrice == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersMaxPriceMessage;
      TextView searchResultsFiltersMaxPriceMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersMaxPriceMessage == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersMaxPriceTitle;
      TextView searchResultsFiltersMaxPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersMaxPriceTitle == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersMileageAllowanceMessage;
      TextView searchResultsFiltersMileageAllowanceMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersMileageAllowanceMessage == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersMileageAllowanceRadioGroup;
      RadioGroup searchResultsFiltersMileageAllowanceRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersMileageAllowanceRadioGroup == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersMileageAllowanceTitle;
      TextView searchResultsFiltersMileageAllowanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersMileageAllowanceTitle == null) {
        break missingId;
      }

      // The three miles-per-day buttons are looked up one after another, each by its own id.
      id = R.id.searchResultsFiltersMilesPerDay150;
      MaterialRadioButton searchResultsFiltersMilesPerDay150 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersMilesPerDay150 == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersMilesPerDay300;
      MaterialRadioButton searchResultsFiltersMilesPerDay300 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersMilesPerDay300 == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersMilesPerDay500;
      MaterialRadioButton searchResultsFiltersMilesPerDay500 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersMilesPerDay500 == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersNhsOfferCheckbox;
      MaterialCheckBox searchResultsFiltersNhsOfferCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersNhsOfferCheckbox == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersNhsOfferMessage;
      TextView searchResultsFiltersNhsOfferMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersNhsOfferMessage == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersNhsOfferTitle;
      TextView searchResultsFiltersNhsOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersNhsOfferTitle == null) {
        break missingId;
      }

      // The two owners-responsiveness checkboxes are looked up back to back, each by its own id;
      // no grouping view is looked up for them.
      id = R.id.searchResultsFiltersOwnersResponsivenessFastResponse;
      MaterialCheckBox searchResultsFiltersOwnersResponsivenessFastResponse = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersOwnersResponsivenessFastResponse == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersOwnersResponsivenessInstantBook;
      MaterialCheckBox searchResultsFiltersOwnersResponsivenessInstantBook = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersOwnersResponsivenessInstantBook == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersOwnersResponsivenessMessage;
      TextView searchResultsFiltersOwnersResponsivenessMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersOwnersResponsivenessMessage == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersOwnersResponsivenessTitle;
      TextView searchResultsFiltersOwnersResponsivenessTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersOwnersResponsivenessTitle == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersQuickstartCheckbox;
      MaterialCheckBox searchResultsFiltersQuickstartCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersQuickstartCheckbox == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersQuickstartMessage;
      TextView searchResultsFiltersQuickstartMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersQuickstartMessage == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersQuickstartTitle;
      TextView searchResultsFiltersQuickstartTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersQuickstartTitle == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersSeatNumberMessage;
      TextView searchResultsFiltersSeatNumberMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersSeatNumberMessage == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersSeatNumberTitle;
      TextView searchResultsFiltersSeatNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersSeatNumberTitle == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersTransmissionAll;
      MaterialRadioButton searchResultsFiltersTransmissionAll = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersTransmissionAll == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersTransmissionAuto;
      MaterialRadioButton searchResultsFiltersTransmissionAuto = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersTransmissionAuto == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersTransmissionManual;
      MaterialRadioButton searchResultsFiltersTransmissionManual = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersTransmissionManual == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersTransmissionMessage;
      TextView searchResultsFiltersTransmissionMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersTransmissionMessage == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersTransmissionRadioGroup;
      RadioGroup searchResultsFiltersTransmissionRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersTransmissionRadioGroup == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersTransmissionTitle;
      TextView searchResultsFiltersTransmissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersTransmissionTitle == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersVehicleFeaturesMessage;
      TextView searchResultsFiltersVehicleFeaturesMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersVehicleFeaturesMessage == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersVehicleFeaturesTitle;
      TextView searchResultsFiltersVehicleFeaturesTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersVehicleFeaturesTitle == null) {
        break missingId;
      }

      id = R.id.searchResultsFiltersVehicleMakesMessage;
      TextView searchResultsFiltersVehicleMakesMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersVehicleMakesMessage == null) {
        break missingId;
      }

      // Last lookup. Passing this check means all 82 locals are non-null, which is what lets the
      // constructor's @NonNull parameters hold.
      id = R.id.searchResultsFiltersVehicleMakesTitle;
      TextView searchResultsFiltersVehicleMakesTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFiltersVehicleMakesTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; adjacent same-type
      // arguments would still compile if swapped but leave fields pointing at the wrong views. The
      // cast of rootView runs only after every lookup succeeded.
      return new FragmentSearchResultsFiltersBinding((ConstraintLayout) rootView, carMakeDropDown,
          carMakeFilterCount, fragmentSearchResultsFilterClear,
          fragmentSearchResultsVehicleFeaturesContainer, fragmentSearchResultsVehicleMakesContainer,
          searchResultFilterVehicleMakesSection, searchResultFiltersScrollview,
          searchResultsFilterCarClubSeperator, searchResultsFilterCarTypeSeperator,
          searchResultsFilterFuelTypeSeperator, searchResultsFilterHireAgainSeperator,
          searchResultsFilterMaxPriceSeperator, searchResultsFilterMaxPriceSlider,
          searchResultsFilterMaxPriceSliderContainer, searchResultsFilterMaximumSeatNumberInput,
          searchResultsFilterMaximumSeatNumberTil, searchResultsFilterMileageAllowanceSeperator,
          searchResultsFilterMinimumSeatNumberInput, searchResultsFilterMinimumSeatNumberTil,
          searchResultsFilterNhsOfferSeperator, searchResultsFilterOwnersResponsivenessSeperator,
          searchResultsFilterQuickstartSeperator, searchResultsFilterSeatNumberMaxSeperator,
          searchResultsFilterSeatNumberSeperator, searchResultsFilterSpacer,
          searchResultsFilterTransmissionSeperator, searchResultsFilterVehicleFeaturesSeperator,
          searchResultsFilterVehicleMakesSeperator, searchResultsFiltersCarClubCheckbox,
          searchResultsFiltersCarClubMessage, searchResultsFiltersCarClubTitle,
          searchResultsFiltersCarTypeCityHatchback, searchResultsFiltersCarTypeEstate,
          searchResultsFiltersCarTypeExecutiveSaloon, searchResultsFiltersCarTypeFamilyMpv,
          searchResultsFiltersCarTypeFourByFour, searchResultsFiltersCarTypeMessage,
          searchResultsFiltersCarTypeRadioGroup, searchResultsFiltersCarTypeSportsConvertible,
          searchResultsFiltersCarTypeTitle, searchResultsFiltersCarTypeVan,
          searchResultsFiltersFuelTypeDiesel, searchResultsFiltersFuelTypeElectric,
          searchResultsFiltersFuelTypeHybrid, searchResultsFiltersFuelTypeMessage,
          searchResultsFiltersFuelTypePetrol, searchResultsFiltersFuelTypeRadioGroup,
          searchResultsFiltersFuelTypeTitle, searchResultsFiltersHireAgainCheckbox,
          searchResultsFiltersHireAgainMessage, searchResultsFiltersHireAgainTitle,
          searchResultsFiltersMaxPrice, searchResultsFiltersMaxPriceMessage,
          searchResultsFiltersMaxPriceTitle, searchResultsFiltersMileageAllowanceMessage,
          searchResultsFiltersMileageAllowanceRadioGroup, searchResultsFiltersMileageAllowanceTitle,
          searchResultsFiltersMilesPerDay150, searchResultsFiltersMilesPerDay300,
          searchResultsFiltersMilesPerDay500, searchResultsFiltersNhsOfferCheckbox,
          searchResultsFiltersNhsOfferMessage, searchResultsFiltersNhsOfferTitle,
          searchResultsFiltersOwnersResponsivenessFastResponse,
          searchResultsFiltersOwnersResponsivenessInstantBook,
          searchResultsFiltersOwnersResponsivenessMessage,
          searchResultsFiltersOwnersResponsivenessTitle, searchResultsFiltersQuickstartCheckbox,
          searchResultsFiltersQuickstartMessage, searchResultsFiltersQuickstartTitle,
          searchResultsFiltersSeatNumberMessage, searchResultsFiltersSeatNumberTitle,
          searchResultsFiltersTransmissionAll, searchResultsFiltersTransmissionAuto,
          searchResultsFiltersTransmissionManual, searchResultsFiltersTransmissionMessage,
          searchResultsFiltersTransmissionRadioGroup, searchResultsFiltersTransmissionTitle,
          searchResultsFiltersVehicleFeaturesMessage, searchResultsFiltersVehicleFeaturesTitle,
          searchResultsFiltersVehicleMakesMessage, searchResultsFiltersVehicleMakesTitle);
    }
    // Reached only through a break, with id still set to the lookup that failed. getResourceName
    // turns the numeric id into package:type/entry form, so a missing carMakeDropDown yields a
    // message ending in id/carMakeDropDown after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view fails here at bind time, with no partial binding
    // returned, rather than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
