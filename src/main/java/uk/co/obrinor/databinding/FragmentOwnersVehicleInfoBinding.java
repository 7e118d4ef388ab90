/*
 * Gives typed access to the child views of the fragment_owners_vehicle_info layout, whose root
 * must be a ConstraintLayout. Callers either use an inflate overload, which inflates the layout
 * and passes its root to bind, or call bind directly on a root that is already inflated. bind
 * looks up all 28 child views by id before it builds the object. So an instance exists only when
 * every view was found and the root cast succeeded. All fields are final and set once in the
 * private constructor, so an instance refers to the same view objects for its whole life.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaNextBar;
import uk.co.obrinor.ui.includes.HiyaNextProgressBar;

/**
 * Implements ViewBinding so that code holding only the interface can still reach the layout root
 * through getRoot.
 */
public final class FragmentOwnersVehicleInfoBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; it is exposed only through getRoot, which narrows the
   * interface's View return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null by construction: bind returns no instance unless this view and every other looked-up
   * view was found.
   */
  @NonNull
  public final ImageView ownerInfoVehicleMap;

  @NonNull
  public final TextView ownersVehicleInfoAvailabilityMessage;

  @NonNull
  public final View ownersVehicleInfoAvailabilityNextSeparator;

  @NonNull
  public final View ownersVehicleInfoAvailabilitySeperator;

  @NonNull
  public final TextView ownersVehicleInfoAvailabilityTitle;

  @NonNull
  public final HiyaNextBar ownersVehicleInfoCalendarNextButton;

  @NonNull
  public final HiyaNextProgressBar ownersVehicleInfoDetailsNextButton;

  @NonNull
  public final View ownersVehicleInfoIbNextSeparator;

  @NonNull
  public final HiyaNextBar ownersVehicleInfoIbSetupNextButton;

  @NonNull
  public final HiyaNextProgressBar ownersVehicleInfoImagesNextButton;

  @NonNull
  public final TextView ownersVehicleInfoInstantBookMessage;

  @NonNull
  public final View ownersVehicleInfoInstantBookSeperator;

  @NonNull
  public final TextView ownersVehicleInfoInstantBookTitle;

  @NonNull
  public final View ownersVehicleInfoListingNextSeparator;

  @NonNull
  public final View ownersVehicleInfoListingSeperator;

  @NonNull
  public final TextView ownersVehicleInfoListingTitle;

  /**
   * A ConstraintLayout Group is itself a View with an id, so it is found like any other child; its
   * visibility setting is applied to the views it references, which lets them be shown or hidden
   * together.
   */
  @NonNull
  public final Group ownersVehicleInfoLocationGroup;

  @NonNull
  public final TextView ownersVehicleInfoLocationMessage;

  @NonNull
  public final View ownersVehicleInfoLocationSeperator;

  @NonNull
  public final TextView ownersVehicleInfoLocationTitle;

  @NonNull
  public final HiyaNextProgressBar ownersVehicleInfoPriceNextButton;

  @NonNull
  public final View ownersVehicleInfoQsNextSeparator;

  @NonNull
  public final HiyaNextBar ownersVehicleInfoQsSetupNextButton;

  /**
   * Same kind of ConstraintLayout Group as the location group, referencing its own set of views.
   */
  @NonNull
  public final Group ownersVehicleInfoQuickstartGroup;

  @NonNull
  public final TextView ownersVehicleInfoQuickstartMessage;

  @NonNull
  public final View ownersVehicleInfoQuickstartSeperator;

  @NonNull
  public final TextView ownersVehicleInfoQuickstartTitle;

  @NonNull
  public final HiyaNextProgressBar ownersVehicleInfoSettingsNextButton;

  /**
   * Private so that bind is the only way to create an instance, and bind calls it only after every
   * lookup has returned non-null.
   */
  private FragmentOwnersVehicleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ownerInfoVehicleMap,
      @NonNull TextView ownersVehicleInfoAvailabilityMessage,
      @NonNull View ownersVehicleInfoAvailabilityNextSeparator,
      @NonNull View ownersVehicleInfoAvailabilitySeperator,
      @NonNull TextView ownersVehicleInfoAvailabilityTitle,
      @NonNull HiyaNextBar ownersVehicleInfoCalendarNextButton,
      @NonNull HiyaNextProgressBar ownersVehicleInfoDetailsNextButton,
      @NonNull View ownersVehicleInfoIbNextSeparator,
      @NonNull HiyaNextBar ownersVehicleInfoIbSetupNextButton,
      @NonNull HiyaNextProgressBar ownersVehicleInfoImagesNextButton,
      @NonNull TextView ownersVehicleInfoInstantBookMessage,
      @NonNull View ownersVehicleInfoInstantBookSeperator,
      @NonNull TextView ownersVehicleInfoInstantBookTitle,
      @NonNull View ownersVehicleInfoListingNextSeparator,
      @NonNull View ownersVehicleInfoListingSeperator, @NonNull TextView ownersVehicleInfoListingTitle,
      @NonNull Group ownersVehicleInfoLocationGroup,
      @NonNull TextView ownersVehicleInfoLocationMessage,
      @NonNull View ownersVehicleInfoLocationSeperator,
      @NonNull TextView ownersVehicleInfoLocationTitle,
      @NonNull HiyaNextProgressBar ownersVehicleInfoPriceNextButton,
      @NonNull View ownersVehicleInfoQsNextSeparator,
      @NonNull HiyaNextBar ownersVehicleInfoQsSetupNextButton,
      @NonNull Group ownersVehicleInfoQuickstartGroup,
      @NonNull TextView ownersVehicleInfoQuickstartMessage,
      @NonNull View ownersVehicleInfoQuickstartSeperator,
      @NonNull TextView ownersVehicleInfoQuickstartTitle,
      @NonNull HiyaNextProgressBar ownersVehicleInfoSettingsNextButton) {
    this.rootView = rootView;
    this.ownerInfoVehicleMap = ownerInfoVehicleMap;
    this.ownersVehicleInfoAvailabilityMessage = ownersVehicleInfoAvailabilityMessage;
    this.ownersVehicleInfoAvailabilityNextSeparator = ownersVehicleInfoAvailabilityNextSeparator;
    this.ownersVehicleInfoAvailabilitySeperator = ownersVehicleInfoAvailabilitySeperator;
    this.ownersVehicleInfoAvailabilityTitle = ownersVehicleInfoAvailabilityTitle;
    this.ownersVehicleInfoCalendarNextButton = ownersVehicleInfoCalendarNextButton;
    this.ownersVehicleInfoDetailsNextButton = ownersVehicleInfoDetailsNextButton;
    this.ownersVehicleInfoIbNextSeparator = ownersVehicleInfoIbNextSeparator;
    this.ownersVehicleInfoIbSetupNextButton = ownersVehicleInfoIbSetupNextButton;
    this.ownersVehicleInfoImagesNextButton = ownersVehicleInfoImagesNextButton;
    this.ownersVehicleInfoInstantBookMessage = ownersVehicleInfoInstantBookMessage;
    this.ownersVehicleInfoInstantBookSeperator = ownersVehicleInfoInstantBookSeperator;
    this.ownersVehicleInfoInstantBookTitle = ownersVehicleInfoInstantBookTitle;
    this.ownersVehicleInfoListingNextSeparator = ownersVehicleInfoListingNextSeparator;
    this.ownersVehicleInfoListingSeperator = ownersVehicleInfoListingSeperator;
    this.ownersVehicleInfoListingTitle = ownersVehicleInfoListingTitle;
    this.ownersVehicleInfoLocationGroup = ownersVehicleInfoLocationGroup;
    this.ownersVehicleInfoLocationMessage = ownersVehicleInfoLocationMessage;
    this.ownersVehicleInfoLocationSeperator = ownersVehicleInfoLocationSeperator;
    this.ownersVehicleInfoLocationTitle = ownersVehicleInfoLocationTitle;
    this.ownersVehicleInfoPriceNextButton = ownersVehicleInfoPriceNextButton;
    this.ownersVehicleInfoQsNextSeparator = ownersVehicleInfoQsNextSeparator;
    this.ownersVehicleInfoQsSetupNextButton = ownersVehicleInfoQsSetupNextButton;
    this.ownersVehicleInfoQuickstartGroup = ownersVehicleInfoQuickstartGroup;
    this.ownersVehicleInfoQuickstartMessage = ownersVehicleInfoQuickstartMessage;
    this.ownersVehicleInfoQuickstartSeperator = ownersVehicleInfoQuickstartSeperator;
    this.ownersVehicleInfoQuickstartTitle = ownersVehicleInfoQuickstartTitle;
    this.ownersVehicleInfoSettingsNextButton = ownersVehicleInfoSettingsNextButton;
  }

  /**
   * Returns the same object bind received, already cast to ConstraintLayout, so callers need no
   * cast of their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the layout root's XML layout parameters get no parent to
   * resolve against; the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentOwnersVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnersVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent is used only to build the root's layout
    // parameters. If attaching went through LayoutInflater, it would return parent rather than the
    // layout root, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_owners_vehicle_info, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragmentOwnersVehicleInfoBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup, so when a break happens it still holds the id that failed,
      // and the error message then names that id.
      id = R.id.owner_info_vehicle_map;
      // findChildViewById has a generic return type, so the result goes straight into an ImageView
      // variable. A view of another class under this id makes this assignment throw
      // ClassCastException instead of taking the missing-id path.
      ImageView ownerInfoVehicleMap = ViewBindings.findChildViewById(rootView, id);
      if (ownerInfoVehicleMap == null) {
        break missingId;
      }

      // Example: if the map view is found but this message view is absent, the break leaves id at
      // R.id.owners_vehicle_info_availability_message and the exception names that entry; the
      // remaining views are never looked up.
      id = R.id.owners_vehicle_info_availability_message;
      TextView ownersVehicleInfoAvailabilityMessage = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoAvailabilityMessage == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_info_availability_next_separator;
      View ownersVehicleInfoAvailabilityNextSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoAvailabilityNextSeparator == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_info_availability_seperator;
      View ownersVehicleInfoAvailabilitySeperator = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoAvailabilitySeperator == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_info_availability_title;
      TextView ownersVehicleInfoAvailabilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoAvailabilityTitle == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_info_calendar_next_button;
      // The HiyaNextBar type is checked the same way as the platform types: a view of a different
      // class under this id throws at this assignment.
      HiyaNextBar ownersVehicleInfoCalendarNextButton = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoCalendarNextButton == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_info_details_next_button;
      HiyaNextProgressBar ownersVehicleInfoDetailsNextButton = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoDetailsNextButton == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_info_ib_next_separator;
      View ownersVehicleInfoIbNextSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoIbNextSeparator == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_info_ib_setup_next_button;
      HiyaNextBar ownersVehicleInfoIbSetupNextButton = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoIbSetupNextButton == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_info_images_next_button;
      HiyaNextProgressBar ownersVehicleInfoImagesNextButton = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoImagesNextButton == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_info_instant_book_message;
      TextView ownersVehicleInfoInstantBookMessage = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoInstantBookMessage == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_info_instant_book_seperator;
      View ownersVehicleInfoInstantBookSeperator = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoInstantBookSeperator == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_info_instant_book_title;
      TextView ownersVehicleInfoInstantBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoInstantBookTitle == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_info_listing_next_separator;
      View ownersVehicleInfoListingNextSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoListingNextSeparator == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_info_listing_seperator;
      View ownersVehicleInfoListingSeperator = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoListingSeperator == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_info_listing_title;
      TextView ownersVehicleInfoListingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoListingTitle == null) {
        break missingId;
      }

      // The Group is looked up like the other children, and its absence stops binding just as a
      // missing TextView would.
      id = R.id.owners_vehicle_info_location_group;
      Group ownersVehicleInfoLocationGroup = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoLocationGroup == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_info_location_message;
      TextView ownersVehicleInfoLocationMessage = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoLocationMessage == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_info_location_seperator;
      View ownersVehicleInfoLocationSeperator = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoLocationSeperator == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_info_location_title;
      TextView ownersVehicleInfoLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoLocationTitle == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_info_price_next_button;
      HiyaNextProgressBar ownersVehicleInfoPriceNextButton = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoPriceNextButton == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_info_qs_next_separator;
      View ownersVehicleInfoQsNextSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoQsNextSeparator == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_info_qs_setup_next_button;
      HiyaNextBar ownersVehicleInfoQsSetupNextButton = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoQsSetupNextButton == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_info_quickstart_group;
      Group ownersVehicleInfoQuickstartGroup = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoQuickstartGroup == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_info_quickstart_message;
      TextView ownersVehicleInfoQuickstartMessage = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoQuickstartMessage == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_info_quickstart_seperator;
      View ownersVehicleInfoQuickstartSeperator = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoQuickstartSeperator == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_info_quickstart_title;
      TextView ownersVehicleInfoQuickstartTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoQuickstartTitle == null) {
        break missingId;
      }

      // Last lookup. The order of lookups only decides which id is reported when several are
      // missing; it does not decide whether binding succeeds.
      id = R.id.owners_vehicle_info_settings_next_button;
      HiyaNextProgressBar ownersVehicleInfoSettingsNextButton = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoSettingsNextButton == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. Many parameters share a type (TextView, View),
      // so a swap in argument order would still compile; the order must match the constructor's
      // parameter list exactly.
      return new FragmentOwnersVehicleInfoBinding((ConstraintLayout) rootView, ownerInfoVehicleMap,
          ownersVehicleInfoAvailabilityMessage, ownersVehicleInfoAvailabilityNextSeparator,
          ownersVehicleInfoAvailabilitySeperator, ownersVehicleInfoAvailabilityTitle,
          ownersVehicleInfoCalendarNextButton, ownersVehicleInfoDetailsNextButton,
          ownersVehicleInfoIbNextSeparator, ownersVehicleInfoIbSetupNextButton,
          ownersVehicleInfoImagesNextButton, ownersVehicleInfoInstantBookMessage,
          ownersVehicleInfoInstantBookSeperator, ownersVehicleInfoInstantBookTitle,
          ownersVehicleInfoListingNextSeparator, ownersVehicleInfoListingSeperator,
          ownersVehicleInfoListingTitle, ownersVehicleInfoLocationGroup,
          ownersVehicleInfoLocationMessage, ownersVehicleInfoLocationSeperator,
          ownersVehicleInfoLocationTitle, ownersVehicleInfoPriceNextButton,
          ownersVehicleInfoQsNextSeparator, ownersVehicleInfoQsSetupNextButton,
          ownersVehicleInfoQuickstartGroup, ownersVehicleInfoQuickstartMessage,
          ownersVehicleInfoQuickstartSeperator, ownersVehicleInfoQuickstartTitle,
          ownersVehicleInfoSettingsNextButton);
    }
    // getResourceName turns the failed id into its full package:type/entry name. This local
    // variable shares the label's name without clashing, because Java keeps labels and variables
    // in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, so a caller that wants to handle a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
