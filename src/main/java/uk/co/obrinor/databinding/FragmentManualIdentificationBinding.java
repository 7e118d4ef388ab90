/*
 * Binds the manual identification layout to typed fields so callers can reach its views without
 * looking them up. inflate loads R.layout.fragment_manual_identification and passes the root to
 * bind. bind finds twenty-one child views by ID and hands them, with the root cast to
 * ConstraintLayout, to the private constructor. The views form a front-licence set and a
 * back-licence set with the same eight members each: an add-photo card with its text and icon, a
 * bottom barrier, a message, a photo, a photo card and a replace-photo icon. Beyond those are a
 * location question, input and input layout, and a title and message, and a binding exists only
 * when every one of them was found.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private. Each field is final, so a
 * binding always points at the views found when it was created and cannot be re-pointed.
 */
public final class FragmentManualIdentificationBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Back-licence add-photo group: this card, its text and its icon are three separate lookups, so
   * each of their IDs must exist in the layout.
   */
  @NonNull
  public final CardView manualIdentificationBackLicenceAddPhotoCard;

  @NonNull
  public final TextView manualIdentificationBackLicenceAddPhotoCardText;

  @NonNull
  public final ImageView manualIdentificationBackLicenceAddPhotoIcon;

  /**
   * A ConstraintLayout Barrier positions other views rather than drawing anything, yet bind still
   * requires it; dropping it from the layout makes every bind call throw.
   */
  @NonNull
  public final Barrier manualIdentificationBackLicenceBottomBarrier;

  @NonNull
  public final TextView manualIdentificationBackLicenceMessage;

  /**
   * The back-licence photo and its photo card are distinct from the add-photo card above; both
   * cards are CardView, so only their IDs tell them apart.
   */
  @NonNull
  public final ImageView manualIdentificationBackLicencePhoto;

  @NonNull
  public final CardView manualIdentificationBackLicencePhotoCard;

  @NonNull
  public final ImageView manualIdentificationBackLicenceReplacePhotoIcon;

  /**
   * Front-licence fields mirror the back-licence ones type for type, and bind looks them up in the
   * same relative order, after all eight back-licence views.
   */
  @NonNull
  public final CardView manualIdentificationFrontLicenceAddPhotoCard;

  @NonNull
  public final TextView manualIdentificationFrontLicenceAddPhotoCardText;

  @NonNull
  public final ImageView manualIdentificationFrontLicenceAddPhotoIcon;

  @NonNull
  public final Barrier manualIdentificationFrontLicenceBottomBarrier;

  @NonNull
  public final TextView manualIdentificationFrontLicenceMessage;

  @NonNull
  public final ImageView manualIdentificationFrontLicencePhoto;

  @NonNull
  public final CardView manualIdentificationFrontLicencePhotoCard;

  @NonNull
  public final ImageView manualIdentificationFrontLicenceReplacePhotoIcon;

  /**
   * The location input is this TextInputEditText; manualIdentificationLocationTil is a
   * TextInputLayout with its own ID, and bind requires each one separately.
   */
  @NonNull
  public final TextInputEditText manualIdentificationLocation;

  @NonNull
  public final TextView manualIdentificationLocationQuestion;

  @NonNull
  public final TextInputLayout manualIdentificationLocationTil;

  @NonNull
  public final TextView manualIdentificationMessage;

  @NonNull
  public final TextView manualIdentificationTitle;

  /**
   * Stores each argument in the field of the same name. Seven parameters are TextView, six
   * ImageView and four CardView, so swapping two arguments of one type in the call from bind would
   * still compile but leave those fields on the wrong views.
   */
  private FragmentManualIdentificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView manualIdentificationBackLicenceAddPhotoCard,
      @NonNull TextView manualIdentificationBackLicenceAddPhotoCardText,
      @NonNull ImageView manualIdentificationBackLicenceAddPhotoIcon,
      @NonNull Barrier manualIdentificationBackLicenceBottomBarrier,
      @NonNull TextView manualIdentificationBackLicenceMessage,
      @NonNull ImageView manualIdentificationBackLicencePhoto,
      @NonNull CardView manualIdentificationBackLicencePhotoCard,
      @NonNull ImageView manualIdentificationBackLicenceReplacePhotoIcon,
      @NonNull CardView manualIdentificationFrontLicenceAddPhotoCard,
      @NonNull TextView manualIdentificationFrontLicenceAddPhotoCardText,
      @NonNull ImageView manualIdentificationFrontLicenceAddPhotoIcon,
      @NonNull Barrier manualIdentificationFrontLicenceBottomBarrier,
      @NonNull TextView manualIdentificationFrontLicenceMessage,
      @NonNull ImageView manualIdentificationFrontLicencePhoto,
      @NonNull CardView manualIdentificationFrontLicencePhotoCard,
      @NonNull ImageView manualIdentificationFrontLicenceReplacePhotoIcon,
      @NonNull TextInputEditText manualIdentificationLocation,
      @NonNull TextView manualIdentificationLocationQuestion,
      @NonNull TextInputLayout manualIdentificationLocationTil,
      @NonNull TextView manualIdentificationMessage, @NonNull TextView manualIdentificationTitle) {
    this.rootView = rootView;
    this.manualIdentificationBackLicenceAddPhotoCard = manualIdentificationBackLicenceAddPhotoCard;
    this.manualIdentificationBackLicenceAddPhotoCardText = manualIdentificationBackLicenceAddPhotoCardText;
    this.manualIdentificationBackLicenceAddPhotoIcon = manualIdentificationBackLicenceAddPhotoIcon;
    this.manualIdentificationBackLicenceBottomBarrier = manualIdentificationBackLicenceBottomBarrier;
    this.manualIdentificationBackLicenceMessage = manualIdentificationBackLicenceMessage;
    this.manualIdentificationBackLicencePhoto = manualIdentificationBackLicencePhoto;
    this.manualIdentificationBackLicencePhotoCard = manualIdentificationBackLicencePhotoCard;
    this.manualIdentificationBackLicenceReplacePhotoIcon = manualIdentificationBackLicenceReplacePhotoIcon;
    this.manualIdentificationFrontLicenceAddPhotoCard = manualIdentificationFrontLicenceAddPhotoCard;
    this.manualIdentificationFrontLicenceAddPhotoCardText = manualIdentificationFrontLicenceAddPhotoCardText;
    this.manualIdentificationFrontLicenceAddPhotoIcon = manualIdentificationFrontLicenceAddPhotoIcon;
    this.manualIdentificationFrontLicenceBottomBarrier = manualIdentificationFrontLicenceBottomBarrier;
    this.manualIdentificationFrontLicenceMessage = manualIdentificationFrontLicenceMessage;
    this.manualIdentificationFrontLicencePhoto = manualIdentificationFrontLicencePhoto;
    this.manualIdentificationFrontLicencePhotoCard = manualIdentificationFrontLicencePhotoCard;
    this.manualIdentificationFrontLicenceReplacePhotoIcon = manualIdentificationFrontLicenceReplacePhotoIcon;
    this.manualIdentificationLocation = manualIdentificationLocation;
    this.manualIdentificationLocationQuestion = manualIdentificationLocationQuestion;
    this.manualIdentificationLocationTil = manualIdentificationLocationTil;
    this.manualIdentificationMessage = manualIdentificationMessage;
    this.manualIdentificationTitle = manualIdentificationTitle;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which holds because bind casts the
   * root before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater ignores the layout
   * attributes on the layout's root element.
   */
  @NonNull
  public static FragmentManualIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it only to build the root's layout parameters and is
   * always told not to attach; attachment happens below. A true attachToParent requires a non-null
   * parent, since parent is dereferenced.
   */
  @NonNull
  public static FragmentManualIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_manual_identification, parent, false);
    if (attachToParent) {
      // Adding the view here, instead of passing attachToParent to the inflater, keeps root as the
      // inflated layout. With attach set to true the inflater returns the parent, which bind would
      // then search and cast.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child in a fixed order and either returns a complete binding or
   * throws. Each findChildViewById result is cast to the declared local type, so a view with the
   * right ID but a different class fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static FragmentManualIdentificationBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is declared outside the labelled block so its
    // last value survives a break and names the view that was not found.
    int id;
    // The labelled block works as a forward jump: the success path returns from inside it, and
    // every break goes straight to the exception after it.
    missingId: {
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // none has the ID.
      id = R.id.manual_identification_back_licence_add_photo_card;
      CardView manualIdentificationBackLicenceAddPhotoCard = ViewBindings.findChildViewById(rootView, id);
      // A null here ends the search at once, so later views are never looked up, and a layout with
      // several absent IDs reports only the first one in this order.
      if (manualIdentificationBackLicenceAddPhotoCard == null) {
        break missingId;
      }

      id = R.id.manual_identification_back_licence_add_photo_card_text;
      TextView manualIdentificationBackLicenceAddPhotoCardText = ViewBindings.findChildViewById(rootView, id);
      if (manualIdentificationBackLicenceAddPhotoCardText == null) {
        break missingId;
      }

      id = R.id.manual_identification_back_licence_add_photo_icon;
      ImageView manualIdentificationBackLicenceAddPhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (manualIdentificationBackLicenceAddPhotoIcon == null) {
        break missingId;
      }

      id = R.id.manual_identification_back_licence_bottom_barrier;
      Barrier manualIdentificationBackLicenceBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (manualIdentificationBackLicenceBottomBarrier == null) {
        break missingId;
      }

      id = R.id.manual_identification_back_licence_message;
      TextView manualIdentificationBackLicenceMessage = ViewBindings.findChildViewById(rootView, id);
      if (manualIdentificationBackLicenceMessage == null) {
        break missingId;
      }

      id = R.id.manual_identification_back_licence_photo;
      ImageView manualIdentificationBackLicencePhoto = ViewBindings.findChildViewById(rootView, id);
      if (manualIdentificationBackLicencePhoto == null) {
        break missingId;
      }

      id = R.id.manual_identification_back_licence_photo_card;
      CardView manualIdentificationBackLicencePhotoCard = ViewBindings.findChildViewById(rootView, id);
      if (manualIdentificationBackLicencePhotoCard == null) {
        break missingId;
      }

      id = R.id.manual_identification_back_licence_replace_photo_icon;
      ImageView manualIdentificationBackLicenceReplacePhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (manualIdentificationBackLicenceReplacePhotoIcon == null) {
        break missingId;
      }

      id = R.id.manual_identification_front_licence_add_photo_card;
      CardView manualIdentificationFrontLicenceAddPhotoCard = ViewBindings.findChildViewById(rootView, id);
      if (manualIdentificationFrontLicenceAddPhotoCard == null) {
        break missingId;
      }

      id = R.id.manual_identification_front_licence_add_photo_card_text;
      TextView manualIdentificationFrontLicenceAddPhotoCardText = ViewBindings.findChildViewById(rootView, id);
      if (manualIdentificationFrontLicenceAddPhotoCardText == null) {
        break missingId;
      }

      id = R.id.manual_identification_front_licence_add_photo_icon;
      ImageView manualIdentificationFrontLicenceAddPhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (manualIdentificationFrontLicenceAddPhotoIcon == null) {
        break missingId;
      }

      id = R.id.manual_identification_front_licence_bottom_barrier;
      Barrier manualIdentificationFrontLicenceBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (manualIdentificationFrontLicenceBottomBarrier == null) {
        break missingId;
      }

      id = R.id.manual_identification_front_licence_message;
      TextView manualIdentificationFrontLicenceMessage = ViewBindings.findChildViewById(rootView, id);
      if (manualIdentificationFrontLicenceMessage == null) {
        break missingId;
      }

      id = R.id.manual_identification_front_licence_photo;
      ImageView manualIdentificationFrontLicencePhoto = ViewBindings.findChildViewById(rootView, id);
      if (manualIdentificationFrontLicencePhoto == null) {
        break missingId;
      }

      id = R.id.manual_identification_front_licence_photo_card;
      CardView manualIdentificationFrontLicencePhotoCard = ViewBindings.findChildViewById(rootView, id);
      if (manualIdentificationFrontLicencePhotoCard == null) {
        break missingId;
      }

      id = R.id.manual_identification_front_licence_replace_photo_icon;
      ImageView manualIdentificationFrontLicenceReplacePhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (manualIdentificationFrontLicenceReplacePhotoIcon == null) {
        break missingId;
      }

      id = R.id.manual_identification_location;
      TextInputEditText manualIdentificationLocation = ViewBindings.findChildViewById(rootView, id);
      if (manualIdentificationLocation == null) {
        break missingId;
      }

      id = R.id.manual_identification_location_question;
      TextView manualIdentificationLocationQuestion = ViewBindings.findChildViewById(rootView, id);
      if (manualIdentificationLocationQuestion == null) {
        break missingId;
      }

      id = R.id.manual_identification_location_til;
      TextInputLayout manualIdentificationLocationTil = ViewBindings.findChildViewById(rootView, id);
      if (manualIdentificationLocationTil == null) {
        break missingId;
      }

      id = R.id.manual_identification_message;
      TextView manualIdentificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (manualIdentificationMessage == null) {
        break missingId;
      }

      // For example, if the layout lacks only manual_identification_title, the twenty earlier
      // lookups succeed. The check below then breaks with id still set to the title's ID, and the
      // exception names that view.
      id = R.id.manual_identification_title;
      TextView manualIdentificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (manualIdentificationTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The cast to ConstraintLayout
      // happens only here, so a root of another type passes every lookup and then fails with
      // ClassCastException.
      return new FragmentManualIdentificationBinding((ConstraintLayout) rootView,
          manualIdentificationBackLicenceAddPhotoCard,
          manualIdentificationBackLicenceAddPhotoCardText,
          manualIdentificationBackLicenceAddPhotoIcon,
          manualIdentificationBackLicenceBottomBarrier, manualIdentificationBackLicenceMessage,
          manualIdentificationBackLicencePhoto, manualIdentificationBackLicencePhotoCard,
          manualIdentificationBackLicenceReplacePhotoIcon,
          manualIdentificationFrontLicenceAddPhotoCard,
          manualIdentificationFrontLicenceAddPhotoCardText,
          manualIdentificationFrontLicenceAddPhotoIcon,
          manualIdentificationFrontLicenceBottomBarrier, manualIdentificationFrontLicenceMessage,
          manualIdentificationFrontLicencePhoto, manualIdentificationFrontLicencePhotoCard,
          manualIdentificationFrontLicenceReplacePhotoIcon, manualIdentificationLocation,
          manualIdentificationLocationQuestion, manualIdentificationLocationTil,
          manualIdentificationMessage, manualIdentificationTitle);
    }
    // getResourceName turns the numeric ID into the resource's full package:type/entry name, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the fixed prefix, and the result is thrown as a
    // NullPointerException rather than returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
