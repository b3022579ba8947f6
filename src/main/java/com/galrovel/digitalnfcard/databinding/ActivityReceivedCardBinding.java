/*
 * Binds the views of the activity_received_card layout to typed final fields, so callers can reach
 * each view without their own id lookups. A caller gets an instance from inflate, which inflates
 * the layout, adds it to a parent if asked, and then hands the root to bind, or from bind directly
 * on a view that is already inflated. bind looks up every required id under the root in a fixed
 * order. It then either passes all the found views to the private constructor or throws, naming
 * the first id it could not find, so a returned binding never holds a null field. Apart from these
 * view references the object keeps no state.
 */
package com.galrovel.digitalnfcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.galrovel.digitalnfcard.R;

/**
 * Final, and built only through the static factories below, because the constructor is private. It
 * meets the ViewBinding contract by exposing the layout root through getRoot.
 */
public final class ActivityReceivedCardBinding implements ViewBinding {
  /**
   * The same object bind received, stored after the cast to LinearLayout at the end of bind. It is
   * private and reached only through getRoot, unlike the public child-view fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemReceivedLayoutWebsite;

  /**
   * A MaterialButton looked up under an id of the item_view_received group, separate from the
   * eleven receivedButtonView buttons below. bind requires it like every other view.
   */
  @NonNull
  public final MaterialButton itemViewReceivedButtonSaveCard;

  /**
   * The TextView fields run in alphabetical order of their names, the same order used by the
   * constructor parameters and by the lookups in bind, so all three lists can be matched line by
   * line.
   */
  @NonNull
  public final TextView itemViewReceivedFacebookName;

  @NonNull
  public final TextView itemViewReceivedHeadline;

  @NonNull
  public final TextView itemViewReceivedInstagramName;

  @NonNull
  public final TextView itemViewReceivedLinkedinName;

  @NonNull
  public final TextView itemViewReceivedLocation;

  @NonNull
  public final TextView itemViewReceivedMailNameOne;

  @NonNull
  public final TextView itemViewReceivedMailNameTwo;

  @NonNull
  public final TextView itemViewReceivedPhoneNumberOne;

  @NonNull
  public final TextView itemViewReceivedPhoneNumberTwo;

  @NonNull
  public final TextView itemViewReceivedSkypeName;

  @NonNull
  public final TextView itemViewReceivedTextFour;

  /**
   * TextOne is declared after TextFour because the names sort alphabetically, not by the number in
   * the name. Keep that in mind when matching these fields against the constructor arguments.
   */
  @NonNull
  public final TextView itemViewReceivedTextOne;

  @NonNull
  public final TextView itemViewReceivedTextThree;

  @NonNull
  public final TextView itemViewReceivedTextTwo;

  @NonNull
  public final TextView itemViewReceivedTwitterName;

  @NonNull
  public final TextView itemViewReceivedViberNumberOne;

  @NonNull
  public final TextView itemViewReceivedViberNumberTwo;

  @NonNull
  public final TextView itemViewReceivedWebsite;

  @NonNull
  public final TextView itemViewReceivedWhatsappNumberOne;

  @NonNull
  public final TextView itemViewReceivedWhatsappNumberTwo;

  /**
   * One MaterialButton per channel, each a separate required id. Their alphabetical order here is
   * the order bind checks them, so it decides which missing button an exception reports first.
   */
  @NonNull
  public final MaterialButton receivedButtonViewEmail;

  @NonNull
  public final MaterialButton receivedButtonViewFacebook;

  @NonNull
  public final MaterialButton receivedButtonViewInstagram;

  @NonNull
  public final MaterialButton receivedButtonViewLinkedin;

  @NonNull
  public final MaterialButton receivedButtonViewLocation;

  @NonNull
  public final MaterialButton receivedButtonViewPhone;

  @NonNull
  public final MaterialButton receivedButtonViewSkype;

  @NonNull
  public final MaterialButton receivedButtonViewTwitter;

  @NonNull
  public final MaterialButton receivedButtonViewViber;

  @NonNull
  public final MaterialButton receivedButtonViewWebsite;

  @NonNull
  public final MaterialButton receivedButtonViewWhatsapp;

  /**
   * Both theme images are ImageViews with separate ids. Back is declared and looked up before
   * front because of the name sort.
   */
  @NonNull
  public final ImageView receivedCardThemeImageBack;

  @NonNull
  public final ImageView receivedCardThemeImageFront;

  /**
   * The receivedLayout containers run parallel to the receivedButtonView buttons and carry the
   * same eleven suffixes. Each is a separate required LinearLayout under the root.
   */
  @NonNull
  public final LinearLayout receivedLayoutEmail;

  @NonNull
  public final LinearLayout receivedLayoutFacebook;

  @NonNull
  public final LinearLayout receivedLayoutInstagram;

  @NonNull
  public final LinearLayout receivedLayoutLinkedin;

  @NonNull
  public final LinearLayout receivedLayoutLocation;

  @NonNull
  public final LinearLayout receivedLayoutPhone;

  @NonNull
  public final LinearLayout receivedLayoutSkype;

  @NonNull
  public final LinearLayout receivedLayoutTwitter;

  @NonNull
  public final LinearLayout receivedLayoutViber;

  @NonNull
  public final LinearLayout receivedLayoutWebsite;

  @NonNull
  public final LinearLayout receivedLayoutWhatsapp;

  /**
   * The last field in the name order and the last view bind looks up. Its type is MaterialToolbar,
   * so a plain toolbar carrying this id would fail the implicit cast in bind.
   */
  @NonNull
  public final MaterialToolbar viewCardReceivedToolbar;

  /**
   * Parameters are matched by position, and many of them share the type TextView, MaterialButton
   * or LinearLayout. Swapping two of the same type still compiles but binds the wrong views, so
   * adding or removing a view means changing the field, this parameter list, the assignments and
   * the call in bind in the same position.
   */
  private ActivityReceivedCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemReceivedLayoutWebsite,
      @NonNull MaterialButton itemViewReceivedButtonSaveCard,
      @NonNull TextView itemViewReceivedFacebookName, @NonNull TextView itemViewReceivedHeadline,
      @NonNull TextView itemViewReceivedInstagramName,
      @NonNull TextView itemViewReceivedLinkedinName, @NonNull TextView itemViewReceivedLocation,
      @NonNull TextView itemViewReceivedMailNameOne,
      @NonNull TextView itemViewReceivedMailNameTwo,
      @NonNull TextView itemViewReceivedPhoneNumberOne,
      @NonNull TextView itemViewReceivedPhoneNumberTwo,
      @NonNull TextView itemViewReceivedSkypeName, @NonNull TextView itemViewReceivedTextFour,
      @NonNull TextView itemViewReceivedTextOne, @NonNull TextView itemViewReceivedTextThree,
      @NonNull TextView itemViewReceivedTextTwo, @NonNull TextView itemViewReceivedTwitterName,
      @NonNull TextView itemViewReceivedViberNumberOne,
      @NonNull TextView itemViewReceivedViberNumberTwo,
      @NonNull TextView itemViewReceivedWebsite,
      @NonNull TextView itemViewReceivedWhatsappNumberOne,
      @NonNull TextView itemViewReceivedWhatsappNumberTwo,
      @NonNull MaterialButton receivedButtonViewEmail,
      @NonNull MaterialButton receivedButtonViewFacebook,
      @NonNull MaterialButton receivedButtonViewInstagram,
      @NonNull MaterialButton receivedButtonViewLinkedin,
      @NonNull MaterialButton receivedButtonViewLocation,
      @NonNull MaterialButton receivedButtonViewPhone,
      @NonNull MaterialButton receivedButtonViewSkype,
      @NonNull MaterialButton receivedButtonViewTwitter,
      @NonNull MaterialButton receivedButtonViewViber,
      @NonNull MaterialButton receivedButtonViewWebsite,
      @NonNull MaterialButton receivedButtonViewWhatsapp,
      @NonNull ImageView receivedCardThemeImageBack,
      @NonNull ImageView receivedCardThemeImageFront,
      @NonNull LinearLayout receivedLayoutEmail, @NonNull LinearLayout receivedLayoutFacebook,
      @NonNull LinearLayout receivedLayoutInstagram,
      @NonNull LinearLayout receivedLayoutLinkedin,
      @NonNull LinearLayout receivedLayoutLocation, @NonNull LinearLayout receivedLayoutPhone,
      @NonNull LinearLayout receivedLayoutSkype, @NonNull LinearLayout receivedLayoutTwitter,
      @NonNull LinearLayout receivedLayoutViber, @NonNull LinearLayout receivedLayoutWebsite,
      @NonNull LinearLayout receivedLayoutWhatsapp,
      @NonNull MaterialToolbar viewCardReceivedToolbar) {
    // The assignments do no null checks of their own. Non-nullness is guaranteed by bind, which is
    // the only caller of this private constructor.
    this.rootView = rootView;
    this.itemReceivedLayoutWebsite = itemReceivedLayoutWebsite;
    this.itemViewReceivedButtonSaveCard = itemViewReceivedButtonSaveCard;
    this.itemViewReceivedFacebookName = itemViewReceivedFacebookName;
    this.itemViewReceivedHeadline = itemViewReceivedHeadline;
    this.itemViewReceivedInstagramName = itemViewReceivedInstagramName;
    this.itemViewReceivedLinkedinName = itemViewReceivedLinkedinName;
    this.itemViewReceivedLocation = itemViewReceivedLocation;
    this.itemViewReceivedMailNameOne = itemViewReceivedMailNameOne;
    this.itemViewReceivedMailNameTwo = itemViewReceivedMailNameTwo;
    this.itemViewReceivedPhoneNumberOne = itemViewReceivedPhoneNumberOne;
    this.itemViewReceivedPhoneNumberTwo = itemViewReceivedPhoneNumberTwo;
    this.itemViewReceivedSkypeName = itemViewReceivedSkypeName;
    this.itemViewReceivedTextFour = itemViewReceivedTextFour;
    this.itemViewReceivedTextOne = itemViewReceivedTextOne;
    this.itemViewReceivedTextThree = itemViewReceivedTextThree;
    this.itemViewReceivedTextTwo = itemViewReceivedTextTwo;
    this.itemViewReceivedTwitterName = itemViewReceivedTwitterName;
    this.itemViewReceivedViberNumberOne = itemViewReceivedViberNumberOne;
    this.itemViewReceivedViberNumberTwo = itemViewReceivedViberNumberTwo;
    this.itemViewReceivedWebsite = itemViewReceivedWebsite;
    this.itemViewReceivedWhatsappNumberOne = itemViewReceivedWhatsappNumberOne;
    this.itemViewReceivedWhatsappNumberTwo = itemViewReceivedWhatsappNumberTwo;
    this.receivedButtonViewEmail = receivedButtonViewEmail;
    this.receivedButtonViewFacebook = receivedButtonViewFacebook;
    this.receivedButtonViewInstagram = receivedButtonViewInstagram;
    this.receivedButtonViewLinkedin = receivedButtonViewLinkedin;
    this.receivedButtonViewLocation = receivedButtonViewLocation;
    this.receivedButtonViewPhone = receivedButtonViewPhone;
    this.receivedButtonViewSkype = receivedButtonViewSkype;
    this.receivedButtonViewTwitter = receivedButtonViewTwitter;
    this.receivedButtonViewViber = receivedButtonViewViber;
    this.receivedButtonViewWebsite = receivedButtonViewWebsite;
    this.receivedButtonViewWhatsapp = receivedButtonViewWhatsapp;
    this.receivedCardThemeImageBack = receivedCardThemeImageBack;
    this.receivedCardThemeImageFront = receivedCardThemeImageFront;
    this.receivedLayoutEmail = receivedLayoutEmail;
    this.receivedLayoutFacebook = receivedLayoutFacebook;
    this.receivedLayoutInstagram = receivedLayoutInstagram;
    this.receivedLayoutLinkedin = receivedLayoutLinkedin;
    this.receivedLayoutLocation = receivedLayoutLocation;
    this.receivedLayoutPhone = receivedLayoutPhone;
    this.receivedLayoutSkype = receivedLayoutSkype;
    this.receivedLayoutTwitter = receivedLayoutTwitter;
    this.receivedLayoutViber = receivedLayoutViber;
    this.receivedLayoutWebsite = receivedLayoutWebsite;
    this.receivedLayoutWhatsapp = receivedLayoutWhatsapp;
    this.viewCardReceivedToolbar = viewCardReceivedToolbar;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout. That type is safe to
   * promise because bind casts the root to LinearLayout before constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root itself, not a copy, so changes made through it apply to the live
    // hierarchy that holds every bound child.
    return rootView;
  }

  /**
   * Shortcut with no parent. The inflated root therefore gets no layout params from a container
   * and is not attached to anything; the caller decides where to place getRoot.
   */
  @NonNull
  public static ActivityReceivedCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the null-parent branch below is
    // never taken from here.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used both to build layout params for the inflated root and, when attachToParent
   * is true, as the container it is added to. Passing true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityReceivedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. With a non-null parent, LayoutInflater still applies that
    // parent's layout params to the root but returns the inflated root itself rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_received_card, parent, false);
    // Attaching here by hand, after inflation, keeps root pointing at the layout's own top view
    // whether or not it is added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the required-view checks on the fresh hierarchy. If one fails, the exception is thrown
    // after any attach above has already happened, so the root can stay in the parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, such as one set by setContentView. rootView must be
   * a LinearLayout holding all 47 required ids, or this throws instead of returning.
   */
  @NonNull
  public static ActivityReceivedCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The labelled block lets every failed check jump to the same error path with a single break,
    // and the return at its end is reached only when no break fired.
    missingId: {
      // Lookups follow alphabetical order of the id names: item_received first, then item_view,
      // received and view last. That order decides which id the exception reports when several are
      // missing.
      id = R.id.item_received_layout_website;
      // The element type of findChildViewById is inferred from this local's declared type. If the
      // view found under the id has another class, the assignment throws ClassCastException
      // instead of reaching the null check.
      LinearLayout itemReceivedLayoutWebsite = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view under rootView carries the id. The break skips every later
      // lookup and leaves id set to this one.
      if (itemReceivedLayoutWebsite == null) {
        break missingId;
      }

      // Requires a MaterialButton here; a plain Button with this id would fail the implicit cast
      // on assignment.
      id = R.id.item_view_received_button_save_card;
      MaterialButton itemViewReceivedButtonSaveCard = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReceivedButtonSaveCard == null) {
        break missingId;
      }

      id = R.id.item_view_received_facebook_name;
      TextView itemViewReceivedFacebookName = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReceivedFacebookName == null) {
        break missingId;
      }

      id = R.id.item_view_received_headline;
      TextView itemViewReceivedHeadline = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReceivedHeadline == null) {
        break missingId;
      }

      id = R.id.item_view_received_instagram_name;
      TextView itemViewReceivedInstagramName = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReceivedInstagramName == null) {
        break missingId;
      }

      id = R.id.item_view_received_linkedin_name;
      TextView itemViewReceivedLinkedinName = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReceivedLinkedinName == null) {
        break missingId;
      }

      id = R.id.item_view_received_location;
      TextView itemViewReceivedLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReceivedLocation == null) {
        break missingId;
      }

      id = R.id.item_view_received_mail_name_one;
      TextView itemViewReceivedMailNameOne = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReceivedMailNameOne == null) {
        break missingId;
      }

      id = R.id.item_view_received_mail_name_two;
      TextView itemViewReceivedMailNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReceivedMailNameTwo == null) {
        break missingId;
      }

      id = R.id.item_view_received_phone_number_one;
      TextView itemViewReceivedPhoneNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReceivedPhoneNumberOne == null) {
        break missingId;
      }

      id = R.id.item_view_received_phone_number_two;
      TextView itemViewReceivedPhoneNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReceivedPhoneNumberTwo == null) {
        break missingId;
      }

      id = R.id.item_view_received_skype_name;
      TextView itemViewReceivedSkypeName = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReceivedSkypeName == null) {
        break missingId;
      }

      // The numbered texts are checked in the order four, one, three, two. If text_one and
      // text_two are both missing, the break comes at text_one, and if text_four and text_one are
      // missing it comes at text_four.
      id = R.id.item_view_received_text_four;
      TextView itemViewReceivedTextFour = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReceivedTextFour == null) {
        break missingId;
      }

      id = R.id.item_view_received_text_one;
      TextView itemViewReceivedTextOne = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReceivedTextOne == null) {
        break missingId;
      }

      id = R.id.item_view_received_text_three;
      TextView itemViewReceivedTextThree = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReceivedTextThree == null) {
        break missingId;
      }

      id = R.id.item_view_received_text_two;
      TextView itemViewReceivedTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReceivedTextTwo == null) {
        break missingId;
      }

      id = R.id.item_view_received_twitter_name;
      TextView itemViewReceivedTwitterName = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReceivedTwitterName == null) {
        break missingId;
      }

      id = R.id.item_view_received_viber_number_one;
      TextView itemViewReceivedViberNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReceivedViberNumberOne == null) {
        break missingId;
      }

      id = R.id.item_view_received_viber_number_two;
      TextView itemViewReceivedViberNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReceivedViberNumberTwo == null) {
        break missingId;
      }

      id = R.id.item_view_received_website;
      TextView itemViewReceivedWebsite = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReceivedWebsite == null) {
        break missingId;
      }

      id = R.id.item_view_received_whatsapp_number_one;
      TextView itemViewReceivedWhatsappNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReceivedWhatsappNumberOne == null) {
        break missingId;
      }

      id = R.id.item_view_received_whatsapp_number_two;
      TextView itemViewReceivedWhatsappNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReceivedWhatsappNumberTwo == null) {
        break missingId;
      }

      // The first of the eleven receivedButtonView lookups. Each channel's button is checked
      // before any receivedLayout container, so a missing button is reported ahead of a missing
      // layout.
      id = R.id.received_button_view_email;
      MaterialButton receivedButtonViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (receivedButtonViewEmail == null) {
        break missingId;
      }

      id = R.id.received_button_view_facebook;
      MaterialButton receivedButtonViewFacebook = ViewBindings.findChildViewById(rootView, id);
      if (receivedButtonViewFacebook == null) {
        break missingId;
      }

      id = R.id.received_button_view_instagram;
      MaterialButton receivedButtonViewInstagram = ViewBindings.findChildViewById(rootView, id);
      if (receivedButtonViewInstagram == null) {
        break missingId;
      }

      id = R.id.received_button_view_linkedin;
      MaterialButton receivedButtonViewLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (receivedButtonViewLinkedin == null) {
        break missingId;
      }

      id = R.id.received_button_view_location;
      MaterialButton receivedButtonViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (receivedButtonViewLocation == null) {
        break missingId;
      }

      id = R.id.received_button_view_phone;
      MaterialButton receivedButtonViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (receivedButtonViewPhone == null) {
        break missingId;
      }

      id = R.id.received_button_view_skype;
      MaterialButton receivedButtonViewSkype = ViewBindings.findChildViewById(rootView, id);
      if (receivedButtonViewSkype == null) {
        break missingId;
      }

      id = R.id.received_button_view_twitter;
      MaterialButton receivedButtonViewTwitter = ViewBindings.findChildViewById(rootView, id);
      if (receivedButtonViewTwitter == null) {
        break missingId;
      }

      id = R.id.received_button_view_viber;
      MaterialButton receivedButtonViewViber = ViewBindings.findChildViewById(rootView, id);
      if (receivedButtonViewViber == null) {
        break missingId;
      }

      id = R.id.received_button_view_website;
      MaterialButton receivedButtonViewWebsite = ViewBindings.findChildViewById(rootView, id);
      if (receivedButtonViewWebsite == null) {
        break missingId;
      }

      id = R.id.received_button_view_whatsapp;
      MaterialButton receivedButtonViewWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (receivedButtonViewWhatsapp == null) {
        break missingId;
      }

      // Back comes before front under the name sort, so with both images absent the exception
      // names received_card_theme_image_back.
      id = R.id.received_card_theme_image_back;
      ImageView receivedCardThemeImageBack = ViewBindings.findChildViewById(rootView, id);
      if (receivedCardThemeImageBack == null) {
        break missingId;
      }

      id = R.id.received_card_theme_image_front;
      ImageView receivedCardThemeImageFront = ViewBindings.findChildViewById(rootView, id);
      if (receivedCardThemeImageFront == null) {
        break missingId;
      }

      // The receivedLayout containers are looked up only after both theme images have been found.
      id = R.id.received_layout_email;
      LinearLayout receivedLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (receivedLayoutEmail == null) {
        break missingId;
      }

      id = R.id.received_layout_facebook;
      LinearLayout receivedLayoutFacebook = ViewBindings.findChildViewById(rootView, id);
      if (receivedLayoutFacebook == null) {
        break missingId;
      }

      id = R.id.received_layout_instagram;
      LinearLayout receivedLayoutInstagram = ViewBindings.findChildViewById(rootView, id);
      if (receivedLayoutInstagram == null) {
        break missingId;
      }

      id = R.id.received_layout_linkedin;
      LinearLayout receivedLayoutLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (receivedLayoutLinkedin == null) {
        break missingId;
      }

      id = R.id.received_layout_location;
      LinearLayout receivedLayoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (receivedLayoutLocation == null) {
        break missingId;
      }

      id = R.id.received_layout_phone;
      LinearLayout receivedLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (receivedLayoutPhone == null) {
        break missingId;
      }

      id = R.id.received_layout_skype;
      LinearLayout receivedLayoutSkype = ViewBindings.findChildViewById(rootView, id);
      if (receivedLayoutSkype == null) {
        break missingId;
      }

      id = R.id.received_layout_twitter;
      LinearLayout receivedLayoutTwitter = ViewBindings.findChildViewById(rootView, id);
      if (receivedLayoutTwitter == null) {
        break missingId;
      }

      id = R.id.received_layout_viber;
      LinearLayout receivedLayoutViber = ViewBindings.findChildViewById(rootView, id);
      if (receivedLayoutViber == null) {
        break missingId;
      }

      // A different id from item_received_layout_website, checked first of all. A layout that has
      // only one of the two still fails here or there.
      id = R.id.received_layout_website;
      LinearLayout receivedLayoutWebsite = ViewBindings.findChildViewById(rootView, id);
      if (receivedLayoutWebsite == null) {
        break missingId;
      }

      id = R.id.received_layout_whatsapp;
      LinearLayout receivedLayoutWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (receivedLayoutWhatsapp == null) {
        break missingId;
      }

      // The last lookup. Passing its null check means every earlier check also passed, because any
      // failure would already have left the block.
      id = R.id.view_card_received_toolbar;
      MaterialToolbar viewCardReceivedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewCardReceivedToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is a different ViewGroup, even when every
      // child was found. The arguments must stay in the constructor's parameter order.
      return new ActivityReceivedCardBinding((LinearLayout) rootView, itemReceivedLayoutWebsite,
          itemViewReceivedButtonSaveCard, itemViewReceivedFacebookName, itemViewReceivedHeadline,
          itemViewReceivedInstagramName, itemViewReceivedLinkedinName, itemViewReceivedLocation,
          itemViewReceivedMailNameOne, itemViewReceivedMailNameTwo, itemViewReceivedPhoneNumberOne,
          itemViewReceivedPhoneNumberTwo, itemViewReceivedSkypeName, itemViewReceivedTextFour,
          itemViewReceivedTextOne, itemViewReceivedTextThree, itemViewReceivedTextTwo,
          itemViewReceivedTwitterName, itemViewReceivedViberNumberOne,
          itemViewReceivedViberNumberTwo, itemViewReceivedWebsite,
          itemViewReceivedWhatsappNumberOne, itemViewReceivedWhatsappNumberTwo,
          receivedButtonViewEmail, receivedButtonViewFacebook, receivedButtonViewInstagram,
          receivedButtonViewLinkedin, receivedButtonViewLocation, receivedButtonViewPhone,
          receivedButtonViewSkype, receivedButtonViewTwitter, receivedButtonViewViber,
          receivedButtonViewWebsite, receivedButtonViewWhatsapp, receivedCardThemeImageBack,
          receivedCardThemeImageFront, receivedLayoutEmail, receivedLayoutFacebook,
          receivedLayoutInstagram, receivedLayoutLinkedin, receivedLayoutLocation,
          receivedLayoutPhone, receivedLayoutSkype, receivedLayoutTwitter, receivedLayoutViber,
          receivedLayoutWebsite, receivedLayoutWhatsapp, viewCardReceivedToolbar);
    }
    // Each step assigns id before its lookup, so after a break id holds the first missing view in
    // lookup order. With the toolbar absent, for example, the name comes out as
    // "com.galrovel.digitalnfcard:id/view_card_received_toolbar". Every id here comes from R, so
    // the lookup has a resource to name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as an exception, not a null result, so callers of bind and inflate
    // either get a complete binding or must handle the exception. getResourceName itself throws if
    // the id is not known to the root's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
