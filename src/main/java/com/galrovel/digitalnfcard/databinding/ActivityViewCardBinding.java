/*
 * Wraps the inflated activity_view_card layout so callers reach its root and 29 child widgets
 * through typed fields instead of repeated id lookups. Control enters through either inflate
 * overload, which inflates the layout and hands its root to bind; bind can also be called directly
 * on a root that already exists. bind looks up every view by id in a fixed order and throws at the
 * first absent one, so an instance exists only when all 29 views were found. The private
 * constructor only copies references, and no field can be reassigned after construction.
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
 * Each instance is tied to one view tree: its fields point at the widgets inside that tree, so
 * changes made through them show in that layout.
 */
public final class ActivityViewCardBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot; bind casts the root to LinearLayout, so a layout whose
   * top element is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every widget field below is public, final and non-null once bind returns, so callers read them
   * directly with no null check; each matches the view whose id is the field name in snake case,
   * e.g. itemViewButtonEditCard and item_view_button_edit_card.
   */
  @NonNull
  public final MaterialButton itemViewButtonEditCard;

  @NonNull
  public final MaterialButton itemViewButtonShareA2a;

  @NonNull
  public final MaterialButton itemViewButtonShareVia;

  @NonNull
  public final TextView itemViewFacebookName;

  @NonNull
  public final TextView itemViewHeadline;

  @NonNull
  public final TextView itemViewInstagramName;

  /**
   * Unlike its TextView neighbours this is a container, looked up as a LinearLayout, so it groups
   * other views rather than showing text itself.
   */
  @NonNull
  public final LinearLayout itemViewLayoutWebsite;

  @NonNull
  public final TextView itemViewLinkedinName;

  @NonNull
  public final TextView itemViewLocation;

  @NonNull
  public final TextView itemViewMailNameOne;

  @NonNull
  public final TextView itemViewMailNameTwo;

  @NonNull
  public final TextView itemViewPhoneNumberOne;

  @NonNull
  public final TextView itemViewPhoneNumberTwo;

  @NonNull
  public final TextView itemViewSkypeName;

  @NonNull
  public final TextView itemViewTextFour;

  @NonNull
  public final TextView itemViewTextOne;

  @NonNull
  public final TextView itemViewTextThree;

  @NonNull
  public final TextView itemViewTextTwo;

  @NonNull
  public final TextView itemViewTwitterName;

  @NonNull
  public final TextView itemViewViberNumberOne;

  @NonNull
  public final TextView itemViewViberNumberTwo;

  @NonNull
  public final TextView itemViewWebsite;

  @NonNull
  public final TextView itemViewWhatsappNumberOne;

  @NonNull
  public final TextView itemViewWhatsappNumberTwo;

  @NonNull
  public final MaterialButton viewButtonBluetoothSend;

  /**
   * bind only checks that a view with each id exists and has a compatible class, so which image is
   * back and which is front is decided by the layout alone.
   */
  @NonNull
  public final ImageView viewCardThemeImageBack;

  @NonNull
  public final ImageView viewCardThemeImageFront;

  @NonNull
  public final MaterialToolbar viewCardToolbar;

  @NonNull
  public final LinearLayout viewLayoutActiveBluetooth;

  /**
   * Private, so bind is the only way to build an instance and every argument has already been
   * checked for null; the argument order must stay in step with the call at the end of bind, since
   * many parameters share a type and a swap would still compile.
   */
  private ActivityViewCardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton itemViewButtonEditCard,
      @NonNull MaterialButton itemViewButtonShareA2a,
      @NonNull MaterialButton itemViewButtonShareVia, @NonNull TextView itemViewFacebookName,
      @NonNull TextView itemViewHeadline, @NonNull TextView itemViewInstagramName,
      @NonNull LinearLayout itemViewLayoutWebsite, @NonNull TextView itemViewLinkedinName,
      @NonNull TextView itemViewLocation, @NonNull TextView itemViewMailNameOne,
      @NonNull TextView itemViewMailNameTwo, @NonNull TextView itemViewPhoneNumberOne,
      @NonNull TextView itemViewPhoneNumberTwo, @NonNull TextView itemViewSkypeName,
      @NonNull TextView itemViewTextFour, @NonNull TextView itemViewTextOne,
      @NonNull TextView itemViewTextThree, @NonNull TextView itemViewTextTwo,
      @NonNull TextView itemViewTwitterName, @NonNull TextView itemViewViberNumberOne,
      @NonNull TextView itemViewViberNumberTwo, @NonNull TextView itemViewWebsite,
      @NonNull TextView itemViewWhatsappNumberOne, @NonNull TextView itemViewWhatsappNumberTwo,
      @NonNull MaterialButton viewButtonBluetoothSend, @NonNull ImageView viewCardThemeImageBack,
      @NonNull ImageView viewCardThemeImageFront, @NonNull MaterialToolbar viewCardToolbar,
      @NonNull LinearLayout viewLayoutActiveBluetooth) {
    this.rootView = rootView;
    this.itemViewButtonEditCard = itemViewButtonEditCard;
    this.itemViewButtonShareA2a = itemViewButtonShareA2a;
    this.itemViewButtonShareVia = itemViewButtonShareVia;
    this.itemViewFacebookName = itemViewFacebookName;
    this.itemViewHeadline = itemViewHeadline;
    this.itemViewInstagramName = itemViewInstagramName;
    this.itemViewLayoutWebsite = itemViewLayoutWebsite;
    this.itemViewLinkedinName = itemViewLinkedinName;
    this.itemViewLocation = itemViewLocation;
    this.itemViewMailNameOne = itemViewMailNameOne;
    this.itemViewMailNameTwo = itemViewMailNameTwo;
    this.itemViewPhoneNumberOne = itemViewPhoneNumberOne;
    this.itemViewPhoneNumberTwo = itemViewPhoneNumberTwo;
    this.itemViewSkypeName = itemViewSkypeName;
    this.itemViewTextFour = itemViewTextFour;
    this.itemViewTextOne = itemViewTextOne;
    this.itemViewTextThree = itemViewTextThree;
    this.itemViewTextTwo = itemViewTextTwo;
    this.itemViewTwitterName = itemViewTwitterName;
    this.itemViewViberNumberOne = itemViewViberNumberOne;
    this.itemViewViberNumberTwo = itemViewViberNumberTwo;
    this.itemViewWebsite = itemViewWebsite;
    this.itemViewWhatsappNumberOne = itemViewWhatsappNumberOne;
    this.itemViewWhatsappNumberTwo = itemViewWhatsappNumberTwo;
    this.viewButtonBluetoothSend = viewButtonBluetoothSend;
    this.viewCardThemeImageBack = viewCardThemeImageBack;
    this.viewCardThemeImageFront = viewCardThemeImageFront;
    this.viewCardToolbar = viewCardToolbar;
    this.viewLayoutActiveBluetooth = viewLayoutActiveBluetooth;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the layout root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent: the root gets no layout parameters from a
   * parent and is not attached anywhere.
   */
  @NonNull
  public static ActivityViewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment because with true LayoutInflater returns the parent instead of
    // the layout root, and bind needs the root; the parent is still passed so the root's layout
    // parameters are built for it.
    View root = inflater.inflate(R.layout.activity_view_card, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent throws
    // NullPointerException here, so callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw if the layout lacks a required view, and when attaching, the root has
    // already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any root, not only one from inflate, for example a view already shown on screen; the
   * child views are found by id within that root's tree.
   */
  @NonNull
  public static ActivityViewCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labelled block: each break skips the return below and lands on the throw, and because id is
    // reassigned before every lookup it still holds the failing one there.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported; if both item_view_website (22nd of 29) and view_card_toolbar (28th) are missing,
      // the message names item_view_website and the later lookups never run.
      id = R.id.item_view_button_edit_card;
      // findChildViewById is generic over the view type, so its result is cast to the declared
      // type on assignment; a view that has this id but an incompatible class throws
      // ClassCastException rather than being reported as missing.
      MaterialButton itemViewButtonEditCard = ViewBindings.findChildViewById(rootView, id);
      if (itemViewButtonEditCard == null) {
        break missingId;
      }

      id = R.id.item_view_button_share_a2a;
      MaterialButton itemViewButtonShareA2a = ViewBindings.findChildViewById(rootView, id);
      if (itemViewButtonShareA2a == null) {
        break missingId;
      }

      id = R.id.item_view_button_share_via;
      MaterialButton itemViewButtonShareVia = ViewBindings.findChildViewById(rootView, id);
      if (itemViewButtonShareVia == null) {
        break missingId;
      }

      id = R.id.item_view_facebook_name;
      TextView itemViewFacebookName = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFacebookName == null) {
        break missingId;
      }

      id = R.id.item_view_headline;
      TextView itemViewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (itemViewHeadline == null) {
        break missingId;
      }

      id = R.id.item_view_instagram_name;
      TextView itemViewInstagramName = ViewBindings.findChildViewById(rootView, id);
      if (itemViewInstagramName == null) {
        break missingId;
      }

      // Expected to be a LinearLayout; any other class under this id fails the assignment cast
      // instead of reaching the null check.
      id = R.id.item_view_layout_website;
      LinearLayout itemViewLayoutWebsite = ViewBindings.findChildViewById(rootView, id);
      if (itemViewLayoutWebsite == null) {
        break missingId;
      }

      id = R.id.item_view_linkedin_name;
      TextView itemViewLinkedinName = ViewBindings.findChildViewById(rootView, id);
      if (itemViewLinkedinName == null) {
        break missingId;
      }

      id = R.id.item_view_location;
      TextView itemViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemViewLocation == null) {
        break missingId;
      }

      id = R.id.item_view_mail_name_one;
      TextView itemViewMailNameOne = ViewBindings.findChildViewById(rootView, id);
      if (itemViewMailNameOne == null) {
        break missingId;
      }

      id = R.id.item_view_mail_name_two;
      TextView itemViewMailNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemViewMailNameTwo == null) {
        break missingId;
      }

      id = R.id.item_view_phone_number_one;
      TextView itemViewPhoneNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (itemViewPhoneNumberOne == null) {
        break missingId;
      }

      id = R.id.item_view_phone_number_two;
      TextView itemViewPhoneNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemViewPhoneNumberTwo == null) {
        break missingId;
      }

      id = R.id.item_view_skype_name;
      TextView itemViewSkypeName = ViewBindings.findChildViewById(rootView, id);
      if (itemViewSkypeName == null) {
        break missingId;
      }

      id = R.id.item_view_text_four;
      TextView itemViewTextFour = ViewBindings.findChildViewById(rootView, id);
      if (itemViewTextFour == null) {
        break missingId;
      }

      id = R.id.item_view_text_one;
      TextView itemViewTextOne = ViewBindings.findChildViewById(rootView, id);
      if (itemViewTextOne == null) {
        break missingId;
      }

      id = R.id.item_view_text_three;
      TextView itemViewTextThree = ViewBindings.findChildViewById(rootView, id);
      if (itemViewTextThree == null) {
        break missingId;
      }

      id = R.id.item_view_text_two;
      TextView itemViewTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemViewTextTwo == null) {
        break missingId;
      }

      id = R.id.item_view_twitter_name;
      TextView itemViewTwitterName = ViewBindings.findChildViewById(rootView, id);
      if (itemViewTwitterName == null) {
        break missingId;
      }

      id = R.id.item_view_viber_number_one;
      TextView itemViewViberNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (itemViewViberNumberOne == null) {
        break missingId;
      }

      id = R.id.item_view_viber_number_two;
      TextView itemViewViberNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemViewViberNumberTwo == null) {
        break missingId;
      }

      id = R.id.item_view_website;
      TextView itemViewWebsite = ViewBindings.findChildViewById(rootView, id);
      if (itemViewWebsite == null) {
        break missingId;
      }

      id = R.id.item_view_whatsapp_number_one;
      TextView itemViewWhatsappNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (itemViewWhatsappNumberOne == null) {
        break missingId;
      }

      id = R.id.item_view_whatsapp_number_two;
      TextView itemViewWhatsappNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemViewWhatsappNumberTwo == null) {
        break missingId;
      }

      id = R.id.view_button_bluetooth_send;
      MaterialButton viewButtonBluetoothSend = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonBluetoothSend == null) {
        break missingId;
      }

      id = R.id.view_card_theme_image_back;
      ImageView viewCardThemeImageBack = ViewBindings.findChildViewById(rootView, id);
      if (viewCardThemeImageBack == null) {
        break missingId;
      }

      id = R.id.view_card_theme_image_front;
      ImageView viewCardThemeImageFront = ViewBindings.findChildViewById(rootView, id);
      if (viewCardThemeImageFront == null) {
        break missingId;
      }

      id = R.id.view_card_toolbar;
      MaterialToolbar viewCardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewCardToolbar == null) {
        break missingId;
      }

      // Last required view; getting past this check means all 29 were found.
      id = R.id.view_layout_active_bluetooth;
      LinearLayout viewLayoutActiveBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (viewLayoutActiveBluetooth == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast assumes the layout's top element
      // is a LinearLayout, and the views go in the constructor's parameter order.
      return new ActivityViewCardBinding((LinearLayout) rootView, itemViewButtonEditCard,
          itemViewButtonShareA2a, itemViewButtonShareVia, itemViewFacebookName, itemViewHeadline,
          itemViewInstagramName, itemViewLayoutWebsite, itemViewLinkedinName, itemViewLocation,
          itemViewMailNameOne, itemViewMailNameTwo, itemViewPhoneNumberOne, itemViewPhoneNumberTwo,
          itemViewSkypeName, itemViewTextFour, itemViewTextOne, itemViewTextThree, itemViewTextTwo,
          itemViewTwitterName, itemViewViberNumberOne, itemViewViberNumberTwo, itemViewWebsite,
          itemViewWhatsappNumberOne, itemViewWhatsappNumberTwo, viewButtonBluetoothSend,
          viewCardThemeImageBack, viewCardThemeImageFront, viewCardToolbar,
          viewLayoutActiveBluetooth);
    }
    // id is always the one from the lookup that broke out, turned into its package:type/entry
    // name, e.g. com.galrovel.digitalnfcard:id/item_view_headline when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never returns a partly filled binding, which
    // keeps its @NonNull return true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
